/*
 * Covers the record section's home menu, the health-data day view and its calendar, adding a sport
 * from the health diary, and adding courses to a medical record, all under Robolectric against a
 * BackendServer started once through AreaJobs. Each test calls AreaJobs.login with its own name
 * and opens screens with AreaJobs.open, passing arguments where a screen needs them. Server data
 * is seeded first, either with HistoryRecordTest.put or straight through NetRequest. The screen is
 * then opened and polled with AreaJobs.waitFor until it shows what it fetched. Form checks that
 * refuse a submit are read from the latest toast with ShadowToast.
 */
package com.galrenex.lifeguardian.business.record;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.measure.HistoryRecordTest;
import com.galrenex.lifeguardian.business.record.healthdata.view.CalendarSelectFragment;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataActivity;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.AddSportFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.DailyAnalysisFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.HealthDiaryActivity;
import com.galrenex.lifeguardian.business.record.healthdiary.view.HealthDiaryFragment;
import com.galrenex.lifeguardian.business.record.medical.model.AddMedicalMsgBean;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalActivity;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalCourse_AddModifyFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalDetailFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalFragment;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalMainFragment;
import com.galrenex.lifeguardian.business.record.view.RecordActivity;
import com.galrenex.lifeguardian.business.record.view.RecordFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import android.os.Bundle;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import standin.server.BackendServer;

/** The record section's own screens: its menu, the day's measurements, the diary's sports. */
@RunWith(RobolectricTestRunner.class)
public class RecordScreensJobsTest {

