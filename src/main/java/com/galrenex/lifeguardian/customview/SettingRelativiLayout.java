/*
 * Inflates the row layout into itself and keeps references to its icon, title and line children,
 * which the three setters update. The layout must contain views with the three ids looked up here.
 */
package com.galrenex.lifeguardian.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;

/**
 * One row of the settings page: icon, title, arrow and a bottom line.
 */
public class SettingRelativiLayout extends RelativeLayout {
    private final ImageView imageYuyin;
    private final TextView textYuyin;
    private final View line;

    public SettingRelativiLayout(Context context) {
        this(context, null);
    }

    public SettingRelativiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated children its own, so they can be found by id
        // right after.
        LayoutInflater.from(context).inflate(R.layout.layout_setting_item, this, true);
        imageYuyin = (ImageView) findViewById(R.id.image_setting_item);
        textYuyin = (TextView) findViewById(R.id.text_setting_item);
        line = findViewById(R.id.line_setting_item);
    }

    public void setImageYuyin(int resId) {
        imageYuyin.setImageResource(resId);
    }

    public void setTextYuyin(String text) {
        textYuyin.setText(text);
    }

    public void setVisibleLine(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden line takes no space.
        line.setVisibility(visible ? VISIBLE : GONE);
    }
}
