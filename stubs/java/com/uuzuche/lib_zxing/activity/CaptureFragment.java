// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing): the camera is a device, so this fragment only
// shows the layout it was given; the text handed to decode() (as if read from a code) goes to the
// AnalyzeCallback, an empty one as a failed scan. After a result it reads again only once refreshCapture() is
// called.
package com.uuzuche.lib_zxing.activity;

import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CaptureFragment extends Fragment {

    private CodeUtils.AnalyzeCallback analyzeCallback;
    private boolean scanning = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getArguments() == null ? 0 : getArguments().getInt(CodeUtils.LAYOUT_ID, 0);
        return layoutId != 0 ? inflater.inflate(layoutId, container, false) : new FrameLayout(inflater.getContext());
    }

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    /** Hands over the text of a scanned code; returns false while a result waits for refreshCapture(). */
    public boolean decode(String text) {
        if (!scanning || analyzeCallback == null) {
            return false;
        }
        scanning = false;
        if (TextUtils.isEmpty(text)) {
            analyzeCallback.onAnalyzeFailed();
        } else {
            analyzeCallback.onAnalyzeSuccess(null, text);
        }
        return true;
    }

    /** Starts reading codes again. */
    public void refreshCapture() {
        scanning = true;
    }
}
