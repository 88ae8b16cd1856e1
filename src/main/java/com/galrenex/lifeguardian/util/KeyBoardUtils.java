/*
 * Opens the soft keyboard for an EditText after a 200 ms delay on a Timer, and hides it through
 * the view's window token.
 */
package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.Timer;
import java.util.TimerTask;

public class KeyBoardUtils {
    public static void openKeyboard(final EditText editText, final Context context) {
        //开启定时器,延时弹出键盘
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling here ends the Timer's background thread after this single run.
                timer.cancel();
                // This body runs on the Timer thread, not on the main thread.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
                // If the input method still reports inactive, toggleSoftInput is called as a
                // second attempt.
                if (!imm.isActive()){
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }, 200);
    }

    public static void closeKeyboard(EditText mEditText, Context mContext) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder token = mEditText.getWindowToken();
        // A view that is not attached to a window has no token, so the call is skipped.
        if (token != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }
}
