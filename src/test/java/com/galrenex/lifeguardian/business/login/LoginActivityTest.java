/*
 * Drives the login screen end to end against a backend through the helpers of ServerTestBase. Each
 * test creates an account, types into fields and clicks buttons, then checks the screen that was
 * started, the stored preferences and the local user table. Later steps depend on earlier ones:
 * the token saved by a login is the one that getUserInfo and the main screen send. The flows are
 * password and code login, a new user's platform sign-in, the mine tab after login, and the toasts
 * for bad fields.
 */
package com.galrenex.lifeguardian.business.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.ServerTestBase;
import com.galrenex.lifeguardian.business.login.presenter.GetUserInfoPresenter;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.regist.fragment.GuideSexFragment;
import com.galrenex.lifeguardian.business.regist.view.RegisterActivity;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends ServerTestBase {
    private static final String MAIN = "com.galrenex.lifeguardian.business.main.view.MainActivity";

    @Test
    public void passwordLoginSavesTheLoginAndTheUserAndOpensTheMainScreen() throws Exception {
        createAccount("13800000001", "secret1");
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone_number, "13800000001");
        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_login);
        // nextStarted gives the intent the login screen started, and its component must be the
        // main screen.
        assertEquals(MAIN, nextStarted(login).getComponent().getClassName());
        assertFalse(SharedPreferencesHelp.getInstance().getToken().isEmpty());
        // getPassword gives back the plain password stored for this number, while the raw file,
        // checked next, must not contain it.
        assertEquals("secret1", SharedPreferencesHelp.getInstance().getPassword("13800000001"));
        // the preferences file holds the password only encrypted
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("lifeguardian_sp", 0)
                .getAll().toString().contains("secret1"));

        // getUserInfo yields "saved" only when the presenter stores the profile, so the local user
        // record then carries the login number.
        assertEquals("saved", getUserInfo());
        assertEquals("13800000001", UserManager.getInstance().queryBaseInfo().getMobile());

        // a wrong token is refused with the code that sends the main screen back to login
        SharedPreferencesHelp.getInstance().save_Token_UserId(SharedPreferencesHelp.getInstance().getUserId(), "wrong");
        assertEquals("401", getUserInfo());
    }

    @Test
    public void theMineTabShowsTheUsersSexAndBindingStartsFromTheStoredNumber() throws Exception {
        createAccount("13800000004", "secret4"); // 男, no birthday
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.et_phone_number, "13800000004");
        type(login, R.id.et_password, "secret4");
        click(login, R.id.btn_login);
        // The main screen is built from the intent the login produced, as the app would start it.
        final MainActivity main = start(MainActivity.class, nextStarted(login));
        // the main screen fetches the user's info after its version check; the tab shows what is saved
        waitUntil(() -> UserManager.getInstance().queryBaseInfo() != null && "1".equals(UserManager.getInstance().queryBaseInfo().getSex()));
        // rbtn_5 opens the mine tab, and idling the looper runs its posted setup before the label
        // is polled.
        main.findViewById(R.id.rbtn_5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Stored sex "1" is shown as 男 in the user detail label.
        waitUntil(() -> "男".equals(((TextView) find(main.getWindow().getDecorView(), R.id.tv_mine_user_detail)).getText().toString()));
        click(main, R.id.item_mine_phoneBound);
        // The phone binding screen receives the stored login number in its "phone" extra.
        assertEquals("13800000004", nextStarted(main).getStringExtra("phone"));
    }

    /**
     * Runs GetUserInfoPresenter.getUserInfo and turns its callback into a string: "saved" on
     * success, or the error code as text, such as "401" for a refused token. The one-element array
     * lets the anonymous callback write a value that the method returns once waitUntil sees it
     * set.
     */
    private static String getUserInfo() throws Exception {
        final String[] result = new String[1];
        new GetUserInfoPresenter(new GetUserInfoPresenter.OnGetUserInfoCallBack() {
            @Override
            public void getUserInfoSuccess() {
                result[0] = "saved";
            }

            @Override
            public void getUserInfoErr(int errorCode, String errorMes) {
                result[0] = String.valueOf(errorCode);
            }
        }).getUserInfo();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result[0];
    }

    @Test
    public void smsCodeLogin() throws Exception {
        createAccount("13800000002", "secret2");
        LoginActivity login = start(LoginActivity.class, null);
        // tv_switch_login changes the form to code login, so only the number and the code are
        // filled in.
        click(login, R.id.tv_switch_login);
        type(login, R.id.et_phone_number, "13800000002");
        click(login, R.id.tv_message_get_verify_code);
        // codeSentTo supplies the code the backend issued for this number after the request button
        // was clicked.
        type(login, R.id.et_message_verify_code, codeSentTo("13800000002"));
        click(login, R.id.btn_login);
        assertEquals(MAIN, nextStarted(login).getComponent().getClassName());
        assertFalse(SharedPreferencesHelp.getInstance().getToken().isEmpty());
    }

    @Test
    public void signInPlatformLoginOfANewUserOpensTheProfileGuide() throws Exception {
        // The property is set before the screen starts and is cleared in finally, so it holds only
        // for this test.
        System.setProperty(UMShareAPI.USER_PROPERTY, "wx-openid-1,Alice");
        try {
            LoginActivity login = start(LoginActivity.class, null);
            click(login, R.id.iv_login_wechat);
            Intent next = nextStarted(login);
            assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
            // A first-time platform user is sent to registration at the sex guide, and a user id
            // is already stored.
            assertEquals(GuideSexFragment.class.getName(), next.getStringExtra("fragmentKey"));
            assertFalse(SharedPreferencesHelp.getInstance().getUserId().isEmpty());
        } finally {
            System.clearProperty(UMShareAPI.USER_PROPERTY);
        }
    }

    @Test
    public void loginChecksItsFields() throws Exception {
        createAccount("13800000003", "secret3");
        LoginActivity login = start(LoginActivity.class, null);
        // Empty fields are refused at once with a toast.
        click(login, R.id.btn_login);
        assertEquals("账号或密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_phone_number, "13800000003");
        type(login, R.id.et_password, "wrong");
        click(login, R.id.btn_login);
        // The wrong-password answer comes back from the server, so the toast is polled rather than
        // read at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        click(login, R.id.tv_switch_login);
        // A seven-digit number fails the number check before the empty code is looked at; with a
        // full number, the empty code is reported next.
        type(login, R.id.et_phone_number, "1380000");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.inputTruePhoneNum), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_number, "13800000003");
        click(login, R.id.btn_login);
        assertEquals(login.getString(R.string.codeNoEmpty), ShadowToast.getTextOfLatestToast());
    }
}
