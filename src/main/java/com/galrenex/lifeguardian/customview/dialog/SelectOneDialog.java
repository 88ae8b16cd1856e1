/*
 * Builds a single-wheel picker dialog whose labels come either from an integer range stepped from
 * min to max or from a list the caller supplies. The constructors only record the list, an
 * optional initial index and the visible row count. onCreate hands these to the CycleWheelView,
 * picks the starting row, styles the wheel and registers a listener that stores each selected
 * label in the inherited mSelectInfo. getSelectText returns that stored label, so it reflects the
 * most recent wheel selection event.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.customview.CycleWheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 只有一个选择的picker dialog
 * <p>
 * 支持 设置选择区间 如:100-200,并自动居中显示,提供修改item之间的间隔功能
 *
 */
public class SelectOneDialog extends BaseDialog {
    private CycleWheelView wheelview1;
    private List<String> mSelectList;
    /**
     * Holds an index into mSelectList, not the value itself. It stays null when no index was given
     * or when the requested value is not hit by the stepping, and onCreate then falls back to
     * getWheelCenter.
     */
    private Integer currentVulue;
    /**
     * Row count passed to setWheelSize in onCreate; only the two constructors that take wheelSize
     * change it from 5.
     */
    private int wheelSize = 5;

    //需要考虑 On success 情况 没有数据的情况  数据为空的情况
    public SelectOneDialog(Context context, String title, int min, int max, int value, int step) {
        super(context, R.layout.dialog_wheel, title);
        mSelectList = new ArrayList<>();
        // Generates min, min+step, and so on up to max inclusive; e.g. min 100, max 120, step 5
        // gives "100" to "120" (5 items), and value 110 sets currentVulue to index 2, while value
        // 112 matches no item and leaves it null.
        for (int i = min; i <= max; i = i + step) {
            mSelectList.add(String.valueOf(i));
            if (i == value) {
                currentVulue = mSelectList.size() - 1;
            }
        }
    }

    //回调模式
    public SelectOneDialog(Context context, String title, int min, int max, int value, int step, ICompleteCallback listener) {
        super(context, R.layout.dialog_wheel, title, listener);
        mSelectList = new ArrayList<>();
        for (int i = min; i <= max; i = i + step) {
            mSelectList.add(String.valueOf(i));
            if (i == value) {
                currentVulue = mSelectList.size() - 1;
            }
        }
    }


    /**
     * Uses the caller's list as is and a custom visible row count; no initial index is recorded,
     * so onCreate starts at getWheelCenter.
     */
    public SelectOneDialog(Context context, String title, int wheelSize, List<String> list) {
        super(context, R.layout.dialog_wheel, title);
        this.mSelectList = list;
        this.wheelSize = wheelSize;
    }

    public SelectOneDialog(Context context, String title, int wheelSize, List<String> list, ICompleteCallback listener) {
        super(context, R.layout.dialog_wheel, title, listener);
        this.mSelectList = list;
        this.wheelSize = wheelSize;
    }

    public SelectOneDialog(Context context, String title, List<String> mSelectList) {
        super(context, R.layout.dialog_wheel, title);
        this.mSelectList = mSelectList;
    }


    /**
     * currentVulue here must be an index into mSelectList, because onCreate passes it straight to
     * setSelection.
     */
    public SelectOneDialog(Context context, String title, List<String> mSelectList, int currentVulue) {
        super(context, R.layout.dialog_wheel, title);
        this.mSelectList = mSelectList;
        this.currentVulue = currentVulue;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wheelview1 = (CycleWheelView) findViewById(R.id.wheelview);

        wheelview1.setLabels(mSelectList);

        if (currentVulue == null) {
            int wheelCenter = getWheelCenter(mSelectList.size());
            wheelview1.setSelection(wheelCenter);
        } else {
            wheelview1.setSelection(currentVulue);
        }
        wheelview1.setAlphaGradual(0.6f);
        wheelview1.setDivider(R.color.main_color, 2);
        wheelview1.setSolid(Color.WHITE, Color.WHITE);
        wheelview1.setLabelColor(R.color.text_test_time);
        wheelview1.setLabelSelectColor(R.color.main_color);
        try {
            wheelview1.setWheelSize(wheelSize);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        // Each selection event overwrites mSelectInfo, which is the value getSelectText reports.
        wheelview1.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                mSelectInfo = label;
            }
        });
    }

    /**
     * Maps the list size to a starting index: sizes 0 to 2 give 0, size 3 gives 1, and anything
     * larger gives 2, so a 10-item list starts on its third row. The local wheelSize shadows the
     * field and is only the returned index.
     */
    private int getWheelCenter(int size) {
        int wheelSize = 2;
        if (size < 3)
            wheelSize = 0;
        else if (size < 4)
            wheelSize = 1;
        return wheelSize;
    }

    /**
     * 获取选择数据
     */
    public String getSelectText() {
        // Returns the label from the most recent selection event, recorded by the listener set in
        // onCreate.
        return mSelectInfo.toString();
    }

}
