/*
 * Title bar that inflates its own layout into itself and keeps the return text, title, right text,
 * two right images, an add image and a menu view; each starts as the layout sets it and is shown
 * by its setter. Colours passed as resources are resolved through ContextCompat, so a raw colour
 * int does not work there. Click handlers are set per child, and a later setter replaces the
 * earlier listener on the same child.
 */
package com.galrenex.lifeguardian.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.IReturnBackActivity;
import com.galrenex.lifeguardian.common.FragmentHelp;

/**
 * 标题栏: 左侧返回, 居中标题(可带下拉), 右侧文字/图片/添加/菜单
 */
public class CustomTitleBar extends RelativeLayout {

    private TextView tvReturn;
    private TextView tvTitle;
    private TextView tvRight;
    private ImageView imgRight;
    private ImageView imgRight2;
    private ImageView imgAdd;
    private View menu;

    public CustomTitleBar(Context context) {
        this(context, null);
    }

    public CustomTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot true puts the layout's views straight under this bar, so the findViewById
        // calls below find them; each id must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_custom_title_bar, this, true);
        tvReturn = (TextView) findViewById(R.id.img_return);
        tvTitle = (TextView) findViewById(R.id.titleBar_title);
        tvRight = (TextView) findViewById(R.id.titleBar_right);
        imgRight = (ImageView) findViewById(R.id.titleBar_img_right);
        imgRight2 = (ImageView) findViewById(R.id.titleBar_img_right2);
        imgAdd = (ImageView) findViewById(R.id.titleBar_img_add);
        menu = findViewById(R.id.titleBar_menu);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int resId) {
        tvTitle.setText(resId);
    }

    public String getTitle() {
        return tvTitle.getText().toString();
    }

    /**
     * 标题和返回文字的颜色(颜色资源)
     */
    public void setTitleColor(int colorRes) {
        // The colour is resolved once and given to both texts, so the return label matches the
        // title.
        int color = ContextCompat.getColor(getContext(), colorRes);
        tvTitle.setTextColor(color);
        tvReturn.setTextColor(color);
    }

    /**
     * 背景色(颜色资源)
     */
    public void setBgColor(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * 显示返回按钮; 点击时 isFinish 为 true 关闭界面, 否则返回上一个 fragment
     */
    public void showReturnBack(final Activity activity, final boolean isFinish) {
        tvReturn.setVisibility(VISIBLE);
        tvReturn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With isFinish false, an activity implementing IReturnBackActivity handles the
                // step back itself; every other case, isFinish true included, goes to
                // FragmentHelp.returnBack with the flag.
                if (!isFinish && activity instanceof IReturnBackActivity) {
                    ((IReturnBackActivity) activity).returnBack();
                } else {
                    FragmentHelp.returnBack(activity, isFinish);
                }
            }
        });
    }

    /**
     * 替换返回按钮的默认点击处理
     */
    public void setOnReturnListener(OnClickListener listener) {
        // A view holds one click listener, so this replaces the one set by showReturnBack;
        // whichever is called last wins.
        tvReturn.setOnClickListener(listener);
    }

    public void setLeftClickListener(OnClickListener listener) {
        setOnReturnListener(listener);
    }

    public void setReturnBackStyle(int drawableRes) {
        // Only the left slot gets drawableRes; the zeros clear any top, right or bottom drawable.
        tvReturn.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    public void setRightTitle(CharSequence text) {
        tvRight.setText(text);
        tvRight.setVisibility(VISIBLE);
    }

    public void setRightTitle(int resId) {
        setRightTitle(getContext().getText(resId));
    }

    /**
     * @param color 如 "#44c660"
     */
    public void setRightTitle(String text, String color) {
        setRightTitle(text);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // colour without the leading #.
        tvRight.setTextColor(Color.parseColor(color));
    }

    public void setRightTitleOnClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }

    public void setImgRight(int drawableRes) {
        imgRight.setImageResource(drawableRes);
        imgRight.setVisibility(VISIBLE);
    }

    public void setImgRightClickListener(OnClickListener listener) {
        imgRight.setOnClickListener(listener);
    }

    public void setImgRight2(int drawableRes) {
        imgRight2.setImageResource(drawableRes);
        imgRight2.setVisibility(VISIBLE);
    }

    public void showAdd() {
        imgAdd.setVisibility(VISIBLE);
    }

    public void showMenuIcon() {
        menu.setVisibility(VISIBLE);
    }

    /**
     * 标题旁显示下拉箭头, 点击标题时回调
     */
    public void showDropDownView(OnClickListener listener) {
        // The arrow becomes the title's only compound drawable, on its right, and the title itself
        // becomes the click target.
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.title_bar_drop_down, 0);
        tvTitle.setOnClickListener(listener);
    }
}
