/*
 * Shows a titled text message in the dialog_content layout, with an optional completion callback,
 * and puts the text into the content TextView once the dialog is created.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;

public class MessageDialog extends BaseDialog {

    /**
     * Held until onCreate, when the content TextView exists.
     */
    String contentText;

    public MessageDialog(Context context, String title, String contentText) {
        super(context, R.layout.dialog_content, title);
        this.contentText = contentText;
    }

    public MessageDialog(Context context, String title, String contentText, ICompleteCallback listener) {
        super(context, R.layout.dialog_content, title, listener);
        this.contentText = contentText;
    }

    /**
     * findViewById can only find R.id.content after super.onCreate has set the layout passed to
     * the constructor.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvContent = (TextView) findViewById(R.id.content);
        tvContent.setText(contentText);
    }
}
