/*
 * Shows a success message dialog whose layout displays the given device name in its tv_device_name
 * text view. The view is inflated and filled in onCreate, so the name has to be passed to a
 * constructor before the dialog is first shown.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

public class SuccessCueDialog extends Dialog {
    String deviceName;
    private Context context;

    public SuccessCueDialog(@NonNull Context context, String deviceName) {
        super(context);
        this.deviceName = deviceName;
        this.context=context;
    }

    /**
     * Same as the other constructor, but applies the given theme resource.
     */
    public SuccessCueDialog(@NonNull Context context, int themeResId, String deviceName) {
        super(context, themeResId);
        this.deviceName = deviceName;
        this.context=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();

    }

    /**
     * Inflates with a null parent, so the layout root's own layout params are not applied before
     * setContentView takes the view.
     */
    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cue_success, null);
        TextView viewById = (TextView) view.findViewById(R.id.tv_device_name);
        viewById.setText(deviceName);
        setContentView(view);
    }
}
