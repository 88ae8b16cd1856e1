/*
 * Drives the medical, physical-report and health-diary screens of the record section under
 * Robolectric against a BackendServer that is started once for the class and published through the
 * lifeguardian.server system property. Before each test a fresh OAuth login goes through the app's
 * own NetRequest, and the returned userId, token and a base profile are stored for the screens to
 * read. Each test opens a host activity whose extras name the first fragment, works the fragment
 * on top of R.id.content, and polls with waitFor, which keeps draining the main looper so queued
 * callbacks and fragment swaps run. The helpers top, item, text and adapter all search the current
 * top fragment, so they are only used after a wait has seen the wanted fragment.
 */
package com.galrenex.lifeguardian.business.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddDietRcyBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.AddSportMsgBean;
import com.galrenex.lifeguardian.business.record.healthdiary.model.FoodDetailSerializable;
import com.galrenex.lifeguardian.business.record.healthdiary.view.AddDietDetailFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.AddDietFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.DietSportFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.HealthDiaryActivity;
import com.galrenex.lifeguardian.business.record.medical.model.MedicalRcyItemBean;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalActivity;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalDetailFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalInfoFragment;
import com.galrenex.lifeguardian.business.record.physicals.model.GetPhysicalsDataBean;
import com.galrenex.lifeguardian.business.record.physicals.view.AddOrModifyPhysicalsFragment;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalExamReportActivity;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalMainFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.galrenex.lifeguardian.customview.CycleWheelView;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import standin.server.BackendServer;