    /**
     * Shared by all tests; AreaJobs creates it in startServer, and it is stopped after the class.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Takes a view rather than an activity, so it can search a page view held from earlier or a
     * part of one.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void eachCardOpensItsSection() throws Exception {
        AreaJobs.login("cards");
        Activity activity = open(RecordActivity.class, RecordFragment.class, null);
        // cards and screens are paired by index: the i-th card must start an activity whose
        // FRAGMENT_KEY extra names the i-th fragment class.
        int[] cards = {R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.card_view4};
        Class<?>[] screens = {MedicalFragment.class, PhysicalMainFragment.class, HealthDiaryFragment.class, HealthDataFragment.class};
        for (int i = 0; i < cards.length; i++) {
            AreaJobs.idleFor(50); // ButterKnife takes clicks again
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // activity started by its own card.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getStringExtra(BaseActivity.FRAGMENT_KEY));
        }
    }

    @Test
    public void measurementsOfADayAreShownJudgedAndAnotherDayIsPickedFromTheCalendar() throws Exception {
        AreaJobs.login("measured");
        for (String temperature : new String[]{"36.5", "38.2"}) { // two readings as the temperature page sends them
            java.util.Map<String, String> reading = new java.util.HashMap<>();
            reading.put("temperature", temperature);
            reading.put("measureDate", "2024-03-05 08:00:00");
            // Both readings are stored on the server before the page opens, so the page must fetch
            // them.
            HistoryRecordTest.put(NetRequestMethodNameEnum.ADD_TEMPERATURE, reading);
        }
        final Activity activity = open(HealthDataActivity.class, HealthDataFragment.class, null);
        final View page = top(activity).getView();
        final RecyclerView rows = (RecyclerView) page.findViewById(R.id.recyclerView_health_data);
        // the measurements title and the two temperature rows of the latest day measured
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The page opens on the latest day with readings, in this date format.
        assertEquals("2024年03月05日", text(page, R.id.tv_time));
        // Measuring and laying the list out at 480 by 2000 makes it bind its rows.
        // findViewByPosition(1) then returns the first temperature row under the title at position
        // 0.
        rows.measure(0, 0);
        rows.layout(0, 0, 480, 2000);
        TextView fever = (TextView) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_temperature);
        assertEquals("38.2", fever.getText().toString()); // the latest first, out of range: red
        // The colours are compared as resolved ints, so red_word is fetched from the same
        // resources.
        assertEquals(activity.getResources().getColor(R.color.red_word), fever.getCurrentTextColor());

        // Opens the calendar dialog, which is shown through the page fragment's child fragment
        // manager.
        page.findViewById(R.id.ll_time_picker).performClick();
        AreaJobs.idleFor(100);
        CalendarSelectFragment calendar = (CalendarSelectFragment) top(activity).getChildFragmentManager().findFragmentByTag("");
        // the month's measured days are marked, which turns the calendar to multiple selection
        MaterialCalendarView month = (MaterialCalendarView) calendar.getDialog().findViewById(R.id.calendarView);
        // The wait also covers the month's measured days arriving, because marking them is what
        // switches the mode.
        waitFor(() -> month.getSelectionMode() == MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        Calendar day = Calendar.getInstance();
        // March 6 is the day after the seeded readings and has none of its own.
        day.set(2024, Calendar.MARCH, 6);
        // as a tap on a day of the dialog's calendar reports it
        calendar.onDateSelected(new MaterialCalendarView(activity), CalendarDay.from(day), true);
        // For a day without readings, the page must show the empty placeholder, change the date
        // and hide the list.
        waitFor(() -> page.findViewById(R.id.ll_empty_data).getVisibility() == View.VISIBLE);
        assertEquals("2024年03月06日", text(page, R.id.tv_time));
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void sportAddedFromTheDiaryCountsInTheDayAndItsAnalysis() throws Exception {
        AreaJobs.login("runner");
        UserBaseInfo info = new UserBaseInfo();
        // The profile is stored through UserManager before the diary opens and before its analysis
        // is read.
        info.setSex("1");
        info.setBirthday("1980-05-01");
        UserManager.getInstance().update(info);
        UserBodyFile body = new UserBodyFile();
        body.setWeight("60");
        body.setHeight("170");
        UserManager.getInstance().update(body);

        final Activity activity = open(HealthDiaryActivity.class, HealthDiaryFragment.class, null);
        // The diary shows this toast for a day with no entries, so the wait ends once the day's
        // data has been loaded.
        waitFor(() -> "今天您还没有记录健康日记哦！".equals(ShadowToast.getTextOfLatestToast()));
        final View diary = top(activity).getView();
        diary.findViewById(R.id.llAddSport).performClick();
        waitFor(() -> top(activity) instanceof AddSportFragment);
        final View page = top(activity).getView();
        final RecyclerView sports = (RecyclerView) page.findViewById(R.id.rcyRight);
        // The right-hand list must first be filled with its two sports.
        waitFor(() -> sports.getAdapter().getItemCount() == 2);
        page.findViewById(R.id.titleBar_right).performClick();
        // A submit with no sport chosen is refused and leaves the form on top.
        assertEquals("提交数据前请选择运动类型", ShadowToast.getTextOfLatestToast());

        AreaJobs.tapRow(sports, 0); // 跑步, 10 kcal a minute
        Dialog minutes = ShadowDialog.getLatestDialog();
        ((NumberPicker) minutes.findViewById(R.id.numPickerTime)).setValue(30);
        // 30 minutes at 10 kcal a minute gives the 300 kcal that the diary then shows as burnt.
        minutes.findViewById(R.id.btn_timeOk).performClick();
        page.findViewById(R.id.titleBar_right).performClick();
        waitFor(() -> top(activity) instanceof HealthDiaryFragment
                && "300".equals(text(diary, R.id.tvEnergySport)));
        // With nothing eaten and 300 kcal burnt, the remainder reads -300.
        assertEquals("-300", text(diary, R.id.tvEnergyResidue));
        assertTrue(((RecyclerView) diary.findViewById(R.id.rcySport)).getAdapter().getItemCount() > 0);

        RecyclerView day = (RecyclerView) diary.findViewById(R.id.rcyHealthDiary);
        // Scrolling to the last row of the day's list binds that row, so llEnergyDiscuss can be
        // found and clicked.
        day.scrollToPosition(day.getAdapter().getItemCount() - 1);
        AreaJobs.idleFor(50);
        diary.findViewById(R.id.llEnergyDiscuss).performClick();
        waitFor(() -> top(activity) instanceof DailyAnalysisFragment);
        View analysis = top(activity).getView();
        assertEquals("300", text(analysis, R.id.tvSportReduce));
        assertEquals("-300", text(analysis, R.id.tvKcalNum));
        // The advice text must be needAdvise1, found under the ll_NeedEnergy block of the
        // analysis.
        assertEquals(activity.getString(R.string.needAdvise1), text(analysis.findViewById(R.id.ll_NeedEnergy), R.id.tvJianyi));
    }

    /** Fills the course form (its pickers only write these fields) and submits it. */
    private static void submitCourse(Activity activity, String type, String date) {
        View form = top(activity).getView();
        ((TextView) form.findViewById(R.id.sickCourseType).findViewById(R.id.tv_listInfo)).setText(type);
        ((TextView) form.findViewById(R.id.layout_Treatment_time).findViewById(R.id.tv_listInfo)).setText(date);
        ((TextView) form.findViewById(R.id.edt_remark_content)).setText("好转");
        form.findViewById(R.id.titleBar_right).performClick();
    }

