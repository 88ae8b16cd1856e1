/*
 * Walks the reminder list MeasureNoticeFragment and its editor MeasureNoticeSettingFragment.
 * Saving without a device is refused. A device and two weekdays are then picked and saved, and the
 * new row's device, cycle and status are checked. The row is reopened and saved again, which must
 * return to the list, then it is switched off and swiped away, and a fresh list must be empty.
 * Dialog choices are confirmed by calling dialogConfirm on the fragment, and every server-backed
 * step is awaited with topIs or toastIs.
 */
package com.galrenex.lifeguardian.business.family.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.family.model.GetUserMeasurementReminderDetailListDataBean.DataBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MeasureNoticeFragmentTest {

    /**
     * One server for the class, started before and stopped after the test.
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
     * Reads rcyNotice from the top fragment, so it works only while the list page is on top.
     */
    private static BaseQuickAdapter reminders(Activity activity) {
        return (BaseQuickAdapter) ((RecyclerView) top(activity).getView().findViewById(R.id.rcyNotice)).getAdapter();
    }

    @Test
    public void aReminderIsSetSwitchedOffAndDeleted() throws Exception {
        AreaJobs.login("planner");
        final Activity activity = open(FamilyOrganizeActivity.class, MeasureNoticeFragment.class, null);
        top(activity).getView().findViewById(R.id.titleBar_img_add).performClick();
        waitFor(topIs(activity, MeasureNoticeSettingFragment.class));
        MeasureNoticeSettingFragment setting = (MeasureNoticeSettingFragment) top(activity);
        View page = setting.getView();
        page.findViewById(R.id.titleBar_right).performClick();
        // Saving before any device row is picked must bring the choose-device toast and no save.
        waitFor(toastIs("请选择测量设备"));

        // Row 0 of the device list; the saved reminder's devices later read "血压计".
        AreaJobs.tapRow((RecyclerView) page.findViewById(R.id.rcyEquip), 0);
        page.findViewById(R.id.itemTime).performClick();
        // Gives the day-picker dialog 50 ms to appear before getLatestDialog reads it.
        AreaJobs.idleFor(50);
        RecyclerView days = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rcy);
        // Positions 0 and 2 are the two days picked. They show as "周一 周三" in the row and are saved
        // as "周一,周三": space-joined on the page and comma-joined on the server.
        days.getLayoutManager().findViewByPosition(0).performClick();
        days.getLayoutManager().findViewByPosition(2).performClick();
        // The "SingleLevelList" tag confirms the day dialog, which writes the chosen days into the
        // time row.
        setting.dialogConfirm(null, "SingleLevelList");
        assertEquals("周一 周三", ((TextView) page.findViewById(R.id.itemTime).findViewById(R.id.tv_listInfo)).getText().toString());
        page.findViewById(R.id.titleBar_right).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Saving must return to the list page, and the list must then hold the one new
                // row.
                return top(activity) instanceof MeasureNoticeFragment && reminders(activity).getData().size() == 1;
            }
        });
        DataBean reminder = (DataBean) reminders(activity).getData().get(0);
        assertEquals("血压计", reminder.getDevices());
        assertEquals("周一,周三", reminder.getRepeatCycle());
        // A newly saved reminder has status "1".
        assertEquals("1", reminder.getReminderStatus());

        // Saving an opened reminder returns to the list, and only to it.
        AreaJobs.tapRow((RecyclerView) top(activity).getView().findViewById(R.id.rcyNotice), 0);
        waitFor(topIs(activity, MeasureNoticeSettingFragment.class));
        top(activity).getView().findViewById(R.id.titleBar_right).performClick();
        waitFor(toastIs("修改成功"));
        AreaJobs.idleFor(200);
        // After the modify toast and 200 ms, the activity must still be open. Saving an opened
        // reminder goes back to the list instead of finishing the activity.
        assertFalse(activity.isFinishing());
        waitFor(topIs(activity, MeasureNoticeFragment.class));

        ((MeasureNoticeFragment) top(activity)).swViewToggleToOff(0);
        // swViewToggleToOff(0) acts on row 0 directly, without a touch on the switch, and the off
        // toast shows the change reached the server.
        waitFor(toastIs("测量通知关闭"));
        ((MeasureNoticeFragment) top(activity)).swipeListener.onItemSwiped(null, 0);
        // The swipe listener is called directly for row 0, and the delete toast is awaited before
        // reopening.
        waitFor(toastIs("删除成功"));
        // A new activity builds a new list. Its being empty after 500 ms shows the deletion was
        // kept on the server.
        Activity again = open(FamilyOrganizeActivity.class, MeasureNoticeFragment.class, null);
        AreaJobs.idleFor(500);
        assertEquals(0, reminders(again).getData().size());
    }

    /**
     * Accepts any class and requires the top fragment's view to exist before the caller reads it.
     */
    private static Callable<Boolean> topIs(final Activity activity, final Class<?> type) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return type.isInstance(top(activity)) && top(activity).getView() != null;
            }
        };
    }

    /**
     * Compares only against the latest toast, so consecutive waits must use different texts.
     */
    static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        };
    }
}
