/*
 * Acts as a helper rather than a Dialog subclass: it builds an AlertDialog holding a 24-hour
 * TimePicker and a NumberPicker, and reports the chosen time and number to an ITime_TimeNum_Dialog
 * callback. showTimeAndTimeNum seeds hour and minute from the current clock, inflates the layout
 * through baseDialog, which first closes any dialog this helper still has open, and wires both
 * buttons to this object's onClick. The time listener keeps hour and minute current, and on OK
 * onClick formats them as HH:mm and passes them along with the picker's value. One instance tracks
 * one dialog at a time through alertDialog and numberPicker.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.customview.view_interface.ITime_TimeNum_Dialog;

import java.util.Calendar;

public class TimeAndTimeNumDialog implements View.OnClickListener {
    private Context context;
    private AlertDialog alertDialog;
    private NumberPicker numberPicker;
    /**
     * Preset to the current time in showTimeAndTimeNum, so pressing OK without touching the picker
     * reports the current time; afterwards the time listener keeps it updated.
     */
    private int hour;
    private int minute;
    private ITime_TimeNum_Dialog callBack;

    public TimeAndTimeNumDialog(Context context, ITime_TimeNum_Dialog callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    @SuppressLint("SimpleDataFormat")
    public void showTimeAndTimeNum(String title,String unit,int minVal,int maxVal) {
        Calendar c = Calendar.getInstance();
        hour=c.get(Calendar.HOUR_OF_DAY);
        minute=c.get(Calendar.MINUTE);

        //获取自定义布局
        View view = baseDialog(R.layout.dialog_time_timenum);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.timePicker);//时间
        numberPicker = (NumberPicker) view.findViewById(R.id.numPickerTime);//数量
        // Both range limits are inclusive and come straight from the caller.
        numberPicker.setMinValue(minVal);
        numberPicker.setMaxValue(maxVal);
        // Blocking descendant focus keeps the pickers' inner edit fields from taking focus.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        //控件实例化
        TextView tv_title = (TextView) view.findViewById(R.id.tv_Time_TimeNum_title);
        TextView tv_unit = (TextView) view.findViewById(R.id.tv_unit);
        tv_title.setText(title);
        tv_unit.setText(unit);
        Button btn_timeCancel = (Button) view.findViewById(R.id.btn_timeCancel);
        Button btn_timeOk = (Button) view.findViewById(R.id.btn_timeOk);
        //事件监听
        btn_timeCancel.setOnClickListener(this);
        btn_timeOk.setOnClickListener(this);

        // 24-hour mode gives hourOfDay in 0 to 23, which the %02d formatting in onClick prints
        // directly.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minuteOfHour) {
                hour=hourOfDay;
                minute=minuteOfHour;
            }
        });
    }

    /**
     * 关闭弹框
     */
    private void dismissDialog() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * dialog底层
     *
     * @param dialog_layout 弹框布局
     * @return
     */

    private View baseDialog(int dialog_layout) {
        // Closing an earlier dialog first means a repeated show call replaces the old dialog
        // instead of stacking a new one on top; alertDialog then refers to the new dialog.
        dismissDialog();
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(dialog_layout, null);
        try {
            // Exceptions while creating or showing the dialog are swallowed, and the inflated view
            // is still returned so the caller can wire it.
            alertDialog = new AlertDialog.Builder(context).create();
            alertDialog.setView(view);
            alertDialog.show();
            // Set after show(), so taps outside do not dismiss the dialog and the buttons or back
            // key are the ways out.
            alertDialog.setCanceledOnTouchOutside(false);

        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_timeCancel:
                dismissDialog();
                break;
            case R.id.btn_timeOk:
                dismissDialog();
                // The dialog is dismissed before the callback runs; e.g. hour 7, minute 5 and
                // picker value 3 give setTimeAndNum("07:05", 3).
                callBack.setTimeAndNum(String.format("%02d", hour)+":"+String.format("%02d", minute), numberPicker.getValue());
                break;
            default:
                break;
        }
    }
}
