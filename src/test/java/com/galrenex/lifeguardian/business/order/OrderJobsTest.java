/*
 * Robolectric tests drive the order screens and presenters against a BackendServer that the class
 * starts once and whose address it publishes in the system property lifeguardian.server. Each test
 * first signs in through login, which stores the returned user id and token in
 * SharedPreferencesHelp. Most tests then create orders with placeOrder before opening a screen or
 * calling a presenter. Callbacks write their results into one-element arrays or Page fields, and
 * waitFor polls those while draining the main looper, so each assertion runs only after its
 * callback has fired. waitFor, login, placeOrder, Page and top are package-visible so that other
 * test classes can reuse them.
 */
package com.galrenex.lifeguardian.business.order;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.mall.view.GoodsDetailActivity;
import com.galrenex.lifeguardian.business.mall.view.GoodsTypeMainFragment;
import com.galrenex.lifeguardian.business.order.view.Evaluate_OrderLineDownFragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.galrenex.lifeguardian.business.mall.MallScreensTest;
import com.galrenex.lifeguardian.business.order.model.CountOrderDataBean;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.model.RefundMsgBean;
import com.galrenex.lifeguardian.business.order.presenter.OrderAddPresenter;
import com.galrenex.lifeguardian.business.order.presenter.OrderDeletePresenter;
import com.galrenex.lifeguardian.business.order.presenter.OrderMainPresenter;
import com.galrenex.lifeguardian.business.service.model.ListRecommendedServeBean;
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
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Service orders against the server stand-in, through the order screens and presenters. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Every test in the class shares this one server, and each test signs in under its own uid.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // The string that start returns is published as the property, so it must be set before any
        // request is made.
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this class's server address from carrying over to later test
        // classes in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    /**
     * Each round checks the condition first, so a condition that is already true returns without
     * idling. Otherwise the round fails with "timed out" once 30 s have passed, runs the main
     * looper's queued tasks so posted callbacks can fire, and sleeps 10 ms so background work can
     * move on.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Signs in on the stand-in and keeps the token as LoginPresenter does. */
    static void login(String uid) throws Exception {
        // A one-element array lets the anonymous callback hand its result back to the waiting
        // thread, because captured locals must be effectively final.
        final String[] body = new String[1];
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        msg.put("uId", uid);
        // Every callback stores something, so waitFor ends on success, failure or an empty answer
        // alike.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.OAUTH_LOGIN, msg, new NetResultCallBack<String>() {
            public void onSuccess(String response, String methodName) { body[0] = response; }
            public void onFailure(int code, String text, String methodName) { body[0] = text; }
            public void onDataEmpty(String response, String methodName) { body[0] = response; }
        }, String.class);
        waitFor(() -> body[0] != null);
        // The body is expected to be JSON whose data array holds the signed-in user as its first
        // element.
        JSONObject user = new JSONObject(body[0]).getJSONArray("data").getJSONObject(0);
        // The user id comes before the token in this call.
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
    }

    /** Places an order as the buy screen does; returns its id. */
    static String placeOrder(String code) throws Exception {
        // Holds either the new order id or "error " plus the message, so a rejected order still
        // ends the wait and is returned as that text.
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
        // The order id, content and price travel in the fragment's arguments, the same way the
        // order screens pass them.
        final Activity activity = MallScreensTest.start(OrderRefundActivity.class, OrderRefundApplyFragment.class, args);
        // The amount is shown with a yuan prefix, so price "99" appears as "￥99".
        assertEquals("￥99", ((TextView) activity.findViewById(R.id.tv_money)).getText().toString());
        RecyclerView reasons = (RecyclerView) activity.findViewById(R.id.rcy_refund_reason);
        // Without a measure and layout pass the list creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1080, 1920);
        // Chooses the third refund reason (adapter position 2).
        reasons.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.btn_refund).performClick();
        // On a successful submit the process fragment replaces the apply fragment in the content
        // container.
        waitFor(() -> top(activity) instanceof OrderRefundProcessFragment);
        // The process page asks for the refund detail of the same order.
        waitFor(() -> ((TextView) top(activity).getView().findViewById(R.id.tv_money)).getText().length() > 0);
    }

    /** The order page's view of the presenters: what they hand back. */
    static class Page implements IOrderMainContact.IOrderMainFragment, IOrderDeleteContact.IOrderDeleteView {
        /**
         * Each field stays null until the matching presenter callback fills it. Tests reset orders
         * to null before asking again, so waitFor sees the new answer and not the old one.
         */
        List<OrderListDataBean.DataBean> orders;
        CountOrderDataBean.DataBean count;
        String message;
        boolean deleted;
        public void showLoading(String content) { }
        public void closeLoading() { }
        public void showMsg(String msg) { message = msg; }
        public void setOrderList(List<OrderListDataBean.DataBean> list) { orders = list; }
        public void setRecommendServe(List<ListRecommendedServeBean> data) { }
        public void setOrderCount(CountOrderDataBean.DataBean data) { count = data; }
        public void deleteSuccess() { deleted = true; }
    }

    @Test
    public void ordersAreListedCountedByStatusAndDeleted() throws Exception {
        login("lister");
        // Two orders with different codes give the list two entries, and one of them is refunded
        // below.
        String unpaid = placeOrder("12");
        String refunded = placeOrder("3");
        final Page page = new Page();
        final OrderMainPresenter presenter = new OrderMainPresenter(page);
        presenter.getOrderData();
        waitFor(() -> page.orders != null);
        assertEquals(2, page.orders.size());
        // The first listed order has status "1", which the count below calls to be paid.
        assertEquals("1", page.orders.get(0).getStatus());

        // A refund moves one order from "to pay" to "refunds".
        RefundMsgBean refund = new RefundMsgBean();
        refund.setOrderId(refunded);
        final String[] done = new String[1];
        // The refund is sent straight through NetRequest with only the order id set, skipping the
        // refund screen.
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.REFUND, refund, new NetResultCallBack<String>() {
            public void onSuccess(String response, String methodName) { done[0] = "ok"; }
            public void onFailure(int code, String text, String methodName) { done[0] = text; }
            public void onDataEmpty(String response, String methodName) { done[0] = "empty"; }
        }, String.class);
        waitFor(() -> done[0] != null);
        assertEquals("ok", done[0]);
        presenter.getCountOrder();
        waitFor(() -> page.count != null);
        // After the refund the counts are one to pay, one refund and nothing to use. The counts
        // come back as strings.
        assertEquals("1", page.count.getToBePaid());
        assertEquals("1", page.count.getRefund());
        assertEquals("0", page.count.getToBeUsed());

        // Page also implements the delete view, so the same object records deleteSuccess.
        new OrderDeletePresenter(page).deleteOrder(unpaid);
        waitFor(() -> page.deleted);
        page.orders = null;
        presenter.getOrderData();
        waitFor(() -> page.orders != null);
        assertEquals(1, page.orders.size());
        // Only the refunded order is left after the unpaid one is deleted.
        assertEquals(refunded, page.orders.get(0).getOrderId());
    }

    @Test
    public void refundOfAnUnknownOrderKeepsTheForm() throws Exception {
        login("stranger");
        Bundle args = new Bundle();
        // No order with this id was placed, so the server rejects the refund.
        args.putString("orderId", "404");
        final Activity activity = MallScreensTest.start(OrderRefundActivity.class, OrderRefundApplyFragment.class, args);
        activity.findViewById(R.id.btn_refund).performClick();
        waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        // On rejection the apply fragment stays on top instead of moving to the process page.
        assertTrue(top(activity) instanceof OrderRefundApplyFragment);
    }


    @Test
    public void lineDownEvaluationIsSubmittedAndReturnsToTheList() throws Exception {
        login("evaluator");
        String orderId = placeOrder("12");
        // The apply fragment here only serves as a host whose startFragment pushes the evaluation
        // page.
        final Activity activity = MallScreensTest.start(OrderMainActivity.class, OrderRefundApplyFragment.class, null);
        BaseFragment list = (BaseFragment) top(activity);
        // As the order list's "评价" button does for a line-down order.
        Bundle bundle = new Bundle();
        bundle.putString("orgName", "康复中心");
        bundle.putString("serveName", "推拿");
        bundle.putString("orderId", orderId);
        list.startFragment(list, new Evaluate_OrderLineDownFragment(), bundle);
        // Idling commits the fragment transaction, so top returns the evaluation page and not the
        // host.
        shadowOf(Looper.getMainLooper()).idle();
        final Fragment evaluate = top(activity);
        assertEquals("康复中心", ((TextView) evaluate.getView().findViewById(R.id.tv_orgName)).getText().toString());
        ((SimpleRatingBar) evaluate.getView().findViewById(R.id.ratingBar)).setRating(4);
        evaluate.getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(() -> "提交评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful submit the back stack returns to the same host fragment instance.
        waitFor(() -> top(activity) == list);
    }

    @Test
    public void goodsTypesBecomeTabsWithTheirSubcatalogs() throws Exception {
        login("shopper");
        // Each put adds one top-level catalog for the user. The first one nests a second level
        // holding two third-level names, and the second has none.
        server.put(SharedPreferencesHelp.getInstance().getUserId(), "CatalogAll",
                "{\"id\":1,\"cname\":\"保健品\",\"catalogTwos\":[{\"cname1\":\"维生素\",\"catalogThree\":[{\"cname2\":\"维C\"},{\"cname2\":\"维B\"}]}]}");
        server.put(SharedPreferencesHelp.getInstance().getUserId(), "CatalogAll", "{\"id\":2,\"cname\":\"器械\"}");
        final Activity activity = MallScreensTest.start(GoodsDetailActivity.class, GoodsTypeMainFragment.class, null);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        waitFor(() -> pager.getAdapter() != null);
        // Each top-level catalog becomes one pager tab, titled with its cname.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("器械", pager.getAdapter().getPageTitle(1));
        // findViewById returns the first matching view in the pager, which is the first tab's
        // list.
        ListView first = (ListView) pager.findViewById(R.id.lv_category);
        // A row joins a second-level name, a full-width colon and its third-level names separated
        // by "、", so 维生素 with 维C and 维B gives "维生素：维C、维B".
        assertEquals("维生素：维C、维B", first.getAdapter().getItem(0));
    }

    /**
     * The fragment currently in the content container, which is what each screen change replaces.
     */
    static Fragment top(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }
}
