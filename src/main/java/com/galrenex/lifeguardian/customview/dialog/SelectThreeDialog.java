/*
 * Shows three linked wheels for a cascading choice. The first wheel lists mOneData, the second
 * lists the mTwoData entry for the first wheel's selected label, and the third lists the
 * mThreeData entry for the second wheel's label. onCreate fills wheel 1, then calls setWheelview2,
 * which rebuilds wheel 2 and chains into setWheelview3, so a single call refreshes both lower
 * levels. The selection listeners rerun that chain from whichever level changed. The three
 * mCurrent*Name fields hold the labels read back from the wheels, and the getters return them.
 */
package com.galrenex.lifeguardian.customview.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.customview.CycleWheelView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 3级目录联动
 * <p>
 * 需要指定所有备选数据
 * <p>
 *
 */
public class SelectThreeDialog extends BaseDialog {
    private CycleWheelView wheelview1;
    private CycleWheelView wheelview2;
    private CycleWheelView wheelview3;
    private List<String> mOneData;
    /**
     * Keys are wheel-1 labels and values are the wheel-2 labels for each; both constructors
     * replace this initial map.
     */
    private Map<String, List<String>> mTwoData = new HashMap<>();
    /**
     * Keyed only by the wheel-2 label, so one second-level label that appears under two
     * first-level entries shares one third-level list.
     */
    private Map<String, List<String>> mThreeData = new HashMap<>();
    private String mCurrentOneName;
    private String mCurrentTwoName;
    private String mCurrentThreeName;

    public SelectThreeDialog(Context context, String title, List<String> one, Map<String, List<String>> two, Map<String, List<String>> three) {
        super(context, R.layout.dialog_three_select, title);
        this.mOneData = one;
        this.mTwoData = two;
        this.mThreeData = three;
    }


    public SelectThreeDialog(Context context, String title, List<String> one, Map<String, List<String>> two, Map<String, List<String>> three, ICompleteCallback listener) {
        super(context, R.layout.dialog_three_select, title, listener);
        this.mOneData = one;
        this.mTwoData = two;
        this.mThreeData = three;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wheelview1 = (CycleWheelView) findViewById(R.id.wheelview1);
        wheelview2 = (CycleWheelView) findViewById(R.id.wheelview2);
        wheelview3 = (CycleWheelView) findViewById(R.id.wheelview3);
        wheelview1.setLabels(mOneData);
        // The starting row comes from getWheelCenter, based on the size of the first-level list.
        int wheelCenter = getWheelCenter(mOneData.size());
        wheelview1.setSelection(wheelCenter);
        wheelview1.setAlphaGradual(0.6f);
        wheelview1.setDivider(R.color.main_color, 2);
        wheelview1.setSolid(Color.WHITE, Color.WHITE);
        wheelview1.setLabelColor(R.color.text_test_time);
        wheelview1.setLabelSelectColor(R.color.main_color);
        try {
            wheelview1.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        // The label argument is ignored; setWheelview2 reads the selected label back from wheel 1
        // and rebuilds both lower wheels.
        wheelview1.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setWheelview2();
            }
        });
        // Must run after wheel 1 has its labels and selection, because setWheelview2 reads
        // wheel1.getSelectLabel(). It also fills wheel 3 through setWheelview3 before wheel 3 is
        // styled below.
        setWheelview2();
        wheelview2.setAlphaGradual(0.6f);
        wheelview2.setDivider(R.color.main_color, 2);
        wheelview2.setSolid(Color.WHITE, Color.WHITE);
        wheelview2.setLabelColor(R.color.text_test_time);
        wheelview2.setLabelSelectColor(R.color.main_color);
        try {
            wheelview2.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelview2.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                setWheelview3();
            }
        });

        wheelview3.setAlphaGradual(0.6f);
        wheelview3.setDivider(R.color.main_color, 2);
        wheelview3.setSolid(Color.WHITE, Color.WHITE);
        wheelview3.setLabelColor(R.color.text_test_time);
        wheelview3.setLabelSelectColor(R.color.main_color);
        try {
            wheelview3.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelview3.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // Only the third-level name changes here; the upper two names are kept by
                // setWheelview2 and setWheelview3.
                mCurrentThreeName = label;
            }
        });
    }

    /**
     * Reads wheel 1's current label, looks up its sub-list, reloads wheel 2 at the centred row,
     * then cascades so wheel 3 matches the new wheel-2 selection. mTwoData needs an entry for
     * every first-level label.
     */
    private void setWheelview2() {
        mCurrentOneName = wheelview1.getSelectLabel();
        List<String> list = mTwoData.get(mCurrentOneName);
        wheelview2.setLabels(list);
        int wheelCenter = getWheelCenter(list.size());
        wheelview2.setSelection(wheelCenter);
        setWheelview3();
    }

    /**
     * Does the same for level three and also sets mCurrentThreeName at once, so getThreeText has a
     * value even if wheel 3 is never touched.
     */
    private void setWheelview3() {
        mCurrentTwoName = wheelview2.getSelectLabel();
        List<String> list = mThreeData.get(mCurrentTwoName);
        wheelview3.setLabels(list);
        int wheelCenter = getWheelCenter(list.size());
        wheelview3.setSelection(wheelCenter);
        mCurrentThreeName = wheelview3.getSelectLabel();
    }

    /**
     * Returns size/2 below 5 items and 2 otherwise; e.g. 3 items start at index 1, 4 items at
     * index 2, 8 items at index 2, and an empty list at 0.
     */
    private int getWheelCenter(int size) {
        int wheelSize = 2;
        if (size < 5)
            wheelSize = size / 2;
        return wheelSize;
    }

    /**
     * 获取第一个item选择的数据
     */
    public String getOneText() {
        // Returns the label captured at the last cascade, not a live read of the wheel.
        return mCurrentOneName;
    }

    /**
     * 获取第二个item选择的数据
     */
    public String getTwoText() {
        return mCurrentTwoName;
    }

    /**
     * 获取第三个item选择的数据
     */
    public String getThreeText() {
        return mCurrentThreeName;
    }

}
