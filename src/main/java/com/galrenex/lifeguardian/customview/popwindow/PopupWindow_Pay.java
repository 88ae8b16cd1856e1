/*
 * Builds a full-screen payment pop-up for one service and the one billing option named by object:
 * "textFree", "oneTime", "oneMonth" or "oneYear". The constructor shows only the matching option,
 * puts the unit price in middlePrice and the total text in format, and wires the clicks. The minus
 * and plus controls change number and recompute format as unit price times count. Pressing pay
 * hands the order details to ISendDataToFragment and then dismisses the window.
 */
package com.galrenex.lifeguardian.customview.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.tool.util.glide.GlideImageLoader;

import java.text.DecimalFormat;

public class PopupWindow_Pay extends PopupWindow implements View.OnClickListener {
    private View view;
    private Activity activity;
    private TextView tvFree;
    private LinearLayout ll_PayOneTime, ll_PayOneMonth, ll_PayOneYear;
    private TextView tv_Num, tv_Jian, tv_Jia, tv_moneyCounts;
    /**
     * Unit price parsed from price; 0 for the free option.
     */
    private double middlePrice;//记录中间计算量
    private TextView tv_oneTime, tv_oneMonth, tv_oneYear;
    /**
     * Purchase count, kept at 1 or more by the minus handler.
     */
    private int number = 1;
    private TextView tv_payRightNow;
    /**
     * Total shown to the user, reformatted to two decimals after every count change and passed as
     * the last callback argument.
     */
    private String format;
    private ISendDataToFragment callBack;
    private TextView orderAbout;
    private TextView orderName;
    private ImageView iv_Pop;
    private String name, priceFen, picturePath, about, orgName, type;
    private String orgServiceId, serveGroupId;

    public interface ISendDataToFragment {
        void sendDataToFragment(String type, String price, String count, String totalCounts,
                                String orderName, String orderAbout, String eachPriceDollar, String totalPriceDollar);
    }