/** The health-record jobs from their host activities, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RecordJobsTest {

    /**
     * Shared by every test in the class; it is created in startServer and stopped in stopServer.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BackendServer();
        // start is asked for port 0 and returns an address, which is stored in the system property
        // before any test opens a screen or sends a request.
        System.setProperty("lifeguardian.server", server.start(0));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Clearing the property keeps this address from carrying over to test classes that run
        // later in the same JVM.
        System.clearProperty("lifeguardian.server");
    }

    /** Signs in on the stand-in and keeps the login and base info as the login screens do. */
    @Before
    public void login() throws Exception {
        Map<String, String> msg = new HashMap<>();
        msg.put("oauthType", "qq");
        // The nanoTime suffix gives each test its own user, so records added by earlier tests do
        // not show up in later lists; the list checks below expect exactly one entry.
        msg.put("uId", "record" + System.nanoTime());
        msg.put("name", "Tester");
        // The signed-in user is the first element of the reply's data array. A failure or empty
        // reply from send is a plain marker string, not JSON, so parsing it throws and the setup
        // fails.
        JSONObject user = new JSONObject(send(NetRequestMethodNameEnum.OAUTH_LOGIN, msg)).getJSONArray("data").getJSONObject(0);
        // The userId is passed first and the token second, in the order this helper takes them.
        SharedPreferencesHelp.getInstance().save_Token_UserId(user.getString("userId"), user.getString("token"));
        // The medical tests read this profile back: name Tester as the patient name, and sex "1"
        // as 男 in the record list.
        UserBaseInfo info = new UserBaseInfo();
        info.setName("Tester");
        info.setSex("1");
        info.setBirthday("1980-05-01");
        UserManager.getInstance().update(info);
    }

    @Test
    public void medicalRecordAddedShowsItsDetailAndIsListed() throws Exception {
        // This opens on the record list. Its title-bar add button swaps the top fragment to the
        // info form.
        final Activity activity = open(MedicalActivity.class, MedicalFragment.class);
        top(activity).getView().findViewById(R.id.titleBar_img_add).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof MedicalInfoFragment;
            }
        });
        // The wait is on time, not on a condition, so the department list requested by the form
        // has a chance to land before the fields are filled.
        idle(1500); // the department list arrives
        // item looks inside the included row layouts. The outer id picks the row and the inner id
        // picks the field, so rows of one kind share the same inner id.
        item(activity, R.id.sickTitle, R.id.edt_itemContent).setText("腰椎间盘突出");
        item(activity, R.id.hospital, R.id.edt_itemContent).setText("市一医院");
        item(activity, R.id.jiuzheng_Time, R.id.tv_item_content).setText("2024-03-05");
        item(activity, R.id.keshi_Name, R.id.tv_item_content).setText("骨科");
        ((TextView) top(activity).getView().findViewById(R.id.edt_zhenduan)).setText("L4-L5突出");
        // Submit must replace the form with the detail fragment. The wait also checks the
        // department text, so it ends only once the detail has been filled.
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof MedicalDetailFragment
                        && "骨科".equals(text(activity, R.id.tv_departments));
            }
        });
        assertEquals("市一医院", text(activity, R.id.tv_hospital));
        assertEquals("L4-L5突出", text(activity, R.id.tv_doctorDiagnosis));
        assertEquals("Tester", text(activity, R.id.tv_patient_name));

        // A second MedicalActivity on the list fragment reads the records back from the server,
        // which proves the new record was stored and not just shown.
        final Activity list = open(MedicalActivity.class, MedicalFragment.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter(list, R.id.rv_sickRecord).getData().size() == 1;
            }
        });
        MedicalRcyItemBean item = (MedicalRcyItemBean) adapter(list, R.id.rv_sickRecord).getData().get(0);
        assertEquals("腰椎间盘突出", item.getTitle());
        // 男 comes from the sex "1" stored by login().
        assertEquals("男", item.getSex());
    }

    @Test
    public void physicalReportAddedIsListedAndOpensForEditing() throws Exception {
        final Activity activity = open(PhysicalExamReportActivity.class, PhysicalMainFragment.class);
        top(activity).getView().findViewById(R.id.titleBar_img_add).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof AddOrModifyPhysicalsFragment;
            }
        });
        // an organisation without date or remark is refused
        item(activity, R.id.sickCourseType, R.id.tv_listInfo).setText("体检中心");
        // This submit has an organisation but no date or remark. idle(300) gives a wrongly
        // accepted save time to swap the fragment before the check that the form is still on top.
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        idle(300);
        assertTrue(top(activity) instanceof AddOrModifyPhysicalsFragment);
        item(activity, R.id.layout_Treatment_time, R.id.tv_listInfo).setText("2024-04-01");
        ((TextView) top(activity).getView().findViewById(R.id.edt_remark_content)).setText("血脂偏高");
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof PhysicalMainFragment
                        && adapter(activity, R.id.recyclerView_exam).getData().size() == 1;
            }
        });
        // The row's bean carries the fields as saved, so the organisation and the remark are
        // checked on the data rather than on row views.
        GetPhysicalsDataBean.DataBean report = (GetPhysicalsDataBean.DataBean) adapter(activity, R.id.recyclerView_exam).getData().get(0);
        assertEquals("体检中心", report.getPhysicalsOrg());
        assertEquals("血脂偏高", report.getDescript());

        // a tapped row (the list's touch listener hands it on so) opens the report for editing
        ((PhysicalMainFragment) top(activity)).onRcyItemClick(report, 0);
        // Editing must reload the form from the chosen report. The wait ends only when the saved
        // remark is back in its field.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof AddOrModifyPhysicalsFragment
                        && "血脂偏高".equals(text(activity, R.id.edt_remark_content));
            }
        });
        assertEquals("2024-04-01", item(activity, R.id.layout_Treatment_time, R.id.tv_listInfo).getText().toString());
    }

    @Test
    public void dietAndSportRecordsOfTheDayAreShown() throws Exception {
        // These records are seeded straight through NetRequest before the diary opens, so the
        // screen has to fetch them itself. They carry only a time of day, and the test expects
        // them to be shown as today's.
        AddDietMsgBean diet = new AddDietMsgBean();
        diet.setDietType("早餐");
        diet.setDietTime("08:00:00");
        // 116 fits the per-50 g rule tested below: 100 g at 58 kcal is 2 steps × 58 = 116.
        diet.setEnergy("116");
        AddDietMsgBean.FoodsBean rice = new AddDietMsgBean.FoodsBean();
        rice.setFoodId("f1");
        rice.setFoodWeight("100");
        rice.setKcal("58");
        diet.setFoods(Collections.singletonList(rice));
        send(NetRequestMethodNameEnum.ADD_DIET, diet);
        AddSportMsgBean sport = new AddSportMsgBean();
        sport.setStartTime("18:00:00");
        AddSportMsgBean.DetailsBean run = new AddSportMsgBean.DetailsBean();
        run.setSportId("s1");
        run.setDurationTime("30");
        sport.setDetails(Collections.singletonList(run));
        // ADD_SPORT is sent a list of sport records, while ADD_DIET above is sent a single record.
        send(NetRequestMethodNameEnum.ADD_SPORT, Collections.singletonList(sport));

        final Activity activity = open(HealthDiaryActivity.class, DietSportFragment.class);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter(activity, R.id.rcyDiet).getData().size() == 1;
            }
        });
        // The sport list is found in the activity's whole view tree. The ll_Sport section must
        // also be visible, not just filled.
        RecyclerView sports = (RecyclerView) activity.findViewById(R.id.rcySport);
        assertEquals(1, ((BaseQuickAdapter) sports.getAdapter()).getData().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_Sport).getVisibility());
    }

    @Test
    public void chosenFoodsCountPerFiftyGramsAndTheSameFoodIsMerged() throws Exception {
        final Activity activity = open(HealthDiaryActivity.class, AddDietFragment.class);
        AddDietFragment fragment = (AddDietFragment) top(activity);
        // Two picks are handed over as AddDietDetailFragment returns them. Both are built by
        // food() with id f1, so they must merge into one row.
        fragment.onFragmentResult("AddDietDetailFragment", new ArrayList<>(Arrays.asList(food("120"), food("100"))));
        idle(100);
        // 120 g is two steps of 50 g, 100 g two more: 4 x 58 kcal, one row of 220 g
        assertEquals("232", text(activity, R.id.textKcal));
        // This adapter reference is read again after the search flow, so the final checks assume
        // AddDietFragment keeps the same adapter when it comes back on top.
        BaseQuickAdapter rows = adapter(activity, R.id.rcyAddDiet);
        assertEquals(1, rows.getData().size());
        assertEquals("220", ((AddDietRcyBean) rows.getData().get(0)).getFoodWeight());

        // a food of another type than the one shown (主食), found by search, is the one added
        activity.findViewById(R.id.flAddFood).performClick();
        // The picker must first show the two foods of the 主食 category, so the food found by search
        // below comes from outside that list.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof AddDietDetailFragment && adapter(activity, R.id.rcyRight).getData().size() == 2;
            }
        });
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbars);
        // The search action expands the toolbar's search view. Its first child holds the query
        // field at index 0 and the suggestion list at index 1, and the casts below rely on that
        // layout.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        ViewGroup search = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.search_view)).getChildAt(0);
        ((TextView) search.getChildAt(0)).setText("牛肉");
        final ListView suggestions = (ListView) search.getChildAt(1);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return suggestions.getCount() == 1;
            }
        });
        // Choosing the only suggestion opens the weight dialog, which is taken as the latest
        // dialog.
        suggestions.performItemClick(suggestions.getChildAt(0), 0, 0);
        idle(100);
        Dialog weight = ShadowDialog.getLatestDialog();
        ((CycleWheelView) weight.findViewById(R.id.wheelview)).setSelection(2); // 100 g
        weight.findViewById(R.id.dialog_base_Ok).performClick();
        // Submitting the picker returns to AddDietFragment with the new food appended.
        toolbar.getMenu().performIdentifierAction(R.id.submit, 0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return top(activity) instanceof AddDietFragment;
            }
        });
        // The searched food is the last row. 232 + 2 × 63 = 358, because 100 g is two 50 g steps.
        assertEquals("牛肉", ((AddDietRcyBean) rows.getData().get(rows.getData().size() - 1)).getFoodName());
        assertEquals("358", text(activity, R.id.textKcal)); // 2 x 63 kcal more
    }

    /**
     * Every food built here has id f1, type 主食 and 58 kcal. Only the weight varies, so any two of
     * them count as the same food.
     */
    private static FoodDetailSerializable food(String weight) {
        FoodDetailSerializable food = new FoodDetailSerializable();
        food.setId("f1");
        food.setTypeName("主食");
        food.setFoodName("米饭");
        food.setKcal("58");
        food.setWeight(weight);
        food.setImage("");
        return food;
    }

    /**
     * FRAGMENT_KEY carries the fragment's class name, which the host reads to pick its first
     * fragment. setup() takes the activity through create, start, resume and visible before
     * returning it.
     */
    private static <A extends Activity> A open(Class<A> host, Class<? extends Fragment> fragment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), host);
        Bundle extras = new Bundle();
        extras.putString(BaseActivity.FRAGMENT_KEY, fragment.getName());
        intent.putExtras(extras);
        return Robolectric.buildActivity(host, intent).setup().get();
    }

    private static Fragment top(Activity activity) {
        // R.id.content is the container the hosts swap fragments into. It holds no fragment until
        // one is attached, so callers wait before they use the result.
        return activity.getFragmentManager().findFragmentById(R.id.content);
    }

    /** A view inside one of the included form rows of the shown fragment. */
    private static TextView item(Activity activity, int row, int id) {
        // If the row is not in the top fragment, a lookup returns null and the test fails with a
        // NullPointerException.
        return (TextView) top(activity).getView().findViewById(row).findViewById(id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) top(activity).getView().findViewById(id)).getText().toString();
    }

    private static BaseQuickAdapter adapter(Activity activity, int recycler) {
        return (BaseQuickAdapter) ((RecyclerView) top(activity).getView().findViewById(recycler)).getAdapter();
    }

    /** Posts a request as the screens do and returns the reply. */
    private static String send(NetRequestMethodNameEnum method, Object msg) throws Exception {
        // A one-element array lets the anonymous callback hand the reply back to this method.
        final String[] reply = new String[1];
        // String.class keeps the body as raw text, which callers parse as JSON themselves.
        NetRequest.getInstance().putNet(method, msg, new NetResultCallBack<String>() {
            @Override
            public void onSuccess(String body, String methodName) {
                reply[0] = body;
            }

            @Override
            public void onFailure(int code, String text, String methodName) {
                // Failures and empty replies become marker strings so the wait below still ends.
                reply[0] = "failure " + text;
            }

            @Override
            public void onDataEmpty(String body, String methodName) {
                reply[0] = "empty";
            }
        }, String.class);
        // Each round of waitFor drains the main looper, which lets a callback posted there run.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return reply[0] != null;
            }
        });
        return reply[0];
    }

    /**
     * Polls for up to 30 s. Each round runs the tasks due on the main looper, checks the
     * condition, then sleeps 10 ms so background threads can progress. After the deadline the
     * condition is tried once more, and the test fails with "timed out" if it is still false.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.call());
    }

    private static void idle(long millis) throws Exception {
        // Built on waitFor, so the main looper keeps being drained for the whole period instead of
        // the thread just sleeping.
        final long end = System.currentTimeMillis() + millis;
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return System.currentTimeMillis() >= end;
            }
        });
    }
}
