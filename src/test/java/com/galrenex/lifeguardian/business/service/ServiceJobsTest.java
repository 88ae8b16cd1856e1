/*
 * Drives the app's service screens end to end under Robolectric, against a BackendServer that
 * AreaJobs starts once for the whole class and stops afterwards. Each test logs in under its own
 * user name and seeds that user's data with server.put. It then opens a screen through AreaJobs or
 * Robolectric, taps views, and waits on AreaJobs.waitFor until lists, fragments, toasts or started
 * intents reach the expected state. The static helpers find views by adapter class or by shown
 * text, lay out the window so RecyclerView rows exist, and turn the last started intent into a
 * running activity, so one flow can be followed across activities. The chat tests also sign in to
 * EMClient directly to put messages into a conversation before the chat screen opens.
 */
package com.galrenex.lifeguardian.business.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.cityselection.db.DBManager;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.order.model.OrderCodeUtil;
import com.galrenex.lifeguardian.business.order.view.Evaluate_ServiceAdvisory_Fragment;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.Order_Line_Down_Buy_Fragment;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.service.adapter.HealthLessonMainAdapter;
import com.galrenex.lifeguardian.business.service.adapter.ServiceListAdapter;
import com.galrenex.lifeguardian.business.service.chat.model.GetLessonSettingDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.GroupChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatActivity;
import com.galrenex.lifeguardian.business.service.chat.view.GroupChatDetailFragment;
import com.galrenex.lifeguardian.business.service.chat.view.SingleChatActivity;
import com.galrenex.lifeguardian.business.service.model.ConsultServeBean;
import com.galrenex.lifeguardian.business.service.model.LessonServeBean;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthLessonMainFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthPreserveMuseumFragment;
import com.galrenex.lifeguardian.business.service.serviceview.PayTypeFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceInstitutionFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.customview.CustomTitleBar;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.service.InitService;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The service screens of the 服务 tab, driven against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {
    /**
     * Shared by every test; set once in up and stopped in down, so tests keep their data apart
     * only by logging in under distinct user names.
     */
    private static BackendServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void down() {
        server.stop();
        // Removes the lifeguardian.server system property as well, so it does not outlive this
        // class's server.
        System.clearProperty("lifeguardian.server");
    }

    /**
     * Filter options returned for ServeCondition, which the list tests seed before opening a list
     * screen: one type with one secondary type, one price area of 0-100 (the same range the
     * price-area test passes in) and one distance.
     */
    static final String CONDITION = "{'type':[{'name':'中医','code':'12','secondaryServe':[{'name':'推拿','code':'121'}]}],"
            + "'price':[{'name':'100以下','priceArea':'0-100'}],'distance':[{'distanceArea':'5'}]}";

    /**
     * Builds a consult row as JSON in which only id, name and price vary. The fixed monthPrice of
     * 90 is what the monthly test expects to pay, and huanxinUserName matches the doc77 account
     * the chat tests send from. The text ends in its only closing brace, which the engineer test
     * relies on when it appends a field with replace.
     */
    static String consult(String id, String name, String price) {
        return "{'id':'" + id + "','realName':'" + name + "','price':'" + price + "','monthPrice':'90','yearPrice':'900',"
                + "'score':'4','userId':'77','code':'1','projectCode':'11','type':'健康咨询','huanxinUserName':'doc77'}";
    }

    /** The list in root whose adapter is of the given class. */
    static RecyclerView list(View root, Class<?> adapter) {
        // Depth-first with the root before its children: the first match in child order wins, and
        // null comes back when no RecyclerView in the tree has an adapter of that class. A
        // RecyclerView whose adapter doesn't match is still searched, since it is a ViewGroup too.
        if (root instanceof RecyclerView && adapter.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = list(((ViewGroup) root).getChildAt(i), adapter);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void layout(View v) {
        // Measures and lays out the tree at an exact 1080x1920 so RecyclerViews bind their visible
        // rows; getChildAt on a list and row taps need this after data arrives or after a tab
        // swaps the content.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Builds the activity last started from the given one, as the system would. */
    static Activity next(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, unlike
        // peekNextStartedActivity, which the tests poll first; a second call therefore sees the
        // next intent, not this one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        try {
            @SuppressWarnings("unchecked")
            Class<Activity> c = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
            // setup runs the activity through create, start, post-create, resume and visible, so
            // the returned activity already shows its views.
            return Robolectric.buildActivity(c, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A tap; ButterKnife takes the next tap only after the main looper has run. */
    static void click(View v) {
        v.performClick();
        // Idling runs whatever the click posted to the main looper before the test reads any
        // result.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if no
        // view has that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void consultIsChosenOrderedAndLeftUnpaid() throws Exception {
        // The returned value keys all server data this test seeds for its user.
        String me = AreaJobs.login("consulter");
        server.put(me, "ServeCondition", CONDITION);
        // Two puts under one key give two rows, which is why the wait below asks for at least two
        // items.
        server.put(me, "Consult", consult("501", "王医生", "30"));
        server.put(me, "Consult", consult("502", "李医生", "40"));
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthConsultFragment.class, null);
        final RecyclerView consults = list(activity.findViewById(R.id.content),
                com.galrenex.lifeguardian.business.service.adapter.HealthConsultMainAdapter.class);
        AreaJobs.waitFor(() -> consults.getAdapter().getItemCount() >= 2);
        // a search for 李 lists 李医生 alone
        TextView search = (TextView) activity.findViewById(R.id.et_registerPwd);
        search.setText("李");
        // The search is fired through the editor's search action after the text is set; the list
        // then narrows from two rows to the one matching name.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) consults.getAdapter()).getData().size() == 1);
        // Rows must be laid out before tapRow can tap the first one.
        layout(activity.getWindow().getDecorView());
        AreaJobs.tapRow(consults, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof HealthConsultDetailFragment);
        View detail = AreaJobs.top(activity).getView();
        assertEquals("李医生", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());

        // With no charge type picked, the price button orders at the consult's own price, so the
        // payment screen is expected to show 40, the price of the second consult.
        detail.findViewById(R.id.tvConsultPrice).performClick();
        // peek leaves the intent queued so that next can consume it.
        AreaJobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity pay = next(activity);
        assertTrue(AreaJobs.top(pay) instanceof PayTypeFragment);
        assertEquals("40", text(pay, R.id.tv_TotalMoney));
        // Paying before any method is chosen only shows a toast asking for one.
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        click(pay.findViewById(R.id.rl_zhifubao));
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        // With a method chosen, the payment is attempted and the test waits for the failure toast;
        // the dialog shown after it leads on to the order list.
        AreaJobs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // 查看订单: the order lists the consult bought, with its price
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Cancel));
        // The order screen is started from the payment activity, not from the list activity.
        final Activity orders = next(pay);
        final RecyclerView rows = (RecyclerView) orders.findViewById(R.id.rcy_order);
        // Exactly one order is expected: the one created for this consult.
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) rows.getAdapter()).getData().size() == 1);
        layout(orders.getWindow().getDecorView());
        assertEquals("李医生", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_serveName)).getText().toString());
        assertEquals("总价: ￥40", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
    }

    @Test
    public void lessonIsChosenAndOrderedForPayment() throws Exception {
        String me = AreaJobs.login("learner");
        server.put(me, "ServeCondition", CONDITION);
        server.put(me, "Lesson", "{'id':'701','name':'太极入门','price':'50','descript':' 每周两次 ','userCount':'12',"
                + "'courseTime':[{'week':'2','startTime':'19:00'}],'org':{'orgName':'康乐中心','orgId':'801'},"
                + "'banner':['http://127.0.0.1/none.jpg'],'code':'2','projectCode':'13','huanxinUserName':'grp701'}");
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthLessonMainFragment.class, null);
        final RecyclerView lessons = list(activity.findViewById(R.id.content), HealthLessonMainAdapter.class);
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) lessons.getAdapter()).getData().size() >= 1);
        layout(activity.getWindow().getDecorView());
        AreaJobs.tapRow(lessons, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof HealthLessonDetailFragment);
        View detail = AreaJobs.top(activity).getView();
        assertEquals("太极入门", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        // The description is seeded with a space on each side and is expected here without them.
        assertEquals("每周两次", ((TextView) detail.findViewById(R.id.tvDescription)).getText().toString());
        assertEquals("康乐中心", ((TextView) detail.findViewById(R.id.tvOrgName)).getText().toString());

        // tvLive acts as the buy button: with the lesson not yet bought it leads to payment,
        // whereas in the bought-lesson test it opens the group chat.
        AreaJobs.tap(activity, detail.findViewById(R.id.tvLive));
        AreaJobs.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Activity pay = next(activity);
        assertTrue(AreaJobs.top(pay) instanceof PayTypeFragment);
        // The payment screen names the lesson and charges its price of 50.
        assertEquals("太极入门", text(pay, R.id.tv_PriceName));
        assertEquals("50", text(pay, R.id.tv_TotalMoney));
    }

    @Test
    public void aPriceAreaListsOnlyTheLessonsPricedInIt() throws Exception {
        String me = AreaJobs.login("saver-learner");
        server.put(me, "ServeCondition", CONDITION);
        // One lesson at 50 and one at 150; with the price area 0-100 only the first fits.
        server.put(me, "Lesson", "{'id':'711','name':'太极入门','price':'50'}");
        server.put(me, "Lesson", "{'id':'712','name':'瑜伽进阶','price':'150'}");
        Bundle args = new Bundle();
        // priceArea is passed as a fragment argument, so the list asks for that range from its
        // first load.
        args.putString("priceArea", "0-100");
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthLessonMainFragment.class, args);
        final RecyclerView lessons = list(activity.findViewById(R.id.content), HealthLessonMainAdapter.class);
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) lessons.getAdapter()).getData().size() >= 1);
        // The wait accepts one or more rows; this asserts that exactly one came, and the next line
        // that it is the lesson at 50.
        assertEquals(1, ((BaseQuickAdapter) lessons.getAdapter()).getData().size());
        assertEquals("50", ((LessonServeBean) ((BaseQuickAdapter) lessons.getAdapter()).getData().get(0)).getPrice());
    }

    /**
     * Detail of a visit combo with two combos: 601 at 99 with one details line, and 602 at 139
     * with two. It also holds one engineer (userId 88), one comment and one recommended visit
     * service. The top-level id is the first 'id':'601' in the text, which replaceFirst rewrites
     * in the combo-by-id test.
     */
    static final String COMBO = "{'id':'601','name':'推拿套餐','orgName':'康乐中心','score':'4.5','price':'99','marketPrice':'120',"
            + "'banner':[],'address':'中山路1号','purchaseNotes':'<p>须知</p>','detail':'<p>详情</p>','latitude':'23.1','longitude':'113.3',"
            + "'combo':[{'id':'601','comboName':'60分钟','price':'99','marketPrice':'120','details':[{'name':'推拿','unit':'1次'}]},"
            + "{'id':'602','comboName':'90分钟','price':'139','marketPrice':'160','details':[{'name':'推拿','unit':'1次'},{'name':'足浴','unit':'1次'}]}],"
            + "'orgUser':[{'userId':'88','realName':'张师傅'}],'serveComment':{'comment':[{'realName':'李','score':'5'}]},"
            + "'visitServe':[{'id':'603','name':'足浴','price':'59','marketPrice':'80','distance':'900','score':'4'}]}";

    @Test
    public void visitServiceIsChosenAndBoughtWithAnEngineer() throws Exception {
        String me = AreaJobs.login("visitor");
        server.put(me, "ServeCondition", CONDITION);
        // Two visit services that differ in code; opened with the visit code, only one row is
        // expected, so the list is narrowed by the code argument.
        server.put(me, "VisitServe", "{'id':'601','name':'推拿套餐','price':'99','marketPrice':'120','projectCode':'12','distance':'1500','score':'4','code':'3'}");
        server.put(me, "VisitServe", "{'id':'604','name':'到店推拿','price':'79','projectCode':'12','distance':'800','score':'4','code':'2'}");
        server.put(me, "VisitComboDetail", COMBO);
        Bundle args = new Bundle();
        args.putString("code", OrderCodeUtil.getVisitSVCode());
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthPreserveFragment.class, args);
        // The title bar shows the visit-service title, chosen by the code argument.
        assertEquals("上门服务", ((CustomTitleBar) AreaJobs.top(activity).getView().findViewById(R.id.titleBar)).getTitle());
        final RecyclerView services = list(activity.findViewById(R.id.content), ServiceListAdapter.class);
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) services.getAdapter()).getData().size() == 1);
        layout(activity.getWindow().getDecorView());
        // The raw distance of 1500 is expected to show as 1.50km.
        assertEquals("1.50km", ((TextView) services.getChildAt(0).findViewById(R.id.tvDistance)).getText().toString());
        AreaJobs.tapRow(services, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof HealthPreserveMuseumFragment);
        final View museum = AreaJobs.top(activity).getView();
        // The combo detail loads after the fragment appears, so the name is polled rather than
        // read at once.
        AreaJobs.waitFor(() -> "推拿套餐".equals(((TextView) museum.findViewById(R.id.tvName)).getText().toString()));
        assertEquals("4.5分", ((TextView) museum.findViewById(R.id.tvScore)).getText().toString());
        // One row before any combo is picked, matching the single details entry of the first
        // combo.
        assertEquals(1, ((ViewGroup) museum.findViewById(R.id.llAddFormMeal)).getChildCount());

        // the comment and recommendation tabs
        click(museum.findViewById(R.id.llJudge));
        // The comment tab lists the one serveComment entry.
        assertEquals(1, ((RecyclerView) museum.findViewById(R.id.rcyJudge)).getAdapter().getItemCount());
        click(museum.findViewById(R.id.llRecommend));
        // The recommend tab lists the one visitServe entry, and switching to it takes the comment
        // list out of the view tree.
        assertEquals(1, ((BaseQuickAdapter) ((RecyclerView) museum.findViewById(R.id.rcyRecommend)).getAdapter()).getData().size());
        assertNull(museum.findViewById(R.id.rcyJudge));
        // no engineer chosen yet
        click(museum.findViewById(R.id.tvBuyNow));
        // Buying before an engineer is chosen stops at a toast asking for one.
        assertEquals("请选择服务师", ShadowToast.getTextOfLatestToast());
        // Laid out again because the tab switches changed the views.
        layout(activity.getWindow().getDecorView());
        RecyclerView meals = (RecyclerView) museum.findViewById(R.id.rcySetMeal);
        // Row 1 is the 90-minute combo, so the total becomes 139.0 and its two details lines fill
        // the rows below.
        AreaJobs.tapRow(meals, 1);
        assertEquals("139.0", ((TextView) museum.findViewById(R.id.tvTotalPrice)).getText().toString());
        assertEquals(2, ((ViewGroup) museum.findViewById(R.id.llAddFormMeal)).getChildCount());
        // Row 0 of the engineer list is the only orgUser, userId 88.
        AreaJobs.tapRow((RecyclerView) museum.findViewById(R.id.rcyService), 0);
        click(museum.findViewById(R.id.tvBuyNow));
        // The buy intent carries the target fragment name plus the engineer, the combo name and
        // the combo price as extras.
        Intent buy = shadowOf(activity).getNextStartedActivity();
        assertEquals(Order_Line_Down_Buy_Fragment.class.getName(), buy.getStringExtra(BaseActivity.FRAGMENT_KEY));
        assertEquals("88", buy.getStringExtra("userId"));
        assertEquals("90分钟", buy.getStringExtra("mealType"));
        assertEquals("139.0", buy.getStringExtra("format"));
    }

    /**
     * Lesson JSON reused by several tests. Its id 701 and its group id grp701 are what the
     * bought-lesson test expects in the group chat data, and its price of 50 is fully covered by a
     * 50 coupon.
     */
    static final String LESSON = "{'id':'701','name':'太极入门','price':'50','descript':'每周两次','userCount':'12','remark':'入门',"
            + "'courseTime':[{'week':'2','startTime':'19:00'}],'org':{'orgName':'康乐中心','orgId':'801'},"
            + "'banner':['http://127.0.0.1/none.jpg'],'code':'2','projectCode':'13','huanxinUserName':'grp701'}";

    @Test
    public void institutionIsOpenedWithItsServicesAndPhone() throws Exception {
        String me = AreaJobs.login("institution");
        // Store lists one institution; StoreDetail holds its about text, address, phone and
        // services, with one consult and one lesson.
        server.put(me, "Store", "{'orgId':'801','orgName':'康乐中心'}");
        server.put(me, "StoreDetail", "{'orgId':'801','orgName':'康乐中心','about':'社区中心','personNum':'30','address':'中山路1号',"
                + "'phone':'020123','latitude':23.1,'longitude':113.3,'consultServe':[" + consult("501", "王医生", "30")
                + "],'lessonServe':[" + LESSON + "],'healthServe':[],'homeBasedCareServe':[]}");
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, ServiceInstitutionFragment.class, null);
        final RecyclerView orgs = (RecyclerView) activity.findViewById(R.id.rcyServiceIns);
        AreaJobs.waitFor(() -> ((BaseQuickAdapter) orgs.getAdapter()).getData().size() == 1);
        layout(activity.getWindow().getDecorView());
        AreaJobs.tapRow(orgs, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof ServiceInstitutionDetailFragment);
        final View detail = AreaJobs.top(activity).getView();
        AreaJobs.waitFor(() -> "社区中心".equals(((TextView) detail.findViewById(R.id.tvAgencyAbout)).getText().toString()));
        assertEquals("中山路1号", ((TextView) detail.findViewById(R.id.tvAgencyPlace)).getText().toString());
        // rcyProject holds the services of the selected tab; the first tab shows the one consult.
        RecyclerView services = (RecyclerView) detail.findViewById(R.id.rcyProject);
        assertEquals(1, ((BaseQuickAdapter) services.getAdapter()).getData().size());

        // A plain performClick with no idling, since the dial intent is read straight after.
        detail.findViewById(R.id.imagePhone).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone field is expected as a tel: URI on an ACTION_DIAL intent.
        assertEquals("tel:020123", dial.getData().toString());

        // the lesson tab lists the lesson, which opens its detail
        TabLayout tabs = (TabLayout) detail.findViewById(R.id.tabLayout);
        // Tab 1 switches the same rcyProject list over to the lessons, so the services variable
        // still points at the right view.
        tabs.getTabAt(1).select();
        layout(activity.getWindow().getDecorView());
        assertEquals("太极入门", ((TextView) services.getChildAt(0).findViewById(R.id.tvClassName)).getText().toString());
        AreaJobs.tapRow(services, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof HealthLessonDetailFragment);
    }

    @Test
    public void engineerIsShownFromTheConsultHeaderWithHisServices() throws Exception {
        String me = AreaJobs.login("engineer");
        // replace turns the consult's only closing brace into one preceded by an empty comment
        // array, so the consult carries 'comment':[].
        server.put(me, "ServeUserDetail", "{'realName':'王医生','professionalName':'主治医师','orgName':'康乐中心','expertField':'针灸',"
                + "'about':'从医十年','consultServe':[" + consult("501", "王医生", "30").replace("}", ",'comment':[]}")
                + "],'lessonServe':[" + LESSON + "],'healthServe':[],'homeBasedCareServe':[]}");
        Bundle args = new Bundle();
        // Gson turns the consult JSON into the bean that the detail fragment reads from its
        // SerializableBean argument.
        args.putSerializable("SerializableBean", new com.google.gson.Gson().fromJson(consult("501", "王医生", "30"), ConsultServeBean.class));
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthConsultDetailFragment.class, args);
        // llHeadGo is the doctor header; tapping it opens the engineer screen.
        AreaJobs.tap(activity, AreaJobs.top(activity).getView().findViewById(R.id.llHeadGo));
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof ServiceEngineerDetailFragment);
        final View engineer = AreaJobs.top(activity).getView();
        AreaJobs.waitFor(() -> "从医十年".equals(((TextView) engineer.findViewById(R.id.tvAbout)).getText().toString()));
        // The title is expected as the professionalName value followed by a space and a further
        // grade text.
        assertEquals("主治医师 三级", ((TextView) engineer.findViewById(R.id.tvProfessionalName)).getText().toString());
        assertEquals("针灸", ((TextView) engineer.findViewById(R.id.tvGoodAt)).getText().toString());
        RecyclerView services = (RecyclerView) engineer.findViewById(R.id.rcyProject);
        layout(activity.getWindow().getDecorView());
        // Row 0 of the engineer's list is his consult.
        AreaJobs.tapRow(services, 0);
        AreaJobs.waitFor(() -> AreaJobs.top(activity) instanceof HealthConsultDetailFragment);
        // opened from the engineer, the header no longer leads back to him
        assertTrue(!AreaJobs.top(activity).getView().findViewById(R.id.llHeadGo).isEnabled());
    }

    @Test
    public void serviceTabShowsTheIndexAndOpensEachService() throws Exception {
        String me = AreaJobs.login("service-tab");
        // Index holds one entry for each home list, so each of the four lists below is expected to
        // show exactly one item.
        server.put(me, "Index", "{'banner':[{'image':'http://127.0.0.1/b.jpg','custom':'serveLessonUI'}],'lesson':[" + LESSON
                + "],'consult':[" + consult("501", "王医生", "30") + "],'visitServe':[{'id':'601','name':'推拿套餐','price':'99',"
                + "'marketPrice':'120','distance':'0','score':'4'}],'org':[{'orgId':'801','orgName':'康乐中心'}]}");
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // rbtn_4 selects the service tab, which loads the index.
        main.findViewById(R.id.rbtn_4).performClick();
        AreaJobs.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rcyConsult)).getAdapter().getItemCount() == 1);
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rcyClass)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rcyRecommend)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.rcyInsRe)).getAdapter().getItemCount());
        layout(main.getWindow().getDecorView());

        // the four service entries: consult, lessons, visit and store services
        RecyclerView entries = (RecyclerView) main.findViewById(R.id.rcyServiceIns);
        // Parallel arrays indexed by entry row: the expected fragment and code extra for each
        // entry. Visit and store services share HealthPreserveFragment and differ only by code,
        // while the first two entries pass no code.
        String[] screens = {HealthConsultFragment.class.getName(), HealthLessonMainFragment.class.getName(),
                HealthPreserveFragment.class.getName(), HealthPreserveFragment.class.getName()};
        String[] codes = {null, null, OrderCodeUtil.getVisitSVCode(), OrderCodeUtil.getStoreSVCode()};
        for (int i = 0; i < 4; i++) {
            AreaJobs.tapRow(entries, i);
            // Each tap's intent is taken off the queue, so the next pass of the loop reads its
            // own.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ServiceMainActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(screens[i], started.getStringExtra(BaseActivity.FRAGMENT_KEY));
            assertEquals(codes[i], started.getStringExtra("code"));
        }
        AreaJobs.tapRow((RecyclerView) main.findViewById(R.id.rcyConsult), 0);
        Intent consult = shadowOf(main).getNextStartedActivity();
        assertEquals(HealthConsultDetailFragment.class.getName(), consult.getStringExtra(BaseActivity.FRAGMENT_KEY));
        // The consult row passes its whole bean as a Serializable extra.
        assertEquals("王医生", ((ConsultServeBean) consult.getSerializableExtra("SerializableBean")).getRealName());
        AreaJobs.tapRow((RecyclerView) main.findViewById(R.id.rcyInsRe), 0);
        Intent org = shadowOf(main).getNextStartedActivity();
        assertEquals(ServiceInstitutionDetailFragment.class.getName(), org.getStringExtra(BaseActivity.FRAGMENT_KEY));
        // The institution row passes only the org id.
        assertEquals("801", org.getStringExtra("id"));
        AreaJobs.tapRow((RecyclerView) main.findViewById(R.id.rcyRecommend), 0);
        // The recommended row passes the visit service's id.
        assertEquals("601", shadowOf(main).getNextStartedActivity().getStringExtra("id"));
    }

    @Test
    public void aCityPickedOnTheCityScreenReachesTheServiceTab() throws Exception {
        AreaJobs.login("city-picker");
        // what the app starts first (the map SDK, the area database in the app's data folder)
        assertTrue(new File(DBManager.DB_PATH).isDirectory() || new File(DBManager.DB_PATH).mkdirs());
        // create, then startCommand with flags 0 and start id 1, so the service's start work runs
        // before MainActivity is built.
        Robolectric.buildService(InitService.class).create().startCommand(0, 1);
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.rbtn_4));
        click(main.findViewById(R.id.ll_city));
        final Activity cities = next(main);
        final RecyclerView hot = (RecyclerView) cities.findViewById(R.id.recycler_view_hot_city);
        // Eleven hot cities are expected; row 10 is the last of them.
        AreaJobs.waitFor(() -> hot.getAdapter().getItemCount() == 11);
        AreaJobs.tapRow(hot, 10);
        // Picking a city finishes the city screen, and the pick then shows on the service tab's
        // city label.
        AreaJobs.waitFor(cities::isFinishing);
        assertEquals("重庆市", text(main, R.id.tv_city));
    }

    /** Whether a text view under root shows text. */
    static boolean shows(View root, String text) {
        // Matches exact text only; the whole subtree is searched, and the first hit returns true.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static void imLogin(String user) {
        // Logging out first makes the login start with no session, whichever account was signed in
        // before.
        EMClient.getInstance().logout(true);
        EMClient.getInstance().login(user, "pw", new EMCallBack() {
            public void onSuccess() { }
            // A failed login fails the run by throwing from the callback.
            public void onError(int code, String error) { throw new AssertionError(error); }
            public void onProgress(int progress, String status) { }
        });
    }

    /** The doctor's message of the given type, as his chat app sends it. */
    static void doctorSends(String to, String text, String type, String key, String value) {
        // The messages are sent as doc77, so they land in that account's conversation with the
        // patient account.
        imLogin("doc77");
        EMMessage m = EMMessage.createTxtSendMessage(text, to);
        // msgType tells the chat which kind of bubble to show; the key and value carry that kind's
        // payload, such as an order id or a page address.
        m.setAttribute("msgType", type);
        m.setAttribute(key, value);
        EMClient.getInstance().chatManager().sendMessage(m);
    }

    /** Taps the bubble (the text) of the message row at position. */
    static void tapBubble(Activity chat, int position) {
        ListView messages = (ListView) chat.findViewById(R.id.message_list);
        // A fresh row is built from the adapter instead of reading laid-out children, so the row
        // exists without any layout; child 1 of the row is the bubble.
        View row = messages.getAdapter().getView(position, null, messages);
        click(((ViewGroup) row).getChildAt(1));
    }

    @Test
    public void doctorChatOpensCustomOrderAssessmentAndEvaluation() throws Exception {
        String me = AreaJobs.login("patient");
        // Both messages are sent before the patient signs in, so the chat opens with two messages.
        doctorSends("patient-hx", "请确认订单", "sendOrder", "orderId", "C1");
        doctorSends("patient-hx", "请做评估", "sendScaleToAssessr", "assessurl", "http://127.0.0.1/scale.html");
        // the patient signs in to chat as LoginPresenter does
        EMClient.getInstance().logout(true);
        // The app's stored IM name and password are set before ImHelper logs in with the same
        // pair.
        MyApplication.getInstance().setImUserName("patient-hx", "pw");
        ImHelper.getInstance().loginToHuanXin("patient-hx", "pw", new ImHelper.ImLoginCallBack() {
            public void imLoginSuccess() { }
            public void imLoginErr(String msg) { throw new AssertionError(msg); }
        });
        // The order that the first message points to, and an address marked selected, which the
        // order screen fills in as the consignee.
        server.put(me, "Order", "{'orderNumber':'C1','productName':'艾灸贴','productSpec':'10片','productPrice':'88','status':'0'}");
        server.put(me, "Address", "{'id':'a1','selected':'1','receiverName':'张三','contactNumber':'13800000000','address':'广州','street':'中山路1号'}");
        SingleChatBundleDataBean doctor = new SingleChatBundleDataBean();
        doctor.setImUserName("doc77");
        doctor.setRealName("王医生");
        doctor.setUserId("77");
        Bundle args = new Bundle();
        // The doctor bean travels as a Parcelable under the same key that the consult screens use
        // for their Serializable bean.
        args.putParcelable("SerializableBean", doctor);
        final Activity chat = Robolectric.buildActivity(SingleChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SingleChatActivity.class).putExtras(args)).setup().get();
        // no consult of this doctor is paid for
        AreaJobs.waitFor(() -> "找不到该服务师".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shows(chat.findViewById(R.id.title_bar), "王医生"));
        assertEquals(2, ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount());

        // the order bubble opens the custom order, which is confirmed with the default address
        tapBubble(chat, 0);
        AreaJobs.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        final Activity order = next(chat);
        assertEquals("艾灸贴", text(order, R.id.tv_productName));
        // The consignee is loaded after the screen opens, so it is polled.
        AreaJobs.waitFor(() -> "张三".equals(text(order, R.id.tv_consignee)));
        click(order.findViewById(R.id.btn_send));
        AreaJobs.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        Activity pay = next(order);
        // A custom order is named on the payment screen by a fixed label rather than by the
        // product, and charges the order's price of 88.
        assertEquals("服务师自定义订单", text(pay, R.id.tv_PriceName));
        assertEquals("88", text(pay, R.id.tv_TotalMoney));
        click(pay.findViewById(R.id.rl_zhifubao));
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        AreaJobs.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // the assessment bubble opens the scale; submitting it tells the doctor
        tapBubble(chat, 1);
        Activity scale = next(chat);
        WebView page = (WebView) scale.findViewById(R.id.webview);
        // The scale page is loaded from the assessurl attribute of the second message.
        assertEquals("http://127.0.0.1/scale.html", shadowOf(page).getLastLoadedUrl());
        // Handing the web client a lifekeepers: URL stands in for the page's submit; the screen
        // finishes, and a third message, the submission notice, appears in the chat.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "lifekeepers://scale/doctor");
        assertTrue(scale.isFinishing());
        AreaJobs.waitFor(() -> ((ListView) chat.findViewById(R.id.message_list)).getAdapter().getCount() == 3);
        EMConversation withDoctor = EMClient.getInstance().chatManager().getConversation("doc77");
        assertEquals("中医症候评估已提交", ((EMTextMessageBody) withDoctor.getLastMessage().getBody()).getMessage());

        // 评价 asks for the doctor's details and opens the evaluation
        server.put(me, "ServeUserDetail", "{'realName':'王医生','expertField':'针灸'}");
        // Child 2 of the title bar is that button.
        click(((ViewGroup) chat.findViewById(R.id.title_bar)).getChildAt(2));
        // Main-looper time is advanced by 300 ms before waiting, so delayed work posted by the tap
        // runs.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AreaJobs.waitFor(() -> AreaJobs.top(chat) instanceof Evaluate_ServiceAdvisory_Fragment);
    }

    @Test
    public void lessonGroupShowsItsTeacherAndSettingsAndIsLeft() throws Exception {
        String me = AreaJobs.login("pupil");
        // Group settings with two course times, week 2 and week 7, and two members: the pupil
        // (userType 0) listed before the teacher (userType 1).
        server.put(me, "LessonSetting", "{'id':'701','huanxinId':'grp701','serveGroupName':'太极入门','descript':'每周两次',"
                + "'courseTime':[{'week':'2','startTime':'19:00'},{'week':'7','startTime':'09:00'}],"
                + "'groupUsers':[{'userId':'10','name':'学员','userType':'0'},{'userId':'77','name':'王老师','userType':'1'}]}");
        GroupChatBundleDataBean group = new GroupChatBundleDataBean();
        group.setImId("grp701");
        group.setLessonName("太极入门");
        group.setServeGroupId("701");
        Bundle args = new Bundle();
        // groupData carries the IM group id, the title and the serve group id whose settings are
        // fetched.
        args.putParcelable("groupData", group);
        final Activity chat = Robolectric.buildActivity(GroupChatActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class).putExtras(args)).setup().get();
        assertTrue(shows(chat.findViewById(R.id.title_bar), "太极入门"));
        // the teacher's consult button appears once the group's members are known
        AreaJobs.waitFor(() -> chat.findViewById(R.id.dragview).getVisibility() == View.VISIBLE);
        assertEquals("咨 询", text(chat, R.id.drag_title));

        click(((ViewGroup) chat.findViewById(R.id.title_bar)).getChildAt(2));
        AreaJobs.waitFor(() -> AreaJobs.top(chat) instanceof GroupChatDetailFragment);
        final View detail = AreaJobs.top(chat).getView();
        AreaJobs.waitFor(() -> "太极入门".equals(((TextView) detail.findViewById(R.id.className)).getText().toString()));
        // Week 2 and week 7 are expected as day names, each with its time and a leading space,
        // giving the string below.
        assertEquals(" 周二 19:00 周日 09:00", ((TextView) detail.findViewById(R.id.startTime)).getText().toString());
        RecyclerView members = (RecyclerView) detail.findViewById(R.id.rcy_user);
        // the teacher comes first
        assertEquals("77", ((GetLessonSettingDataBean.DataBean.GroupUsersBean)
                ((BaseQuickAdapter) members.getAdapter()).getData().get(0)).getUserId());

        click(detail.findViewById(R.id.tv_outGroup));
        // Leaving asks for confirmation, and the OK button of the latest dialog gives it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        AreaJobs.waitFor(() -> "退出课堂成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the chat screen finishes.
        AreaJobs.waitFor(chat::isFinishing);
    }

    /**
     * Opens the consult detail for consult 501 at the given price, passing the bean in as the
     * SerializableBean argument.
     */
    static Activity consultDetail(String price) throws Exception {
        Bundle args = new Bundle();
        args.putSerializable("SerializableBean", new com.google.gson.Gson().fromJson(consult("501", "王医生", price), ConsultServeBean.class));
        return AreaJobs.open(ServiceMainActivity.class, HealthConsultDetailFragment.class, args);
    }

    @Test
    public void freeConsultSkipsPaymentAndACouponCoveringThePricePaysIt() throws Exception {
        String me = AreaJobs.login("coupon-holder");
        // A price of 0 goes straight to the order detail screen in OrderMainActivity, with no
        // payment screen.
        final Activity free = consultDetail("0");
        click(free.findViewById(R.id.tvConsultPrice));
        AreaJobs.waitFor(() -> shadowOf(free).peekNextStartedActivity() != null);
        Intent detail = shadowOf(free).getNextStartedActivity();
        assertEquals(OrderMainActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Order_Serve_Advisory_DetailFragment.class.getName(), detail.getStringExtra(BaseActivity.FRAGMENT_KEY));

        // Two coupons for consult 501: c1 unused (status 0) and c2 used (status 1).
        server.put(me, "Consult", consult("501", "王医生", "30"));
        server.put(me, "Coupon", "{'id':'c1','name':'咨询券','price':'50','status':'0','serveItemId':'501'}");
        server.put(me, "Coupon", "{'id':'c2','name':'已用券','price':'50','status':'1','serveItemId':'501'}");
        final Activity paid = consultDetail("30");
        click(paid.findViewById(R.id.tvConsultPrice));
        AreaJobs.waitFor(() -> shadowOf(paid).peekNextStartedActivity() != null);
        final Activity pay = next(paid);
        final RecyclerView coupons = (RecyclerView) pay.findViewById(R.id.rcy_coupons);
        // a used coupon is not offered
        AreaJobs.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        layout(pay.getWindow().getDecorView());
        // The 50 coupon covers the price of 30, so the total drops to 0 and not below it.
        AreaJobs.tapRow(coupons, 0);
        assertEquals("0", text(pay, R.id.tv_TotalMoney));
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        AreaJobs.waitFor(() -> "抵扣成功".equals(ShadowToast.getTextOfLatestToast()));
        // the coupon is spent: paying again with it is refused
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        AreaJobs.waitFor(() -> "优惠券不可用".equals(ShadowToast.getTextOfLatestToast()));
        // bought, the consult opens its chat, which shows the hours left of the order (按次: 24)
        click(paid.findViewById(R.id.tvConsultPrice));
        AreaJobs.waitFor(() -> shadowOf(paid).peekNextStartedActivity() != null);
        // The controller is kept so the chat can be destroyed before the detail is reopened.
        final org.robolectric.android.controller.ActivityController<SingleChatActivity> chat =
                Robolectric.buildActivity(SingleChatActivity.class, shadowOf(paid).getNextStartedActivity()).setup();
        AreaJobs.waitFor(() -> shows(chat.get().findViewById(R.id.title_bar), "24小时后自动完成服务"));
        assertTrue(shows(chat.get().findViewById(R.id.title_bar), "王医生"));
        // the chat's 评价 is counted on the consult's detail
        server.put(me, "ServeUserDetail", "{'realName':'王医生','expertField':'针灸'}");
        click(((ViewGroup) chat.get().findViewById(R.id.title_bar)).getChildAt(2));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        AreaJobs.waitFor(() -> AreaJobs.top(chat.get()) instanceof Evaluate_ServiceAdvisory_Fragment);
        // titleBar_right submits the evaluation.
        click(AreaJobs.top(chat.get()).getView().findViewById(R.id.titleBar_right));
        AreaJobs.waitFor(() -> "提交评价成功！".equals(ShadowToast.getTextOfLatestToast()));
        chat.destroy(); // its chat with doc77 stops listening for assessments
        Bundle args = new Bundle();
        args.putString("id", "501");
        // Opened this time by id alone, so the detail comes from the server and shows a count of
        // one evaluation.
        final Activity counted = AreaJobs.open(ServiceMainActivity.class, HealthConsultDetailFragment.class, args);
        AreaJobs.waitFor(() -> "总评价 1人".equals(text(counted, R.id.tvCommentCount)));
    }

    @Test
    public void aMonthlyChargeIsChosenAndOrderedAtTheMonthPrice() throws Exception {
        AreaJobs.login("monthly");
        final Activity detail = consultDetail("30");
        // Choosing the month charge changes the buy button's text to the month price of 90 from
        // consult().
        AreaJobs.tap(detail, detail.findViewById(R.id.ll_month_price));
        assertEquals("健康咨询（¥90/月）", text(detail, R.id.tvConsultPrice));
        AreaJobs.tap(detail, detail.findViewById(R.id.tvConsultPrice));
        AreaJobs.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Activity pay = next(detail);
        assertTrue(AreaJobs.top(pay) instanceof PayTypeFragment);
        // The payment screen charges the month price, not the per-visit 30.
        assertEquals("90", text(pay, R.id.tv_TotalMoney));
    }

    @Test
    public void consultsComeInPagesAndARefreshStartsOver() throws Exception {
        String me = AreaJobs.login("pager");
        server.put(me, "ServeCondition", CONDITION);
        // Seven consults with ids 51 to 57.
        for (int i = 1; i <= 7; i++) {
            server.put(me, "Consult", consult("5" + i, "医生" + i, "30"));
        }
        final Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthConsultFragment.class, null);
        final HealthConsultFragment page = (HealthConsultFragment) AreaJobs.top(activity);
        final BaseQuickAdapter consults = (BaseQuickAdapter) list(activity.findViewById(R.id.content),
                com.galrenex.lifeguardian.business.service.adapter.HealthConsultMainAdapter.class).getAdapter();
        // The first page holds six of the seven, the second adds the last one, a third request
        // adds nothing, and a refresh loads only the first page again, back to six.
        AreaJobs.waitFor(() -> consults.getData().size() == 6);
        // Load-more and refresh are called on the fragment directly instead of by scrolling or
        // pulling.
        page.onLoadMoreRequested();
        AreaJobs.waitFor(() -> consults.getData().size() == 7);
        // past the last page nothing is added
        page.onLoadMoreRequested();
        // There is nothing to wait for here, so the looper is idled for a fixed 300 ms before the
        // count is checked.
        AreaJobs.idleFor(300);
        assertEquals(7, consults.getData().size());
        page.onRefresh();
        AreaJobs.waitFor(() -> consults.getData().size() == 6);
    }

    @Test
    public void aComboOpenedByItsIdShowsItsOwnRowsAndIsBoughtOnlyOnceOneIsChosen() throws Exception {
        String me = AreaJobs.login("combo-chooser");
        // replaceFirst hits only the top-level id, the first 'id':'601' in the text, so this
        // detail becomes 602 with a phone while its combo list still holds 601 and 602.
        server.put(me, "VisitComboDetail", COMBO.replaceFirst("'id':'601'", "'id':'602','tel':'020123'"));
        // A second detail with id 605, which matches none of its own combos.
        server.put(me, "VisitComboDetail", COMBO.replaceFirst("'id':'601'", "'id':'605'"));
        Bundle args = new Bundle();
        args.putString("id", "602");
        Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthPreserveMuseumFragment.class, args);
        final View second = AreaJobs.top(activity).getView();
        AreaJobs.waitFor(() -> "推拿套餐".equals(((TextView) second.findViewById(R.id.tvName)).getText().toString()));
        // Opened with id 602, the matching combo is preselected: its two detail rows and its price
        // of 139.0.
        assertEquals(2, ((ViewGroup) second.findViewById(R.id.llAddFormMeal)).getChildCount());
        assertEquals("139.0", ((TextView) second.findViewById(R.id.tvTotalPrice)).getText().toString());
        click(second.findViewById(R.id.ivPhone)); // the dialer, which needs no permission
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());

        // none of its combos is the one asked for: buying waits for a combo
        args.putString("id", "605");
        activity = AreaJobs.open(ServiceMainActivity.class, HealthPreserveMuseumFragment.class, args);
        final View none = AreaJobs.top(activity).getView();
        AreaJobs.waitFor(() -> "推拿套餐".equals(((TextView) none.findViewById(R.id.tvName)).getText().toString()));
        layout(activity.getWindow().getDecorView());
        // An engineer is chosen, so only the missing combo stops the purchase.
        AreaJobs.tapRow((RecyclerView) none.findViewById(R.id.rcyService), 0);
        click(none.findViewById(R.id.tvBuyNow));
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
        // No activity was started by the failed buy.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void comboThatIsOfflineCannotBeBought() throws Exception {
        AreaJobs.login("late-buyer");
        Bundle args = new Bundle();
        // No combo detail is seeded for this id.
        args.putString("id", "999");
        Activity activity = AreaJobs.open(ServiceMainActivity.class, HealthPreserveMuseumFragment.class, args);
        AreaJobs.waitFor(() -> "套餐已下线".equals(ShadowToast.getTextOfLatestToast()));
        click(activity.findViewById(R.id.tvBuyNow));
        // The buy button refuses with its own toast and starts nothing.
        assertEquals("套餐异常或者套餐已下线", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lessonAlreadyBoughtOpensItsGroupInsteadOfSellingAgain() throws Exception {
        String me = AreaJobs.login("regular");
        // A coupon for lesson 701 whose 50 matches the lesson's price.
        server.put(me, "Coupon", "{'id':'c9','name':'课堂券','price':'50','status':'0','serveItemId':'701'}");
        Bundle args = new Bundle();
        args.putSerializable("SerializableBean", new com.google.gson.Gson().fromJson(
                LESSON, LessonServeBean.class));
        final Activity lesson = AreaJobs.open(ServiceMainActivity.class, HealthLessonDetailFragment.class, args);
        click(lesson.findViewById(R.id.tvLive));
        AreaJobs.waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null);
        final Activity pay = next(lesson);
        final RecyclerView coupons = (RecyclerView) pay.findViewById(R.id.rcy_coupons);
        AreaJobs.waitFor(() -> coupons.getAdapter().getItemCount() == 1);
        layout(pay.getWindow().getDecorView());
        AreaJobs.tapRow(coupons, 0);
        click(pay.findViewById(R.id.ll_zhifubaoweixin));
        // The coupon pays the whole price, which marks the lesson as bought.
        AreaJobs.waitFor(() -> "抵扣成功".equals(ShadowToast.getTextOfLatestToast()));

        // Once bought, the same button opens the lesson's group chat instead of payment.
        click(lesson.findViewById(R.id.tvLive));
        AreaJobs.waitFor(() -> shadowOf(lesson).peekNextStartedActivity() != null);
        Intent group = shadowOf(lesson).getNextStartedActivity();
        assertEquals(GroupChatActivity.class.getName(), group.getComponent().getClassName());
        GroupChatBundleDataBean data = group.getParcelableExtra("groupData");
        // The group data carries the lesson's id and its IM group id from LESSON.
        assertEquals("701", data.getServeGroupId());
        assertEquals("grp701", data.getImId());
    }
}