    public PopupWindow_Pay(ISendDataToFragment listener, Activity activity, Boolean changeColor, String object,
                           String price, String type,
                           String name, String priceFen, String picturePath, String about, String orgName) {

        this.callBack = listener;
        this.activity = activity;
        this.type = type;
        this.name = name;
        this.priceFen = priceFen;
        this.picturePath = picturePath;
        this.about = about;
        this.orgName = orgName;

        view = LayoutInflater.from(activity).inflate(R.layout.popwindow_service_pay, null);

        iv_Pop = view.findViewById(R.id.iv_Pop);
        orderName = view.findViewById(R.id.orderName);
        orderAbout = view.findViewById(R.id.orderAbout);

        GlideImageLoader.getInstance().displayCircleImage(activity, iv_Pop, picturePath,
                activity.getResources().getDrawable(R.drawable.default_touxiang4));
        orderName.setText(name);
        orderAbout.setText(about);

        tvFree = view.findViewById(R.id.tv_free);
        ll_PayOneTime = view.findViewById(R.id.ll_PayOneTime);
        ll_PayOneMonth = view.findViewById(R.id.ll_PayOneMonth);
        ll_PayOneYear = view.findViewById(R.id.ll_PayOneYear);

        // The chosen option's background is highlighted only when changeColor is true; a null
        // changeColor or object throws NullPointerException here.
        if (changeColor && object.equals("textFree")) {
            tvFree.setBackground(activity.getResources().getDrawable
                    (R.drawable.shape_bg_radius10_red));
        }

        if (changeColor && object.equals("oneTime")) {
            ll_PayOneTime.setBackground(activity.getResources().getDrawable
                    (R.drawable.shape_bg_radius10_red));
        }
        if (changeColor && object.equals("oneMonth")) {
            ll_PayOneMonth.setBackground(activity.getResources().getDrawable
                    (R.drawable.shape_bg_radius10_red));
        }
        if (changeColor && object.equals("oneYear")) {
            ll_PayOneYear.setBackground(activity.getResources().getDrawable
                    (R.drawable.shape_bg_radius10_red));
        }

        tv_Num = view.findViewById(R.id.tv_Num);
        tv_Jian = view.findViewById(R.id.tv_Jian);
        tv_Jia = view.findViewById(R.id.tv_Jia);
        tv_moneyCounts = view.findViewById(R.id.tv_moneyCounts);

        tv_payRightNow = view.findViewById(R.id.tv_payRightNow);

        tv_oneTime = view.findViewById(R.id.tv_oneTime);
        tv_oneMonth = view.findViewById(R.id.tv_oneMonth);
        tv_oneYear = view.findViewById(R.id.tv_oneYear);

        // The free option hides all three paid rows and disables both count buttons, so the total
        // stays 0.00.
        if (object.equals("textFree")) {
            ll_PayOneTime.setVisibility(View.GONE);
            ll_PayOneMonth.setVisibility(View.GONE);
            ll_PayOneYear.setVisibility(View.GONE);
            tv_moneyCounts.setText("0.00");

            tv_Jia.setEnabled(false);
            tv_Jian.setEnabled(false);

            middlePrice = 0;
            format = "0.00";
        }

        // Each paid option hides the other two paid rows while the free text stays visible.
        // Double.valueOf parses "19.9" to 19.9 and throws NumberFormatException on non-numeric
        // text.
        if (object.equals("oneTime")) {
            tv_oneTime.setText(price);
            tv_moneyCounts.setText(price);
            format = price;
            ll_PayOneMonth.setVisibility(View.GONE);
            ll_PayOneYear.setVisibility(View.GONE);
            middlePrice = Double.valueOf(price);
        }
        if (object.equals("oneMonth")) {
            tv_oneMonth.setText(price);
            tv_moneyCounts.setText(price);
            format = price;
            ll_PayOneTime.setVisibility(View.GONE);
            ll_PayOneYear.setVisibility(View.GONE);
            middlePrice = Double.valueOf(price);
        }
        if (object.equals("oneYear")) {
            tv_oneYear.setText(price);
            tv_moneyCounts.setText(price);
            format = price;
            ll_PayOneTime.setVisibility(View.GONE);
            ll_PayOneMonth.setVisibility(View.GONE);
            middlePrice = Double.valueOf(price);
        }

        tvFree.setOnClickListener(this);
        ll_PayOneTime.setOnClickListener(this);
        ll_PayOneMonth.setOnClickListener(this);
        ll_PayOneYear.setOnClickListener(this);

        tv_Jian.setOnClickListener(this);
        tv_Num.setOnClickListener(this);
        tv_Jia.setOnClickListener(this);
        tv_moneyCounts.setOnClickListener(this);

        tv_payRightNow.setOnClickListener(this);

        //添加pop窗口关闭事件
        this.setOutsideTouchable(true);
        // Dismisses when a finger lifts above the top of pop_layout. For example, with that top at
        // 800, a lift at y 300 closes the window. Returning true consumes every touch on the root
        // view.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int height = view.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });




        this.setContentView(view);
        this.setHeight(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        // Focusable, unlike the BasePopWindow pop-ups, so this window takes focus while shown.
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.popup_window_pay_anim);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //立即支付
            case R.id.tv_payRightNow:
                addOrder();
                // Dismissing after addOrder means the fragment receives the order data before the
                // window closes.
                dismiss();
                break;
            case R.id.tv_Jian:
                // The count is clamped at 1: from count 1, a tap makes number 0, which is reset to
                // 1, and the total is recomputed as one unit price.
                number -= 1;
                if (number <= 0) {
                    number = 1;
                    tv_Num.setText("1");

                    //总价保留两位小数
                    format = new DecimalFormat("####0.00").format(middlePrice * (number));
                    tv_moneyCounts.setText(format);

                } else {
                    tv_Num.setText(number + "");
                    format = new DecimalFormat("####0.00").format(middlePrice * (number));
                    tv_moneyCounts.setText(format);
                }
                break;
            case R.id.tv_Jia:
                number += 1;
                tv_Num.setText(number + "");

                // For example, unit price 19.9 and count 3 give 59.699…, shown as "59.70"; the
                // pattern always keeps at least one integer digit.
                format = new DecimalFormat("####0.00").format(middlePrice * (number));
                tv_moneyCounts.setText(format);
                break;
            default:
                break;
        }
    }

    private void addOrder() {
        // priceFen is sent unchanged. The fourth argument is Integer.valueOf(priceFen) times 100
        // times number, so "5" with count 2 gives "1000"; a non-integer priceFen throws
        // NumberFormatException.
        String price = priceFen + "";

        // middlePrice goes as plain double text, such as "19.9", while format carries the
        // two-decimal total.
        callBack.sendDataToFragment(type, price, number + "", Integer.valueOf(priceFen) * 100 * number + "",
                name, about, middlePrice + "", format);

    }

}
