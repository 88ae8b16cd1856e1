/*
 * Starts each mall screen in its host activity with the fragment named under FRAGMENT_KEY, then
 * checks its lists, tab pages, popups and dialogs. start builds the activity and idles the looper.
 * text lays out a RecyclerView so a row's view holder can be read, and topWindow finds the newest
 * window so that popups and menus can be clicked. No server is set up by this class.
 */
package com.galrenex.lifeguardian.business.mall;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.mall.view.ApplyMakeInvoiceActivity;
import com.galrenex.lifeguardian.business.mall.view.ApplyMakeInvoiceFragment;
import com.galrenex.lifeguardian.business.mall.view.IntelligentHardWareActivity;
import com.galrenex.lifeguardian.business.mall.view.IntelligentHardWareFragment;
import com.galrenex.lifeguardian.business.mall.view.MallAllOrderFragment;
import com.galrenex.lifeguardian.business.mall.view.MallOrderMineActivity;
import com.galrenex.lifeguardian.business.mall.view.StoreDetailActivity;
import com.galrenex.lifeguardian.business.mall.view.StoreDetailFragment;
import com.galrenex.lifeguardian.business.mall.view.WomenHealthProductActivity;
import com.galrenex.lifeguardian.business.mall.view.WomenHealthProductFragment;

import android.app.Dialog;
import android.widget.EditText;
import android.view.View;
import com.galrenex.lifeguardian.business.mall.view.ApplyRefundActivity;
import com.galrenex.lifeguardian.business.mall.view.ApplyRefundFragment;
import com.galrenex.lifeguardian.business.mall.view.MallCommitOrderActivity;
import com.galrenex.lifeguardian.business.mall.view.MallCommitOrderFragment;
import com.galrenex.lifeguardian.business.mall.view.MallOrderDetailActivity;
import com.galrenex.lifeguardian.business.mall.view.MallOrderDetailFragment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertFalse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The mall's native screens, each started in its host activity as the app starts them. */
@RunWith(RobolectricTestRunner.class)
public class MallScreensTest {

