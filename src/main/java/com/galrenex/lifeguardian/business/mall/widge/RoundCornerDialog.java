package com.galrenex.lifeguardian.business.mall.widge;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

/**
 * A dialog showing the given view in a rounded frame (the style). A width or height of 0 keeps
 * the window's wrap-content size; otherwise it is the size in pixels.
 */
public class RoundCornerDialog extends Dialog {
    private final int width;
    private final int height;
    private final View view;

    public RoundCornerDialog(Context context, int width, int height, View view, int style) {
        super(context, style);
        this.width = width;
        this.height = height;
        this.view = view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        if (width > 0) params.width = width;
        if (height > 0) params.height = height;
        getWindow().setAttributes(params);
    }
}
