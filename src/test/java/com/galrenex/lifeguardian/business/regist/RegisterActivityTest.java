package com.galrenex.lifeguardian.business.regist;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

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

        waitFor(register, R.id.iv_boy);
        click(register, R.id.iv_boy);
        waitFor(register, R.id.picker_age);
        click(register, R.id.btn_next);
        waitFor(register, R.id.ruler_height);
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

    private static void waitFor(final Activity activity, final int id) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(activity.getWindow().getDecorView(), id) != null;
            }
        });
    }
}
