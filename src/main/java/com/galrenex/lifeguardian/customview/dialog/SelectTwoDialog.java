/*
 * Shows a two-level picker dialog. The first wheel shows the keys of data, the second shows the
 * texts of the SelectItem list stored under the chosen key, and selectd tracks the SelectItem
 * behind the second wheel's current row. The OK button and the back key report the outcome through
 * the optional ICompleteCallback. When the dialog was opened with showDialog, they also post to
 * mHandler; SynHandler's exception ends the loop that showDialog runs on the calling thread, and
 * showDialog then returns returnType: OK after the button, CENCEL otherwise.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.customview.CycleWheelView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 两级联动
 *
 */
public class SelectTwoDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView ok;
    private String title;
    /**
     * Holds the SelectItem list for the key now selected in wheel 1. Wheel-2 positions index into
     * it, so it is swapped whenever wheel 1 changes.
     */
    private List<SelectItem> currentList;
    //cancel default
    private DialogResult returnType = DialogResult.CENCEL;

    /**
     * The item reported by OK and by getSeletedItem. It is reset to the first entry each time
     * wheel 2 is reloaded, then updated on every wheel-2 selection.
     */
    private SelectItem selectd;
    private Map<String, List<SelectItem>> data;
    private CycleWheelView wheelview1;
    private CycleWheelView wheelview2;
    /**
     * Set to true only by showDialog. It gates the mHandler posts in onClick and onKeyDown,
     * because mHandler is created only in showDialog.
     */
    private boolean syncCall = false;
    private Handler mHandler;
    private ICompleteCallback listener;
    private View view;

    public SelectTwoDialog(Context context, String title,
                           Map<String, List<SelectItem>> data) {
        super(context, R.style.customDialog);
        this.context = context;
        this.data = data;
        this.title = title;
    }

    //回调模式
    public SelectTwoDialog(Context context, String title,
                           Map<String, List<SelectItem>> data, ICompleteCallback listener) {
        super(context, R.style.customDialog);
        this.context = context;
        this.data = data;
        this.title = title;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_two_select);
        TextView two_title = (TextView) findViewById(R.id.two_title);
        two_title.setText(title);
        wheelview1 = (CycleWheelView) findViewById(R.id.wheelview_keshi1);
        wheelview2 = (CycleWheelView) findViewById(R.id.wheelview_keshi2);
        // Wheel 1's labels follow data.keySet() iteration order, the same set whose first element
        // seeds wheel 2 below, so row 0 and the initial second-level list agree.
        wheelview1.setLabels(toListString(data.keySet()));
        try {
            wheelview1.setWheelSize(3);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelview1.setSelection(0);
        wheelview1.setAlphaGradual(0.6f);
        wheelview1.setDivider(R.color.main_color, 2);
        wheelview1.setSolid(Color.WHITE, Color.WHITE);
        wheelview1.setLabelColor(R.color.text_test_time);
        wheelview1.setLabelSelectColor(R.color.main_color);
        wheelview1
                .setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String label) {
                        setWheelview2(label);
                    }
                });
        // Seeds wheel 2 from the first key in keySet order, matching setSelection(0) on wheel 1
        // above.
        setWheelview2(data.keySet().toArray()[0].toString());
        try {
            wheelview2.setWheelSize(3);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelview2.setAlphaGradual(0.6f);
        wheelview2.setDivider(R.color.main_color, 2);
        wheelview2.setSolid(Color.WHITE, Color.WHITE);
        wheelview2.setLabelColor(R.color.text_test_time);
        wheelview2.setLabelSelectColor(R.color.main_color);
        wheelview2
                .setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, String label) {
                        // position indexes currentList, which setWheelview2 keeps in step with
                        // wheel 2's labels.
                        selectd = currentList.get(position);
                    }
                });
        TextView btnOk = (TextView) findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(this);
        this.setCanceledOnTouchOutside(false);
    }

    /**
     * Swaps in the new list, relabels wheel 2 with the item texts, moves it to row 0 and
     * preselects that item, so selectd never points into the previous key's list.
     */
    private void setWheelview2(String label) {
        currentList = data.get(label);
        wheelview2.setLabels(arrayToList(currentList));
        wheelview2.setSelection(0);
        selectd = currentList.get(0);
    }

    /**
     * Maps each SelectItem to its text in the same order, so a label's index equals its item's
     * index in the list.
     */
    private List<String> arrayToList(List<SelectItem> arr) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < arr.size(); i++) {
            list.add(arr.get(i).getText());
        }
        return list;
    }

    /**
     * Copies the key set into a List in the set's iteration order.
     */
    private List<String> toListString(Set<String> setList) {
        List<String> list = new ArrayList<String>();
        for (String str : setList) {
            list.add(str);
        }
        return list;
    }

    public SelectItem getSeletedItem() {
        return selectd;
    }

    /**
     * A back press reports cancellation as onSuccess(null) and, in synchronous mode, releases a
     * blocked showDialog. The default Dialog key handling still runs afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            returnType = DialogResult.CENCEL;
            if (listener != null) {
                listener.onSuccess(null);
            }
            if (syncCall) {
                mHandler.sendEmptyMessage(0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Only btn_ok is registered with this listener. The callback receives selectd before the
     * dismiss, and showDialog is released last.
     */
    @Override
    public void onClick(View v) {
        returnType = DialogResult.OK;
        if (listener != null) {
            listener.onSuccess(selectd);
        }
        this.dismiss();
        if (syncCall) {
            mHandler.sendEmptyMessage(0);
        }
    }

    /**
     * Dismisses the dialog and posts to mHandler, which exists only after showDialog has been
     * called.
     */
    public void finishDialog() {
        this.dismiss();
        mHandler.sendEmptyMessage(0);
    }

    // Throws to break out of the nested Looper.loop() started in showDialog()
    static class SynHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            throw new RuntimeException();
        }
    }

    /**
     * Shows the dialog, then keeps the caller inside Looper.loop() until onClick, onKeyDown or
     * finishDialog posts to mHandler. The no-argument Handler binds to the calling thread's
     * Looper. The resulting exception is swallowed, and the DialogResult comes back typed as
     * Object.
     */
    public Object showDialog() {
        syncCall = true;
        super.show();
        try {
            Looper.getMainLooper();
            mHandler = new SynHandler();
            Looper.loop();
        } catch (Exception e2) {
        }
        // Returns CENCEL unless onClick ran before the loop ended.
        return returnType;
    }
}
