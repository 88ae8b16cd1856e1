/*
 * Drives the package-item booking form end to end against a backend server shared by the class.
 * The form helper opens SubWorkOrderFragment inside ServiceMainActivity with the item's extras,
 * fills the fields, presses send and confirms the dialog. Each test then checks the latest toast.
 * With a time filled in, the server's success toast is awaited, because it appears only after the
 * reply. With no time, the validation toast is checked straight away.
 */
package com.galrenex.lifeguardian.business.vip.view;

import static com.galrenex.lifeguardian.business.AreaJobs.open;
import static com.galrenex.lifeguardian.business.AreaJobs.top;
import static com.galrenex.lifeguardian.business.AreaJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import standin.server.BackendServer;

/** Booking a package item (work order): the form, its confirm dialog and the submission. */
@RunWith(RobolectricTestRunner.class)
public class SubWorkOrderFragmentTest {

    /**
     * Started before the first test and stopped after the last, so every test in the class talks
     * to the same server.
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
     * Returns the fragment's root view after one full pass through the form; a null time leaves
     * the time field untouched, which is what the second test needs to get the missing-time toast.
     */
    private View form(String time) throws Exception {
        Bundle extras = new Bundle();
        // The userName extra becomes the program title that the assertion below reads back.
        extras.putString("userName", "上门体检");
        extras.putString("id", "7");
        extras.putString("comboid", "3");
        Activity activity = open(ServiceMainActivity.class, SubWorkOrderFragment.class, extras);
        View page = top(activity).getView();
        assertEquals("上门体检", ((TextView) page.findViewById(R.id.tv_appoint_program)).getText().toString());
        if (time != null) {
            ((TextView) page.findViewById(R.id.tv_appoint_time)).setText(time);
        }
        ((EditText) page.findViewById(R.id.edt_ins)).setText("请上午来");
        page.findViewById(R.id.btn_send).performClick();
        // lets ButterKnife's debouncing listener take clicks again (it re-enables on the looper)
        shadowOf(Looper.getMainLooper()).idle();
        // Presses OK on the most recently shown dialog, the confirm step that send opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();
        return page;
    }

    @Test
    public void aBookingWithATimeIsSubmitted() throws Exception {
        // Each test uses a different user, since both go through the same server.
        AreaJobs.login("booker");
        form("2026-12-20");
        // waitFor is handed a condition to keep checking, because the success toast only shows
        // once the server has answered.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "提交成功,等待工作人员预约".equals(String.valueOf(ShadowToast.getTextOfLatestToast()));
            }
        });
    }

    @Test
    public void withoutATimeNothingIsSubmitted() throws Exception {
        AreaJobs.login("booker2");
        form(null);
        // Checked without waiting: by the time form returns, the missing-time toast is already the
        // latest one.
        assertEquals("预约时间未填写", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }
}
