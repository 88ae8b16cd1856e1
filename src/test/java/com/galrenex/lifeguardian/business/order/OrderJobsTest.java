package com.galrenex.lifeguardian.business.order;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.mall.MallScreensTest;
import com.galrenex.lifeguardian.business.order.presenter.OrderAddPresenter;
import com.galrenex.lifeguardian.business.order.view.OrderRefundActivity;
import com.galrenex.lifeguardian.business.order.view.OrderRefundApplyFragment;
import com.galrenex.lifeguardian.business.order.view.OrderRefundProcessFragment;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service orders against the server stand-in, through the order screens and presenters. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs in on the stand-in and keeps the token as LoginPresenter does. */
    static void login(String uid) throws Exception {
        final String[] body = new String[1];
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            public void onSuccess(String response, String methodName) { body[0] = response; }
            public void onFailure(int code, String text, String methodName) { body[0] = text; }
            public void onDataEmpty(String response, String methodName) { body[0] = response; }
        }, String.class);
        waitFor(() -> body[0] != null);
        JSONObject user = new JSONObject(body[0]).getJSONArray("data").getJSONObject(0);
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
    }

    /** Places an order as the buy screen does; returns its id. */
    static String placeOrder(String code) throws Exception {
        final String[] placed = new String[1];
        new OrderAddPresenter(new IOrderAddContact.IOrderAddView() {
            public void buyBefore() { }
            public void showLoading(String content) { }
            public void closeLoading() { }
            public void showMsg(String msg) { placed[0] = "error " + msg; }
            public void setOrderId(String orderId, String orderNumber) { placed[0] = orderId; }
        }).addOrder("900", code, null, "1", "1");
        waitFor(() -> placed[0] != null);
        return placed[0];
    }

    @Test
    public void refundApplySubmitsTheChosenReasonAndShowsTheProcess() throws Exception {
        login("refunder");
        String orderId = placeOrder("12");
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("serveContent", "推拿 60分钟");
        args.putString("price", "99");
        final Activity activity = MallScreensTest.start(OrderRefundActivity.class, OrderRefundApplyFragment.class, args);
        assertEquals("￥99", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView reasons = (RecyclerView) activity.findViewById(R.id.rcy_refund_reason);
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.btn_refund).performClick();
        waitFor(() -> top(activity) instanceof OrderRefundProcessFragment);
        // The process page asks for the refund detail of the same order.
        waitFor(() -> ((TextView) top(activity).getView().findViewById(R.id.tv_money)).getText().length() > 0);
    }

    static Fragment top(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }
}