    @Test
    public void coursesAreAddedToAMedicalRecordInTheirOrder() throws Exception {
        AreaJobs.login("patient");
        // The record is created straight through NetRequest. Its id is taken from the reply's
        // first data element and passed to the detail fragment as the "id" argument.
        AddMedicalMsgBean record = new AddMedicalMsgBean();
        record.setTitle("胃炎");
        record.setHospital("市一医院");
        record.setVisitingDate("2024-03-01");
        record.setDepartmentId("12");
        final String[] reply = new String[1];
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.ADD_MEDICAL_RECORD, record, new NetResultCallBack<String>() {
            public void onSuccess(String body, String methodName) { reply[0] = body; }
            // Failure and empty replies become "", so the JSON parse below throws and the test
            // fails.
            public void onFailure(int code, String text, String methodName) { reply[0] = ""; }
            public void onDataEmpty(String body, String methodName) { reply[0] = ""; }
        }, String.class);
        waitFor(() -> reply[0] != null);
        Bundle args = new Bundle();
        args.putString("id", new JSONObject(reply[0]).getJSONArray("data").getJSONObject(0).getString("id"));
        final Activity activity = open(MedicalActivity.class, MedicalDetailFragment.class, args);
        // The hospital text shows that the detail has loaded the seeded record.
        waitFor(() -> "市一医院".equals(text(top(activity).getView(), R.id.tv_hospital)));

        activity.findViewById(R.id.btn_addCourse).performClick();
        waitFor(() -> top(activity) instanceof MedicalCourse_AddModifyFragment);
        submitCourse(activity, "首诊", "2024-03-01");
        waitFor(() -> top(activity) instanceof MedicalDetailFragment
                && ((RecyclerView) top(activity).getView().findViewById(R.id.rcy_sick_course)).getAdapter().getItemCount() == 1);

        // The same short pause as in the card test before the same button is clicked again.
        AreaJobs.idleFor(50);
        activity.findViewById(R.id.btn_addCourse).performClick();
        waitFor(() -> top(activity) instanceof MedicalCourse_AddModifyFragment);
        // Each refused submit leaves the form on top, so the next call fills in and submits the
        // same form again.
        submitCourse(activity, "首诊", "2024-02-20");
        assertEquals("首诊已存在，请选择其他类型", ShadowToast.getTextOfLatestToast());
        submitCourse(activity, "复诊", "2024-02-20");
        // 2024-02-20 is before the first visit on 2024-03-01, so a follow-up on that date is
        // refused.
        assertEquals("请确保复诊时间在首诊之后", ShadowToast.getTextOfLatestToast());
        submitCourse(activity, "复诊", "2099-01-01");
        assertEquals("请选择合法时间", ShadowToast.getTextOfLatestToast());
    }
}
