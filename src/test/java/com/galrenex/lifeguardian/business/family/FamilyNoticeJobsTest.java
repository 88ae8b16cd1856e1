/*
 * Drives MeasureWarnNoticeFragment, opened in FamilyOrganizeActivity for a user id, through its
 * push and SMS switches. The first test turns push on, then turns SMS on through its confirmation
 * dialog, which shows the balance seeded on the server. It then opens a fresh page, where both
 * switches must read as on, and follows the reminder-time row to MeasureNoticeFragment. The second
 * test has no SMS balance, so the dialog's open button is disabled and the switch stays off.
 * openNotice and switchView are shared by both tests, and every server entry is put before the
 * page opens.
 */
package com.galrenex.lifeguardian.business.family;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.family.view.FamilyOrganizeActivity;
import com.galrenex.lifeguardian.business.family.view.MeasureNoticeFragment;
import com.galrenex.lifeguardian.business.family.view.MeasureWarnNoticeFragment;
import com.galrenex.lifeguardian.customview.SwitchView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.BackendServer;

/** A member's measurement warnings: push and SMS switches, kept on the server. */
@RunWith(RobolectricTestRunner.class)
public class FamilyNoticeJobsTest {

    /**
     * One server for the class, started before the first test and stopped after the last.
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

    /** Opens the page as the family screen does for a member. */
    private static Activity openNotice(String userId) throws Exception {
        Bundle args = new Bundle();
        args.putString("userId", userId);
        Activity activity = open(FamilyOrganizeActivity.class, MeasureWarnNoticeFragment.class, args);
        // Gives the page 300 ms before the caller reads the switches. The switches are set from
        // what the page loads, and reading them sooner could see their initial state.
        AreaJobs.idleFor(300);
        return activity;
    }

    /**
     * Searches the view of whichever fragment is on top at the time of the call, so after a
     * navigation it looks in the new page.
     */
    private static SwitchView switchView(Activity activity, int id) {
        return (SwitchView) top(activity).getView().findViewById(id);
    }

    @Test
    public void switchesAreTurnedOnAndStayOn() throws Exception {
        String userId = AreaJobs.login("warned");
        // an invitation code for 5 messages, redeemed: the user's SMS balance
        server.put(userId, "SMSInvication", "{\"invicationCode\":\"FIVE\",\"number\":\"5\",\"redeemDate\":\"2024-01-01 08:00:00\"}");
        final Activity activity = openNotice(userId);
        // A fresh user starts with push off. The click must then bring the push-on toast, which is
        // awaited because the change goes to the server first.
        assertFalse(switchView(activity, R.id.switchViewApp).isOpened());
        switchView(activity, R.id.switchViewApp).performClick();
        waitFor(() -> "测量通知开启".equals(ShadowToast.getTextOfLatestToast()));

        switchView(activity, R.id.switchViewMsg).performClick();
        // The latest dialog is the one opened by the SMS switch click. tvSmsNum shows the seeded
        // number followed by 条, so "5" becomes "5条".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5条", ((TextView) dialog.findViewById(R.id.tvSmsNum)).getText().toString());
        dialog.findViewById(R.id.tvOnOpen).performClick();
        waitFor(() -> "短信通知开启".equals(ShadowToast.getTextOfLatestToast()));

        // A second openNotice builds a new page and new views. Both switches reading as on
        // therefore shows the state was read back from the server.
        Activity again = openNotice(userId);
        assertTrue(switchView(again, R.id.switchViewApp).isOpened());
        assertTrue(switchView(again, R.id.switchViewMsg).isOpened());
        // the reminder times of the member
        top(again).getView().findViewById(R.id.llNoticeTimeEquip).performClick();
        // Waits until MeasureNoticeFragment has replaced the warning page on top.
        waitFor(() -> top(again) instanceof MeasureNoticeFragment);
    }

    @Test
    public void smsCannotBeTurnedOnWithNoMessagesLeft() throws Exception {
        // Nothing is put on the server for this user, so the dialog has no SMS balance to show.
        String userId = AreaJobs.login("nosms");
        Activity activity = openNotice(userId);
        switchView(activity, R.id.switchViewMsg).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With the open button disabled, the dialog cannot turn SMS on, and the switch behind it
        // is still off.
        assertFalse(dialog.findViewById(R.id.tvOnOpen).isEnabled());
        assertFalse(switchView(activity, R.id.switchViewMsg).isOpened());
    }
}
