package com.galrenex.lifeguardian.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.ServerTestBase;
import com.galrenex.lifeguardian.business.login.view.ForgetPasswordActivity;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.login.view.VerifyUserNameFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest extends ServerTestBase {

    @Test
    public void newPasswordSetThroughACodeLogsIn() throws Exception {
        createAccount("13900000001", "old-pass");
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.tv_forget_password);
        Intent forget = nextStarted(login);
        assertEquals(VerifyUserNameFragment.class.getName(), forget.getStringExtra("fragmentKey"));

        final ForgetPasswordActivity activity = start(ForgetPasswordActivity.class, forget);
        type(activity, R.id.ed_inputName, "13900000001");
        slide(activity.findViewById(R.id.verifyView));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.tv_get_verify_code) != null;
            }
        });
        type(activity, R.id.et_phone_num, "13900000001");
        click(activity, R.id.tv_get_verify_code);
        type(activity, R.id.et_verifyCode, codeSentTo("13900000001"));
        click(activity, R.id.btn_next);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.page_pwd).getVisibility() == View.VISIBLE;
            }
        });
        type(activity, R.id.et_pwd, "new-pass");
        type(activity, R.id.et_confirm_password, "new-pass");
        click(activity, R.id.btn_next);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });

        LoginActivity again = start(LoginActivity.class, null);
        type(again, R.id.et_phone_number, "13900000001");
        type(again, R.id.et_password, "new-pass");
        click(again, R.id.btn_login);
        assertEquals("com.galrenex.lifeguardian.business.main.view.MainActivity", nextStarted(again).getComponent().getClassName());
    }

    /** Drags the slider from its start to the right end. */
    private static void slide(View verifyView) {
        long t = SystemClock.uptimeMillis();
        int end = verifyView.getWidth() - 41;
        assertTrue(end > 0);
        verifyView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        verifyView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, end, 5, 0));
        verifyView.draw(new Canvas(Bitmap.createBitmap(verifyView.getWidth(), 40, Bitmap.Config.ARGB_8888)));
        verifyView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, end, 5, 0));
    }
}
