/*
 * Takes a new account from the login screen through registration and the profile pages and back to
 * login, against the server set up by ServerTestBase, whose start, click, type, find, nextStarted,
 * codeSentTo and waitUntil helpers it uses. Registration needs the code that codeSentTo reports
 * for the number, then a confirm in a dialog. After that the profile pages replace one another and
 * are waited for by view id. The finished RegisterActivity's result is handed back to
 * LoginActivity, which must start the main screen and keep the new password.
 */
package com.galrenex.lifeguardian.business.regist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.ServerTestBase;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.regist.view.RegisterActivity;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest extends ServerTestBase {

    @Test
    public void newAccountWithItsProfileGoesOnToTheMainScreen() throws Exception {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_register);
        // The intent that LoginActivity started is used both to start RegisterActivity and as the
        // request that the result is returned against.
        Intent registerIntent = nextStarted(login);
        final RegisterActivity register = start(RegisterActivity.class, registerIntent);
        type(register, R.id.et_userName, "13700000001");
        click(register, R.id.tv_message_get_verify_code);
        type(register, R.id.edt_verifyCode, codeSentTo("13700000001"));
        type(register, R.id.et_pwd, "abc123");
        type(register, R.id.et_pwdConfirm, "abc123");
        ((CheckBox) register.findViewById(R.id.cb_register)).setChecked(true);
        click(register, R.id.btn_regist);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok).performClick();

        // Profile pages replace each other in the same activity, so each step waits for a view of
        // the next page to exist.
        waitFor(register, R.id.iv_boy);
        click(register, R.id.iv_boy);
        waitFor(register, R.id.picker_age);
        click(register, R.id.btn_next);
        waitFor(register, R.id.ruler_height);
        dragLeft(find(register.getWindow().getDecorView(), R.id.ruler_height), 3); // three ticks up from 170
        // Three ticks up from 170 gives 173 cm.
        assertEquals("173 cm", ((TextView) find(register.getWindow().getDecorView(), R.id.tv_height)).getText().toString());
        click(register, R.id.btn_next);
        waitFor(register, R.id.ruler_weight);
        click(register, R.id.btn_next);
        waitFor(register, R.id.ruler_ruler);
        click(register, R.id.btn_next);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                RecyclerView marks = (RecyclerView) find(register.getWindow().getDecorView(), R.id.rcy_marks);
                return marks != null && marks.getChildCount() > 0;
            }
        });
        RecyclerView marks = (RecyclerView) find(register.getWindow().getDecorView(), R.id.rcy_marks);
        // Choosing the first mark makes the stored hobby 高血压, which is checked once the activity
        // finishes.
        marks.getChildAt(0).findViewById(R.id.ll_mark).performClick();
        click(register, R.id.btn_next);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return register.isFinishing();
            }
        });
        assertEquals("高血压", UserManager.getInstance().queryBaseInfo().getHobby());

        // back at login, the new account logs in
        shadowOf(login).receiveResult(registerIntent, 100, shadowOf(register).getResultIntent());
        assertEquals("com.galrenex.lifeguardian.business.main.view.MainActivity", nextStarted(login).getComponent().getClassName());
        assertEquals("abc123", SharedPreferencesHelp.getInstance().getPassword("13700000001"));
    }

    /** Drags a ruler's scale left by the given number of its 10dp ticks. */
    private static void dragLeft(View ruler, int ticks) {
        // At density 1 this is 3 × 10 + 1 = 31 px. The extra pixel moves the drag just past a
        // whole number of ticks.
        float dx = ticks * 10 * ruler.getResources().getDisplayMetrics().density + 1;
        long now = SystemClock.uptimeMillis();
        // Down, move and up come 10 ms apart on one horizontal line, so the gesture is read as a
        // leftward drag.
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 200, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200 - dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 200 - dx, 10, 0));
    }

    /**
     * Polls until a view with this id exists anywhere in the activity's window, because find
     * returns null before then.
     */
    private static void waitFor(final Activity activity, final int id) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), id) != null;
            }
        });
    }
}
