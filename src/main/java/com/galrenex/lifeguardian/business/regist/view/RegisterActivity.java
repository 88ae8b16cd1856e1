/*
 * Hosts the registration flow, starting with RegisterFragment. It intercepts the back key while
 * the sex-selection guide page is visible, asking before leaving the unfinished profile, and
 * reports through isKeyDownExitApp whether that last back press was taken for the exit dialog.
 */
package com.galrenex.lifeguardian.business.regist.view;

import android.app.Fragment;
import android.os.Bundle;
import android.view.KeyEvent;

import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.regist.fragment.GuideSexFragment;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;

public class RegisterActivity extends BaseActivity {

    /**
     * Set on each back press: true when the exit dialog was shown, false otherwise.
     */
    private boolean isExitApp;

    @Override
    protected Fragment createFragment(Bundle bundle) {
        return new RegisterFragment();
    }

    @Override
    protected boolean isKeyDownExitApp() {
        return isExitApp;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled, so the matching up event does not open
        // the dialog a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Fragment fragment = getFragmentFromFragmentStack(GuideSexFragment.class.getName());
            // The dialog appears only if the sex-selection page is in the fragment stack and
            // visible; on any other page the back key goes to the base class.
            if (fragment != null && fragment.isVisible()) {
                showDialog();
                isExitApp = true;
                // Returning true uses up the event, so the base class does not also handle this
                // back press.
                return true;
            }
            isExitApp = false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void showDialog() {
        // The confirm button, labelled to continue, does nothing in its callback; the cancel
        // button, labelled to quit, exits the whole app.
        new CustomDialog.Builder(this)
                .setTitle("资料尚未完善，确认退出？")
                .setListener(new CustomDialog.OnClickListener() {

                    @Override
                    public void dialogConfirm(Object result, String tag) {
                    }

                    @Override
                    public void dialogCancel() {
                        MyApplication.getInstance().exitApp();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .setConfirm("继续").setCancel("退出")
                .show();
    }

}
