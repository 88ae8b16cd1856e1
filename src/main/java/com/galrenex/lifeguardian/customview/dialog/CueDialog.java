/*
 * Inflates the error cue layout when the dialog is created and fills its message view with the
 * text given at construction; the theme passed in styles the dialog window.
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

/**
 * The error counterpart of SuccessCueDialog: a short message on the dark cue background.
 */
public class CueDialog extends Dialog {
    private final String message;
    private final Context context;

    public CueDialog(@NonNull Context context, int themeResId, String message) {
        super(context, themeResId);
        this.message = message;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no parent given, the layout's root keeps none of its own layout_ attributes;
        // setContentView supplies the window's params.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cue_error, null);
        ((TextView) view.findViewById(R.id.tv_cue_message)).setText(message);
        setContentView(view);
    }
}