    /**
     * Puts the fragment's class name into the given extras, or into a new bundle when they are
     * null, so the caller's bundle is changed; idling afterwards runs work the screen posted while
     * starting.
     */
    public static <A extends Activity> A start(Class<A> host, Class<? extends Fragment> fragment, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        Bundle bundle = extras == null ? new Bundle() : extras;
        bundle.putString(BaseActivity.FRAGMENT_KEY, fragment.getName());
        intent.putExtras(bundle);
        A activity = Robolectric.buildActivity(host, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The window shown last (a pop-up's). */
    static View topWindow() {
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            java.util.List<?> all = (java.util.List<?>) views.get(global);
            return (View) all.get(all.size() - 1);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String text(RecyclerView list, int position, int id) {
        // Measuring and laying out at 1080 × 1920 creates view holders for the rows that fit, and
        // the holder at the given position is then read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void storeDetailListsItsGoods() {
        Activity activity = start(StoreDetailActivity.class, StoreDetailFragment.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_store_goods_detail);
        // Four goods are listed, and row 1's description and row 3's price must match app string
        // resources.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.mall_store_goods2), text(list, 1, R.id.tv_store_goods_describe));
        assertEquals(activity.getString(R.string.mall_products_price3), text(list, 3, R.id.tv_store_goods_price));
    }

    @Test
    public void womenHealthProductsAreListed() {
        Activity activity = start(WomenHealthProductActivity.class, WomenHealthProductFragment.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_women_health_product);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.mall_store_goods1), text(list, 0, R.id.tv_health_product_describe));
    }

    @Test
    public void hardwareHasOnePagePerTypeWithItsItems() {
        Activity activity = start(IntelligentHardWareActivity.class, IntelligentHardWareFragment.class, null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.content).findViewById(R.id.tabLayout);
        // Five type tabs, the third titled 体温计.
        assertEquals(5, tabs.getTabCount());
        assertEquals("体温计", tabs.getTabAt(2).getText().toString());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
        // The first rv found in the pager's pages holds two items, the first named 便携智能健康包.
        RecyclerView list = (RecyclerView) pager.findViewById(R.id.rv);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("便携智能健康包", text(list, 0, R.id.tv_heardware_name));
    }

    @Test
    public void allOrdersFlattenEachOrderIntoRows() {
        Activity activity = start(MallOrderMineActivity.class, MallAllOrderFragment.class, null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // 10 orders: a head and a foot each, and 1 + 2 + ... + 10 goods.
        assertEquals(75, list.getAdapter().getItemCount());
        // The count of 75 is 20 head and foot rows plus 55 goods, and laying out here creates the
        // holders read next.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 5 is the second order's second good, expected as 商品1.
        TextView good = (TextView) list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.tv_order_goods_name);
        // Rows 3 to 6 are the second order: its head, its two goods and its foot.
        assertEquals("商品1", good.getText().toString());
    }

    @Test
    public void applyInvoiceSwitchesBetweenElectronicAndPaper() {
        Activity activity = start(ApplyMakeInvoiceActivity.class, ApplyMakeInvoiceFragment.class, null);
        TextView describe = (TextView) activity.findViewById(R.id.tv_show_describe);
        assertEquals("申请开票", ((TextView) activity.findViewById(R.id.tv_customer_title)).getText().toString());
        // Choosing paper sets the description to 纸质发票 and colors the paper option dark orange.
        activity.findViewById(R.id.tv_paper_invoice).performClick();
        assertEquals("纸质发票", describe.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.dark_orange), ((TextView) activity.findViewById(R.id.tv_paper_invoice)).getCurrentTextColor());
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_electronic_invoice).performClick();
        assertEquals("电子发票", describe.getText().toString());
        ShadowLooper.idleMainLooper();
        // The back arrow finishes the activity.
        activity.findViewById(R.id.iv_arrow_write_return).performClick();
        // Lets ButterKnife take clicks again (its debounce is static).
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void applyRefundTakesTheCauseFromItsPopup() {
        Activity activity = start(ApplyRefundActivity.class, ApplyRefundFragment.class, null);
        // The cause row opens a popup, and after idling it is the top window.
        activity.findViewById(R.id.rl_choose_refund_cause).performClick();
        ShadowLooper.idleMainLooper();
        View popup = topWindow();
        // Picking the second option closes the popup, so another window is on top, and writes 不想要了
        // into the cause line.
        popup.findViewById(R.id.radioButton2).performClick();
        assertTrue(popup != topWindow());
        assertEquals("不想要了", ((TextView) activity.findViewById(R.id.tv_refund_cause_detail)).getText().toString());
    }

    @Test
    public void commitOrderAsksForAnAddressFirst() {
        Activity activity = start(MallCommitOrderActivity.class, MallCommitOrderFragment.class, null);
        // Without a default address, a dialog is shown as soon as the screen starts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = (TextView) dialog.findViewById(R.id.tv_message);
        assertEquals("您还没有默认的收货地址，请设置收货地址", message.getText().toString());
        // Confirming dismisses the dialog and leaves the order form with its remark hint.
        dialog.findViewById(R.id.tv_logout_confirm).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(activity.getString(R.string.mall_pay_order_remark_input_hint),
                ((EditText) activity.findViewById(R.id.et_pay_order_remark)).getHint().toString());
    }

    @Test
    public void orderDetailMoreShowsTheServiceMenu() {
        Activity activity = start(MallOrderDetailActivity.class, MallOrderDetailFragment.class, null);
        // More opens a popup menu whose apply-service item answers with a 申请服务 toast.
        activity.findViewById(R.id.tv_more).performClick();
        ShadowLooper.idleMainLooper();
        topWindow().findViewById(R.id.tv_apply_service).performClick();
        assertEquals("申请服务", ShadowToast.getTextOfLatestToast());
    }
}
