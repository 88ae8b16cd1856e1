/*
 * Drives the VIP screens under Robolectric against one BackendServer shared by the class. Each
 * test logs in a user through AreaJobs, then seeds that user's records with server.put(userId,
 * kind, json), so login must come first. It then opens an activity hosting a chosen fragment and
 * taps, waits and asserts on views, dialogs, toasts and started intents. The static helpers wrap
 * the view lookups and Robolectric shadows that these steps share. Tests that don't exercise
 * logout use distinct login names, so each sees only the records it seeded.
 */
package com.galrenex.lifeguardian.business.vip;

import static com.galrenex.lifeguardian.business.AreaJobs.idleFor;
import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.tapRow;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.EditText;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.main.view.HomePageFragment;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.mine.view.MemSerFragment;
import com.galrenex.lifeguardian.business.mine.view.MemServiceFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.view.ActivationCardFragment;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConslutFragment;
import com.galrenex.lifeguardian.business.vip.view.DiseaseConsultActivity;
import com.galrenex.lifeguardian.business.vip.view.DoctorAppoinActivity;
import com.galrenex.lifeguardian.business.vip.view.DoctorAppointmentFragment;
import com.galrenex.lifeguardian.business.vip.view.DoctorInfoFragment;
import com.galrenex.lifeguardian.business.vip.view.DoctorQuickAppoinFragment;
import com.galrenex.lifeguardian.business.vip.view.MemberActivity;
import com.galrenex.lifeguardian.business.vip.view.PhysicalComActivity;
import com.galrenex.lifeguardian.business.vip.view.PhysicalComFragment;
import com.galrenex.lifeguardian.business.vip.view.SearchDoctorFragment;
import com.galrenex.lifeguardian.business.vip.view.WorkOrderFragment;
import com.galrenex.lifeguardian.business.vip.view.PayFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageDetailFragment;
import com.galrenex.lifeguardian.business.vip.view.compackage.SerPackageMainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/** The VIP screens, opened as the home and mine tabs open them, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {
    /**
     * Started once before all tests and stopped once after, so records seeded by one test stay on
     * the server for the rest of the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // AreaJobs.startServer returns the running server; this class sets no system property of
        // its own.
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    static String text(View page, int id) {
        // Casts straight to TextView, so an id that is missing or not a TextView throws instead of
        // returning text.
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * Returns the list after an explicit measure and a layout at 1080x1920. A RecyclerView creates
     * and binds its row views only during layout, so findViewById on a row returns null until this
     * runs. Callers invoke it inside waitFor lambdas, so each poll lays out again with whatever
     * the adapter holds by then.
     */
    static RecyclerView laidOut(View page, int id) {
        RecyclerView list = (RecyclerView) page.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** Clicks a view of the page; idling lets ButterKnife's debouncing take the next click. */
    static void click(View page, int id) {
        page.findViewById(id).performClick();
        // Idling also runs handlers the click posted, so a toast or dialog raised that way can be
        // checked right after, as at the payment-method toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the main looper has due within the next millis (delayed posts). */
    static void later(long millis) {
        // Advances the shadow clock by millis and runs the messages that fall due. It is used
        // after clicks whose navigation is posted with a delay, as with the 200 ms wait before
        // PayFragment appears.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The dialog on show, once its confirm button reads confirm. */
    static View dialog(final String confirm) throws Exception {
        // The confirm-text check stops a dialog with a different button from matching. For
        // example, dialog("前去体验") keeps waiting while the failed-activation dialog reading 现在就去 is
        // still the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && confirm.equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dialog_base_Ok)));
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static Intent started() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // started activities in order. It returns null when none is queued, and callers would then
        // fail on the null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void toast(final String text) throws Exception {
        // Compares only the most recent toast, and exactly; an earlier toast with the same text
        // does not count.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static void seedCombo(String userId) {
        // One Combo record with comboId 31. Tests read its values back on screen: price 199 as the
        // total, oPrice 299 as 原价299 and validDay 90 as 套餐时长：90天.
        server.put(userId, "Combo", "{comboId:'31',name:'慢病套餐',price:'199',oPrice:'299',validDay:'90',"
                + "suitablePeople:'高血压人群',l1:'慢病康复'}");
    }

    @Test
    public void aPackageIsChosenFromTheListOrderedAndLeftUnpaid() throws Exception {
        // login returns the user id, which keys the seeded combo to this buyer.
        seedCombo(AreaJobs.login("buyer"));
        final Activity activity = open(MemberActivity.class, SerPackageMainFragment.class, null);
        final Fragment main = top(activity);
        final ViewPager pager = (ViewPager) main.getView().findViewById(R.id.viewPager);
        // Waits for the first pager page to be laid out with at least one row before later steps
        // tap it.
        waitFor(() -> pager.getChildCount() > 0 && laidOut(pager.getChildAt(0), R.id.recyclerView).getAdapter().getItemCount() > 0);
        // The next tab lists its own type only.
        waitFor(() -> pager.getChildCount() > 1 && laidOut(pager.getChildAt(1), R.id.recyclerView).findViewById(R.id.btn_serviceDetail) != null);
        // Tapping the first row of the first page opens the package's detail fragment.
        tapRow(laidOut(pager.getChildAt(0), R.id.recyclerView), 0);
        waitFor(() -> top(activity) instanceof SerPackageDetailFragment);
        View detail = top(activity).getView();
        assertEquals("慢病套餐", text(detail, R.id.tv_serviceName));
        assertEquals("原价299", text(detail, R.id.tv_originalPrice));
        // The click is followed by later(200) because the switch to PayFragment only happens once
        // the delayed post runs.
        detail.findViewById(R.id.tv_payRightNow).performClick();
        later(200);
        waitFor(() -> top(activity) instanceof PayFragment);
        View pay = top(activity).getView();
        assertEquals("慢病套餐", text(pay, R.id.tv_PriceName));
        assertEquals("199", text(pay, R.id.tv_TotalMoney));
        click(pay, R.id.ll_zhifubaoweixin);
        // Paying before a method is chosen only raises this toast. String.valueOf turns a missing
        // toast into "null", so the assertion fails cleanly.
        assertEquals("请选择支付方式", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // Choosing the Alipay row first makes the second pay click go through to billing.
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.ll_zhifubaoweixin);
        // Billing is a stand-in: the payment ends unpaid and offers to pay again.
        dialog("重新支付");
        // Dismissing the retry dialog lets the WeChat check below tell whether a new dialog
        // appears.
        ShadowDialog.getLatestDialog().dismiss();
        // WeChat isn't installed: its request goes out and nothing comes back paid.
        click(pay, R.id.rl_weixi);
        click(pay, R.id.ll_zhifubaoweixin);
        // idleFor(500) gives any WeChat result time to post. The asserts then confirm the page is
        // still PayFragment and the latest dialog, the one dismissed above, is not showing.
        idleFor(500);
        assertTrue(top(activity) instanceof PayFragment);
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theHomeEntryShowsAPackageAndAnUnknownOneOffersCustomerService() throws Exception {
        String userId = AreaJobs.login("home-visitor");
        seedCombo(userId);
        Bundle extras = new Bundle();
        // The from value HomePageFragment selects the home-entry path of the detail page, which
        // loads comboId 31 for this user.
        extras.putString("from", HomePageFragment.class.getSimpleName());
        extras.putString("comboId", "31");
        Activity activity = open(MemberActivity.class, SerPackageDetailFragment.class, extras);
        final View detail = top(activity).getView();
        waitFor(() -> "慢病套餐".equals(text(detail, R.id.tv_serviceName)));
        assertEquals("套餐时长：90天", text(detail, R.id.tv_dueDay));
        click(detail, R.id.tv_activateCard);
        // Activating from the detail page starts a new activity. Its FRAGMENT_KEY extra names
        // ActivationCardFragment and its id extra carries the combo id 31.
        Intent card = started();
        assertEquals(ActivationCardFragment.class.getName(), card.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals("31", card.getStringExtra("id"));

        // A merchant's code opens the same page and keeps the merchant for the orders that follow.
        Bundle scanned = new Bundle();
        // A from of ScanEwmFragment, with id and businessId extras, opens the same detail page by
        // the scanned-code path.
        scanned.putString("from", "ScanEwmFragment");
        scanned.putString("comboId", "31");
        scanned.putString("id", "m-9");
        scanned.putString("businessId", "shop-9");
        final View fromScan = top(open(MemberActivity.class, SerPackageDetailFragment.class, scanned)).getView();
        waitFor(() -> "慢病套餐".equals(text(fromScan, R.id.tv_serviceName)));
        SharedPreferencesHelp prefs = SharedPreferencesHelp.getInstance();
        // Two-level lookup: the value stored under businessUserId is itself a key, and that key
        // holds the businessId shop-9.
        assertEquals("shop-9", prefs.getString(prefs.getString("businessUserId", ""), ""));

        // A package not yet on offer can be neither paid nor activated.
        server.put(userId, "Combo", "{comboId:'32',name:'美体套餐(暂未开通)',price:'99'}");
        extras.putString("comboId", "32");
        final View closed = top(open(MemberActivity.class, SerPackageDetailFragment.class, extras)).getView();
        waitFor(() -> "美体套餐(暂未开通)".equals(text(closed, R.id.tv_serviceName)));
        click(closed, R.id.tv_payRightNow);
        assertEquals("暂未开通,敬请期待", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));

        // No combo 404 is seeded, so the detail load fails and a dialog offering customer service
        // appears on opening, with no click needed.
        extras.putString("comboId", "404");
        open(MemberActivity.class, SerPackageDetailFragment.class, extras);
        View offer = dialog("现在就去");
        assertEquals("套餐失效，去联系客服吐槽", text(offer, R.id.content));
    }

    @Test
    public void aServiceCardIsActivatedOnceAndWrongOrEmptyCodesAreRefused() throws Exception {
        String userId = AreaJobs.login("card-holder");
        // The activation code VIP-2026 grants a service of combo 31 with comboNumber 3, shown
        // later as X3.
        server.put(userId, "VipCode", "{number:'VIP-2026',type:'1',name:'上门护理',comboId:'31',comboName:'慢病套餐',"
                + "comboItemId:'311',comboNumber:'3'}");
        Activity activity = open(MemberActivity.class, ActivationCardFragment.class, null);
        View page = top(activity).getView();
        // An empty code field is refused with a toast before any lookup.
        click(page, R.id.btn_activation);
        toast("需输入激活码后才能激活");
        ((EditText) page.findViewById(R.id.edt_activationNumber)).setText("VIP-0000");
        // An unknown code gets the failure dialog. It is dismissed so the next dialog() call waits
        // for a fresh dialog.
        click(page, R.id.btn_activation);
        assertEquals("邀请码激活失败，去联系客服解决", text(dialog("现在就去"), R.id.content));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) page.findViewById(R.id.edt_activationNumber)).setText("VIP-2026");
        click(page, R.id.btn_activation);
        View done = dialog("前去体验");
        assertEquals("恭喜！邀请码成功激活！", text(done, R.id.content));
        // Confirming the success dialog starts MemServiceFragment and finishes the activation
        // activity.
        click(done, R.id.dialog_base_Ok);
        Intent services = started();
        assertEquals(MemServiceFragment.class.getName(), services.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertTrue(activity.isFinishing());
        // The card's service is now held: listed under its package and booked from there.
        final Activity held = org.robolectric.Robolectric.buildActivity(MemberActivity.class, services).setup().get();
        final View list = top(held).getView();
        waitFor(() -> laidOut(list, R.id.recyclerView).findViewById(R.id.tv_left) != null);
        assertEquals("X3", text(laidOut(list, R.id.recyclerView), R.id.tv_right2));
        // Tapping this row opens WorkOrderFragment, the booking page for the held service.
        tapRow(laidOut(list, R.id.recyclerView), 2);
        waitFor(() -> top(held) instanceof WorkOrderFragment);
        // The card is used up.
        activity = open(MemberActivity.class, ActivationCardFragment.class, null);
        page = top(activity).getView();
        ((EditText) page.findViewById(R.id.edt_activationNumber)).setText("VIP-2026");
        click(page, R.id.btn_activation);
        dialog("现在就去");
    }

    @Test
    public void aDoctorIsChosenByKindBookedAndLeftUnpaid() throws Exception {
        String userId = AreaJobs.login("patient");
        // One kind, 心内科, listing one doctor; the kind row shows that doctor's name.
        server.put(userId, "FamousDoctorKind", "{proKindName:'心内科',doctorList:[{name:'王医生'}]}");
        server.put(userId, "FamousDoctor", "{id:'71',name:'王医生',proKindName:'心内科',honorary:'主任医师',"
                + "price:'50',address:'一院三楼',visitingTime:'周一上午'}");
        final Activity activity = open(DoctorAppoinActivity.class, DoctorAppointmentFragment.class, null);
        final View kinds = top(activity).getView();
        waitFor(() -> laidOut(kinds, R.id.rv_doct_appoin).findViewById(R.id.tv_doctor_type_title) != null);
        assertEquals("王医生", text(laidOut(kinds, R.id.rv_doct_appoin), R.id.tv_item_doctor_name1));
        tapRow(laidOut(kinds, R.id.rv_doct_appoin), 0);
        waitFor(() -> top(activity) instanceof DoctorQuickAppoinFragment);
        final View doctors = top(activity).getView();
        // The count text is built from the single FamousDoctor record: 目前有1位专家.
        waitFor(() -> "目前有1位专家".equals(text(doctors, R.id.tv_known_type_total)));
        tapRow(laidOut(doctors, R.id.rv_known_type_list), 0);
        waitFor(() -> top(activity) instanceof DoctorInfoFragment);
        final View info = top(activity).getView();
        // The price 50 is shown as ¥ 50 and the address as given.
        waitFor(() -> "¥ 50".equals(text(info, R.id.tv_doctor_info_cost)));
        assertEquals("一院三楼", text(info, R.id.tv_doctor_info_place_detail));
        click(info, R.id.btn_doctor_info_pay);
        waitFor(() -> top(activity) instanceof PayFragment);
        View pay = top(activity).getView();
        // The payment label joins the doctor's name, honorary title and 预约 with spaces.
        assertEquals("王医生 主任医师 预约", text(pay, R.id.tv_PriceName));
        click(pay, R.id.rl_zhifubao);
        click(pay, R.id.ll_zhifubaoweixin);
        // As with packages, paying by Alipay ends in the retry dialog.
        dialog("重新支付");
    }

    @Test
    public void doctorsAreSearchedByName() throws Exception {
        String userId = AreaJobs.login("searcher");
        server.put(userId, "FamousDoctor", "{id:'72',name:'李医生',honorary:'副主任医师'}");
        final Activity activity = open(DoctorAppoinActivity.class, DoctorAppointmentFragment.class, null);
        click(top(activity).getView(), R.id.tv_search_doctor);
        waitFor(() -> top(activity) instanceof SearchDoctorFragment);
        final View page = top(activity).getView();
        // Searching with an empty field is refused with a toast.
        click(page, R.id.tv_search_doctor_anniu);
        toast("请输入专家名字");
        ((EditText) page.findViewById(R.id.et_input_doctor)).setText("李");
        click(page, R.id.tv_search_doctor_anniu);
        waitFor(() -> laidOut(page, R.id.rc_search_doctor).findViewById(R.id.tv_search_doctor_name) != null);
        assertEquals("副主任医师", text(laidOut(page, R.id.rc_search_doctor), R.id.tv_search_doctor_hornor));
        tapRow(laidOut(page, R.id.rc_search_doctor), 0);
        waitFor(() -> top(activity) instanceof DoctorInfoFragment);
        final View info = top(activity).getView();
        waitFor(() -> "李医生".equals(text(info, R.id.tv_doctor_info_name)));
        // Going back returns to the search fragment, so the same page view is reused for the
        // second search.
        activity.onBackPressed();
        ((EditText) page.findViewById(R.id.et_input_doctor)).setText("赵");
        click(page, R.id.tv_search_doctor_anniu);
        // 赵 matches nothing. Absence can't be waited for, so the test idles 300 ms and then checks
        // that the adapter's data is empty.
        idleFor(300);
        assertTrue(((com.chad.library.adapter.base.BaseQuickAdapter) laidOut(page, R.id.rc_search_doctor).getAdapter()).getData().isEmpty());
    }

    @Test
    public void aConsultTakesOneUseAndOpensTheChat() throws Exception {
        String userId = AreaJobs.login("consulter");
        // One consult use (comboNumber 1) for comboItemId 311 under combo 31, with two experts
        // attached to that combo.
        server.put(userId, "UserVipServe", "{type:'2',name:'慢病咨询',comboId:'31',comboItemId:'311',comboNumber:'1'}");
        server.put(userId, "ComboOrgUserByComboId", "{comboId:'31',realName:'陈医生',type:'内科',huanxinUserName:'doc-chen'}");
        server.put(userId, "ComboOrgUserByComboId", "{comboId:'31',realName:'周医生',type:'外科',huanxinUserName:'doc-zhou'}");
        Bundle extras = new Bundle();
        // The extras id 311 and comboid 31 match the seeded service and experts.
        extras.putString("id", "311");
        extras.putString("code", "1");
        extras.putString("comboid", "31");
        Activity activity = open(DiseaseConsultActivity.class, DiseaseConslutFragment.class, extras);
        final View page = top(activity).getView();
        waitFor(() -> laidOut(page, R.id.rcy_disease_consult).getAdapter().getItemCount() >= 2);
        tapRow(laidOut(page, R.id.rcy_disease_consult), 0);
        // peekNextStartedActivity leaves the intent queued, so started() right after still returns
        // it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = started();
        assertEquals(CustomServerChatActivity.class.getName(), chat.getComponent().getClassName());
        // The one use is gone: another expert is refused, the same one within a day is not charged.
        tapRow(laidOut(page, R.id.rcy_disease_consult), 1);
        toast("服务次数已用完");
        tapRow(laidOut(page, R.id.rcy_disease_consult), 0);
        assertEquals(CustomServerChatActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void thePhysicalPackageIsShownAndBookedThroughCustomerService() throws Exception {
        String userId = AreaJobs.login("examinee");
        // The item's HTML content is loaded into the WebView with loadDataWithBaseURL, and the
        // shadow records the data passed.
        server.put(userId, "PhysicalItem", "{content:'<p>血常规</p>'}");
        Activity activity = open(PhysicalComActivity.class, PhysicalComFragment.class, null);
        final WebView web = (WebView) top(activity).getView().findViewById(R.id.wv_information);
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertEquals("<p>血常规</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
        // No advisor on duty yet.
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        // The effect of the title-bar click is posted with a delay, so 300 ms of looper time is
        // run before waiting for the dialog.
        later(300);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && "客服系统升级中...".equals(text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content)));
        // Seeding an advisor first, then dismissing and clicking again, turns the same button into
        // opening the chat.
        server.put(userId, "CustomerUser", "{huanxinUserName:'service-1',realName:'客服小王'}");
        ShadowDialog.getLatestDialog().dismiss();
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        later(300);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent chat = started();
        assertEquals(CustomServerChatActivity.class.getName(), chat.getComponent().getClassName());
        Activity service = org.robolectric.Robolectric.buildActivity(CustomServerChatActivity.class, chat).setup().get();
        // The chat fragment receives the advisor's huanxinUserName as its userId argument.
        assertEquals("service-1", top(service).getArguments().getString("userId"));
        assertTrue(top(service) instanceof com.galrenex.lifeguardian.business.vip.chat.ServerChartFragment);
    }

    @Test
    public void workOrdersAreListedAndAUsedUpServiceIsNotBooked() throws Exception {
        String userId = AreaJobs.login("worker");
        server.put(userId, "WorkOrder", "{appoinDate:'2026-12-20',comboItemName:'上门体检',comboItemId:'7'}");
        Bundle extras = new Bundle();
        extras.putString("id", "7");
        extras.putString("userName", "上门体检");
        // A count of 0 marks the service as used up, so booking from the title bar only shows a
        // dialog.
        extras.putString("count", "0");
        extras.putString("comboid", "3");
        Activity activity = open(MineActivity.class, WorkOrderFragment.class, extras);
        final View page = top(activity).getView();
        waitFor(() -> laidOut(page, R.id.rcy_order_notes).findViewById(R.id.tv_date) != null);
        assertEquals("2026-12-20", text(laidOut(page, R.id.rcy_order_notes), R.id.tv_date));
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        assertEquals("服务次数已用完,暂不提供预约服务",
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.content));
        // The page stays on WorkOrderFragment after the refusal.
        assertTrue(top(activity) instanceof WorkOrderFragment);
    }

    @Test
    public void theMemberHubShowsTheServicesHeldAndOpensThem() throws Exception {
        String userId = AreaJobs.login("member");
        // Only types 3 and 4 are held, so the doctor-appointment and physical items show while the
        // disease-consult item stays gone.
        server.put(userId, "UserVipServe", "{name:'预约医生',comboId:'31',comboName:'慢病套餐',type:'3'}");
        server.put(userId, "UserVipServe", "{name:'体检',comboId:'31',comboName:'慢病套餐',type:'4'}");
        Activity activity = open(MineActivity.class, MemSerFragment.class, null);
        final View page = top(activity).getView();
        waitFor(() -> page.findViewById(R.id.item_doctor_appointment).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page.findViewById(R.id.item_phyical_com).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.item_disease_consult).getVisibility());
        click(page, R.id.item_doctor_appointment);
        // The doctor item starts DoctorAppoinActivity directly, while the physical item starts an
        // activity whose FRAGMENT_KEY names PhysicalComFragment.
        assertEquals(DoctorAppoinActivity.class.getName(), started().getComponent().getClassName());
        click(page, R.id.item_phyical_com);
        assertEquals(PhysicalComFragment.class.getName(), started().getStringExtra(BaseActivity.FRAGMENT_KEY));

        // A user with no seeded services gets the empty view instead.
        AreaJobs.login("no-member");
        final View none = top(open(MineActivity.class, MemSerFragment.class, null)).getView();
        waitFor(() -> none.findViewById(R.id.empty_mem_vip).getVisibility() == View.VISIBLE);
    }
}
