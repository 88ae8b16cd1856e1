/*
 * Shows transient dialogs over an Activity. showHint builds a titled CustomDialog and, 700 ms
 * later, calls showDialog on it if it is still shown. showHintBlackBg and showHintError show a cue
 * dialog and dismiss it after 1200 ms. All delayed work is posted to the main looper and skipped
 * once the activity is finishing. toCusService shows a two-button dialog whose confirm action
 * opens customer service through CustomServerHelper.
 */
package com.galrenex.lifeguardian.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.customview.dialog.CueDialog;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.SuccessCueDialog;

public class HintShowUtil {

    public static void showHint(Activity context, String hint) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context).setTitle("提示").content(hint).setCanceledOnTouchOutside(true);
        builder.show();
        // The dialog is read only after builder.show(), which is when the builder has created it.
        final CustomDialog dialog = builder.getDialog();
        // The Handler is bound to the main looper, so the delayed check runs on the UI thread
        // whichever thread called this method.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A finishing activity is skipped, so nothing touches a dialog whose window is
                // being torn down.
                if (!context.isFinishing()) {
                    if (dialog != null && dialog.isShown()) {
                        dialog.showDialog();
                    }
                }
            }
        },700);
    }
    /**
     * 前往客服咨询弹框
     */
    public static void toCusService(final Context context,final ISingleChatContact.ICustomServerFragment fragment) {
        CustomDialog.Builder builder = new CustomDialog.Builder(context)
                .setTitle("提示")
                .content("服务师信息异常，联系客服")
                .setCancel("等等再说")
                .setConfirm("立即反馈")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object object, String tag) {
                        // Confirm hands the original context and fragment to the
                        // CustomServerHelper singleton.
                        CustomServerHelper.getInstance().goCustomService(context, fragment);
                    }

                    @Override
                    public void dialogCancel() {

                    }
                });
        builder.show();
    }

    public static void showHintBlackBg(final Activity context, String string){
        final SuccessCueDialog successCueDialog = new SuccessCueDialog(context, R.style.CueDialog, string);
        successCueDialog.show();
        // The cue dialog dismisses itself 1200 ms after appearing.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!context.isFinishing()) {
                    // The isShowing check avoids dismissing a dialog the user has already closed.
                    if (successCueDialog != null && successCueDialog.isShowing()) {
                        successCueDialog.dismiss();
                    }
                }
            }
        },1200);
    }
    public static void showHintError(final Activity context, String string){
        // Same flow as showHintBlackBg, but it uses CueDialog for error text.
        final CueDialog successCueDialog = new CueDialog(context, R.style.CueDialog, string);
        successCueDialog.show();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!context.isFinishing()) {
                    if (successCueDialog != null && successCueDialog.isShowing()) {
                        successCueDialog.dismiss();
                    }
                }
            }
        },1200);
    }
}
