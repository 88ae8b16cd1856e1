/*
 * Robolectric tests follow the order pages reached from the order entry and from the service
 * screens, sharing the AreaJobs helpers and OrderJobsTest.Page. Orders either come from seeding
 * the server with JSON built by storeOrder or onlineOrder under the signed-in user's id, or are
 * bought through the screen that buyScreen opens. The tests move through the pages by clicking
 * real views: rows are scrolled into layout with row, pager pages are found by their fragment tag
 * with page, and text reads from whichever fragment is on top. After a screen action, firstOrder
 * asks OrderMainPresenter for the order list again to check the status the server now holds.
 */
package com.galrenex.lifeguardian.business.order;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.order.model.OrderListDataBean;
import com.galrenex.lifeguardian.business.order.presenter.OrderMainPresenter;
import com.galrenex.lifeguardian.business.order.view.Evaluate_OrderLineDownFragment;
import com.galrenex.lifeguardian.business.order.view.Evaluate_ServiceAdvisory_Fragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.OrderMainFragment;
import com.galrenex.lifeguardian.business.order.view.OrderMineFragment;
import com.galrenex.lifeguardian.business.order.view.OrderRefundApplyFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_Buy_Fragment;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_detailFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Lesson_DetailFragment;
import com.galrenex.lifeguardian.business.service.model.GetVisitComboDetailDataBean;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/** The order pages from the "my orders" entry and the service screens that open them. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensJobsTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // AreaJobs sets up the server that every test in this class shares, and stopServer shuts
        // it down after the last test.
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** A store order as the server keeps it: the list fields and the detail the order pages read. */
    private static String storeOrder(String orderId, String status) {
        // The order id appears in the orderId, in the verify code ("V" plus the id) and in the
        // order number ("NO" plus the id). For example, storeOrder("502", "5") yields verify code
        // V502, which lets a test confirm that the detail page shows the right order.
        return "{\"orderId\":\"" + orderId + "\",\"code\":\"2\",\"status\":\"" + status + "\",\"title\":\"推拿\","
                + "\"content\":\"推拿 60分钟\",\"price\":\"99\",\"orgName\":\"康复中心\",\"createDate\":\"2024-03-05\","
                + "\"projectName\":\"推拿\",\"verifyCode\":\"V" + orderId + "\",\"projectCode\":\"12\",\"serveItemId\":\"7\","
                + "\"storeDetails\":{\"orgName\":\"康复中心\",\"tel\":\"010-1\",\"street\":\"长安街1号\",\"longitude\":\"116.4\",\"latitude\":\"39.9\"},"
                + "\"combo\":{\"id\":\"c1\",\"comboName\":\"单次\",\"details\":[{\"name\":\"全身推拿\",\"marketPrice\":\"99\",\"unit\":\"1\"}]},"
                + "\"orderDetails\":{\"orderNumber\":\"NO" + orderId + "\",\"createDate\":\"2024-03-05\",\"realName\":\"李师傅\","
                + "\"receiverName\":\"张三\",\"receiverMobile\":\"13800000000\",\"userAddress\":\"长安街2号\",\"count\":\"1\",\"total\":\"99\"}}";
    }

    /** An online order (code 1 advisory, 4 lesson). */
    private static String onlineOrder(String orderId, String code, String status) {
        // The code is written to both code and projectCode, so the list and the detail page
        // classify the order the same way.
        return "{\"orderId\":\"" + orderId + "\",\"code\":\"" + code + "\",\"status\":\"" + status + "\",\"title\":\"王医生\","
                + "\"content\":\"擅长:睡眠\",\"price\":\"30\",\"projectName\":\"睡眠课\",\"orgName\":\"一院\",\"projectCode\":\"" + code + "\","
                + "\"orderDetails\":{\"type\":\"图文\",\"orderNumber\":\"NO" + orderId + "\",\"createDate\":\"2024-03-05\","
                + "\"mode\":\"图文\",\"realName\":\"王医生\",\"count\":\"1\",\"total\":\"30\"}}";
    }

    /**
     * Fails with a ClassCastException if the list's adapter is not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter adapter(View page, int id) {
        return (BaseQuickAdapter) ((RecyclerView) page.findViewById(id)).getAdapter();
    }

    /** The view of the pager's page at position (the pages are tagged as the adapter adds them). */
    private static View page(Activity activity, ViewPager pager, int position) {
        // findFragmentByTag returns null for a page the pager has not created yet, so this works
        // only for pages the pager has already added.
        return activity.getFragmentManager().findFragmentByTag("pager:" + pager.getId() + ":" + position).getView();
    }

    /** The newest order of the signed-in user, as the order page's presenter reads it. */
    private static OrderListDataBean.DataBean firstOrder() throws Exception {
        // Each call uses a new presenter and a new Page, so it reads the server's current state
        // rather than an earlier answer.
        OrderJobsTest.Page page = new OrderJobsTest.Page();
        new OrderMainPresenter(page).getOrderData();
        waitFor(() -> page.orders != null);
        return page.orders.get(0);
    }

    /** The laid-out view of a list's row, scrolled to. */
    private static View row(RecyclerView list, int position) throws Exception {
        // Scrolling and then idling lets the layout manager lay out the row. findViewByPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(position);
        AreaJobs.idleFor(50);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static String text(Activity activity, int id) {
        // The text is read from the top fragment's view, so it follows the page after each
        // fragment change.
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    @Test
    public void mainPageShowsTwoOrdersThenAllAndARowOpensItsDetail() throws Exception {
        String userId = AreaJobs.login("orders");
        // A known location is set before a line-down detail page opens. Tests that open one set it
        // again.
        MyApplication.location = new BDLocation(39.9, 116.4, "北京", "131");
        for (String id : new String[]{"501", "502", "503"}) {
            // Three orders with status "5"; the main page shows only the first two until its
            // footer is clicked.
            server.put(userId, "Order", storeOrder(id, "5"));
        }
        final Activity activity = open(OrderMainActivity.class, OrderMainFragment.class, null);
        final View page = top(activity).getView();
        // The main page shows two orders before the footer is used.
        waitFor(() -> adapter(page, R.id.rcy_order).getData().size() == 2);
        RecyclerView list = (RecyclerView) page.findViewById(R.id.rcy_order);
        ((ViewGroup) row(list, 2)).getChildAt(0).performClick(); // the footer: 查看更多订单
        // The click on the footer loads the third order into the same adapter.
        assertEquals(3, adapter(page, R.id.rcy_order).getData().size());

        // Row 1 is order 502, so its detail has to show verify code V502 before the checks below
        // run.
        AreaJobs.tapRow(list, 1);
        waitFor(() -> top(activity) instanceof Order_Line_Down_detailFragment
                && "V502".equals(text(activity, R.id.tv_coupon_code)));
        assertEquals("康复中心", text(activity, R.id.tv_orgName));
        // Clicking this refund label opens the refund form, which shows the order's price as
        // "￥99".
        assertEquals("申请退款", text(activity, R.id.tv_refunds_state));
        top(activity).getView().findViewById(R.id.tv_refunds_state).performClick();
        waitFor(() -> top(activity) instanceof OrderRefundApplyFragment);
        assertEquals("￥99", text(activity, R.id.tv_money));
    }

    @Test
    public void aStatusOfTheMainPageOpensItsTabWithItsOrdersOnly() throws Exception {
        String userId = AreaJobs.login("tabs");
        // One order waits for payment (status "1") and one has status "5". Only the first belongs
        // on the pending-payment tab.
        server.put(userId, "Order", storeOrder("601", "1"));
        server.put(userId, "Order", storeOrder("602", "5"));
        final Activity activity = open(OrderMainActivity.class, OrderMainFragment.class, null);
        // Gives the main page time to load before its pending-payment entry is clicked.
        AreaJobs.idleFor(300);
        activity.findViewById(R.id.ll_pending_payment).performClick();
        waitFor(() -> top(activity) instanceof OrderMineFragment);
        View page = top(activity).getView();
        // The entry opens the order list with tab 1 selected instead of tab 0.
        assertEquals(1, ((TabLayout) page.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        final ViewPager pager = (ViewPager) page.findViewById(R.id.viewPager);
        // Page 1 lists only the status "1" order, 601.
        waitFor(() -> adapter(page(activity, pager, 1), R.id.recyclerView).getData().size() == 1);

        // its "付款" button opens the order to pay it
        View pay = row((RecyclerView) page(activity, pager, 1).findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_one);
        assertEquals("付款", ((TextView) pay).getText().toString());
        pay.performClick();
        // Paying opens the buy fragment for that order, titled with the order's title.
        waitFor(() -> top(activity) instanceof Order_Line_Down_Buy_Fragment && "推拿".equals(text(activity, R.id.tv_title_head)));
        activity.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> top(activity) instanceof PayTypeFragment);
    }

    /**
     * The service detail that the buy screen receives: one combo priced 99 and one staff member
     * with userId 88, matching the extras set in buyScreen.
     */
    private static final String COMBO = "{\"id\":\"s9\",\"banner\":[\"\"],\"name\":\"推拿\",\"orgName\":\"康复中心\",\"code\":\"2\",\"tel\":\"010-1\","
            + "\"address\":\"长安街1号\",\"latitude\":\"39.9\",\"longitude\":\"116.4\",\"combo\":[{\"id\":\"c1\",\"comboName\":\"单次\",\"price\":\"99\","
            + "\"details\":[{\"name\":\"全身推拿\",\"marketPrice\":\"99\",\"unit\":\"1次\"}]}],\"orgUser\":[{\"userId\":\"88\",\"realName\":\"李师傅\"}]}";
    /**
     * The address is marked selected ("1"), so the buy screen fills it in without the user
     * choosing one.
     */
    private static final String ADDRESS = "{\"id\":\"a1\",\"selected\":\"1\",\"receiverName\":\"张三\",\"contactNumber\":\"13800000000\",\"address\":\"长安街2号\"}";

    /** The buy screen of the store combo, as the service page opens it with its combo, staff and count. */
    private static Activity buyScreen() throws Exception {
        // Each call opens a new activity, so a screen opened after a server change loads the data
        // again.
        Bundle order = new Bundle();
        order.putSerializable("GetVisitComboDetailDataBean", new Gson().fromJson(COMBO, GetVisitComboDetailDataBean.DataBean.class));
        order.putString("mealType", "单次");
        order.putInt("position", 0);
        order.putString("userId", "88");
        order.putString("engineer", "李师傅");
        order.putString("number", "1");
        order.putString("price", "99");
        order.putString("format", "99");
        // Type "12" is the same code that OrderJobsTest.placeOrder uses for a store order.
        order.putString("type", "12");
        return open(OrderMainActivity.class, Order_Line_Down_Buy_Fragment.class, order);
    }

    @Test
    public void aStoreServiceIsBoughtWithAnAddressAndStaysUnpaid() throws Exception {
        String userId = AreaJobs.login("buyer");
        server.put(userId, "VisitComboDetail", COMBO);
        // No Address has been stored for this user yet, so the first screen has no address to fill
        // in.
        Activity first = buyScreen();
        AreaJobs.idleFor(300);
        first.findViewById(R.id.btn_pay).performClick();
        // Pay is refused with a toast while no address is chosen.
        assertEquals("请选择地址", ShadowToast.getTextOfLatestToast());

        // The first screen already loaded with no address, so a new screen is opened to pick up
        // the stored one.
        server.put(userId, "Address", ADDRESS);
        final Activity activity = buyScreen();
        // The contact number appearing in the view shows that the address has loaded.
        waitFor(() -> "13800000000".equals(text(activity, R.id.tv_phone)));
        activity.findViewById(R.id.btn_pay).performClick();
        // The order is placed before the pay-type page opens, so it already exists unpaid with
        // status "1".
        waitFor(() -> top(activity) instanceof PayTypeFragment);
        OrderListDataBean.DataBean placed = firstOrder();
        assertEquals("1", placed.getStatus());

        // Alipay (a stand-in that always answers unpaid) is chosen: the payment fails
        activity.findViewById(R.id.rl_zhifubao).performClick();
        AreaJobs.idleFor(50);
        // Confirms the payment with the method selected above.
        activity.findViewById(R.id.ll_zhifubaoweixin).performClick();
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The failed payment leaves the order unpaid.
        assertEquals("1", firstOrder().getStatus());
        // the order's detail shows the store and the option bought
        MyApplication.location = new BDLocation(39.9, 116.4, "北京", "131");
        Bundle detail = new Bundle();
        detail.putString("orderId", placed.getOrderId());
        final Activity shown = open(OrderMainActivity.class, Order_Line_Down_detailFragment.class, detail);
        waitFor(() -> "康复中心".equals(text(shown, R.id.tv_orgName)));
        assertEquals("长安街1号", text(shown, R.id.tv_street));
    }

    @Test
    public void aStoreOrderPaidWithACouponIsUsedByTheStoreThenEvaluatedFromTheList() throws Exception {
        String userId = AreaJobs.login("store-visitor");
        server.put(userId, "VisitComboDetail", COMBO);
        server.put(userId, "Address", ADDRESS);
        // The coupon's serveItemId matches the combo's id, so it is offered for this purchase.
        server.put(userId, "Coupon", "{\"id\":\"c5\",\"name\":\"推拿券\",\"price\":\"99\",\"status\":\"0\",\"serveItemId\":\"s9\"}");
        final Activity activity = buyScreen();
        waitFor(() -> "13800000000".equals(text(activity, R.id.tv_phone)));
        activity.findViewById(R.id.btn_pay).performClick();
        waitFor(() -> top(activity) instanceof PayTypeFragment);
        final RecyclerView coupons = (RecyclerView) activity.findViewById(R.id.rcy_coupons);
        // The coupons list fills in on its own after the pay-type page opens.
        waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        View screen = activity.getWindow().getDecorView();
        // Measuring and laying out the whole window at 1080 by 1920 gives the coupon row a
        // position, so tapRow can hit it.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        AreaJobs.tapRow(coupons, 0);
        activity.findViewById(R.id.ll_zhifubaoweixin).performClick();
        // showedToast checks every toast shown, not just the latest one.
        waitFor(() -> ShadowToast.showedToast("抵扣成功")); // the order pages of other tests may toast after it
        // bought again while unused, the server answers a repeat: the dialog's 查看订单 opens the orders
        final Activity again = buyScreen();
        waitFor(() -> "13800000000".equals(text(again, R.id.tv_phone)));
        again.findViewById(R.id.btn_pay).performClick();
        // The test waits for a shown dialog whose layout has R.id.content, so a dialog without
        // that view does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.content) != null); // not the 支付成功 one still shown
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("已购买该服务,点击查看", ((TextView) dialog.findViewById(R.id.content)).getText().toString());
        dialog.findViewById(R.id.dialog_base_Ok).performClick();
        // Confirming the dialog starts a new activity, whose fragment key names the order main
        // page.
        Intent shown = shadowOf(again).getNextStartedActivity();
        assertTrue("查看订单 opens no screen", shown != null);
        assertEquals(OrderMainFragment.class.getName(), shown.getStringExtra(BaseActivity.FRAGMENT_KEY));
        // at the visit the user shows the order's service code, and the store uses it
        MyApplication.location = new BDLocation(39.9, 116.4, "北京", "131");
        Bundle args = new Bundle();
        args.putString("orderId", firstOrder().getOrderId());
        final Activity detail = open(OrderMainActivity.class, Order_Line_Down_detailFragment.class, args);
        waitFor(() -> text(detail, R.id.tv_coupon_code).length() > 0);
        // The detail page shows the order's service code, and useCode returns true when the server
        // accepts it.
        assertTrue(server.useCode(text(detail, R.id.tv_coupon_code)));

        final Activity orders = open(OrderMainActivity.class, OrderMineFragment.class, null);
        final View all = page(orders, (ViewPager) orders.findViewById(R.id.viewPager), 0);
        // The used order is the only one in the all tab, page 0.
        waitFor(() -> adapter(all, R.id.recyclerView).getData().size() == 1);
        View evaluate = row((RecyclerView) all.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_one);
        assertEquals("评价", ((TextView) evaluate).getText().toString());
        evaluate.performClick();
        waitFor(() -> top(orders) instanceof Evaluate_OrderLineDownFragment);
        top(orders).getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(() -> "提交评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Once the evaluation is submitted, the order's status becomes "4".
        assertEquals("4", firstOrder().getStatus());
    }

    @Test
    public void onlineOrdersShowTheirDetailAndPayOrEvaluate() throws Exception {
        String userId = AreaJobs.login("online");
        // Order 701 is an unpaid advisory, 702 is an unpaid lesson, and 703 is an advisory with
        // status "3" that waits for its evaluation.
        server.put(userId, "Order", onlineOrder("701", "1", "1"));
        server.put(userId, "Order", onlineOrder("702", "4", "1"));
        server.put(userId, "Order", onlineOrder("703", "1", "3"));
        Bundle args = new Bundle();
        args.putString("orderId", "701");
        final Activity advisory = open(OrderMainActivity.class, Order_Serve_Advisory_DetailFragment.class, args);
        waitFor(() -> "王医生".equals(text(advisory, R.id.tv_name)));
        advisory.findViewById(R.id.btn_pay).performClick();
        // Pay on the advisory detail starts the pay-type screen in a new activity and passes along
        // the order id.
        Intent pay = shadowOf(advisory).getNextStartedActivity();
        assertEquals(PayTypeFragment.class.getName(), pay.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals("701", pay.getStringExtra("orderId"));

        // The same bundle is reused, with only its orderId replaced.
        args.putString("orderId", "702");
        final Activity lesson = open(OrderMainActivity.class, Order_Serve_Lesson_DetailFragment.class, args);
        waitFor(() -> "睡眠课".equals(text(lesson, R.id.tv_title_head)));
        lesson.findViewById(R.id.btn_pay).performClick();
        // The lesson's pay screen receives the order price "30" as the format extra.
        assertEquals("30", shadowOf(lesson).getNextStartedActivity().getStringExtra("format"));

        // an advisory waiting for its comment: the list's "评价" button
        final Activity activity = open(OrderMainActivity.class, OrderMineFragment.class, null);
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        final RecyclerView all = (RecyclerView) page(activity, pager, 0).findViewById(R.id.recyclerView);
        // The list order is not fixed, so the test waits for all three orders and then searches
        // for 703.
        waitFor(() -> all.getAdapter().getItemCount() >= 3);
        int row = -1;
        // Finds the row of order 703; row stays -1 if it is missing from the first three.
        for (int i = 0; i < 3; i++) {
            if ("703".equals(((OrderListDataBean.DataBean) ((BaseQuickAdapter) all.getAdapter()).getData().get(i)).getOrderId())) {
                row = i;
            }
        }
        row(all, row).findViewById(R.id.btn_one).performClick();
        waitFor(() -> top(activity) instanceof Evaluate_ServiceAdvisory_Fragment);
        // The evaluation page replaces the ASCII colon in the content with a full-width one:
        // "擅长:睡眠" becomes "擅长：睡眠".
        assertEquals("擅长：睡眠", text(activity, R.id.detail));
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        // This page's success toast ends with "！", unlike the line-down evaluation toast.
        waitFor(() -> "提交评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> top(activity) instanceof OrderMineFragment);
        // evaluated, the order is done: no 评价 button any more
        final Activity again = open(OrderMainActivity.class, OrderMineFragment.class, null);
        final RecyclerView listed = (RecyclerView) page(again, (ViewPager) again.findViewById(R.id.viewPager), 0).findViewById(R.id.recyclerView);
        waitFor(() -> listed.getAdapter().getItemCount() >= 3);
        // The evaluated order keeps the same row index here as in the earlier list.
        assertEquals(View.GONE, row(listed, row).findViewById(R.id.btn_one).getVisibility());
    }
}
