/*
 * Dialog with three wheel pickers for bust, waist and hip measurements as whole numbers, placed
 * inside the frame BaseDialog provides. The constructors keep any positive starting value and
 * otherwise fall back to 80, 60 and 85; onCreate fills each wheel with a fixed range of labels,
 * preselects the starting value and makes each wheel write its choice back into its field. Callers
 * read the chosen values through the three getters once the dialog closes, in either the blocking
 * or the callback mode of BaseDialog.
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
 * 三围设置
 */
public class BWHSelectDialog extends BaseDialog {

    private CycleWheelView wheelview1, wheelview2, wheelview3;

    /**
     * Defaults sit inside each wheel's range and match the fallback selection indexes used in
     * onCreate.
     */
    private int mCurrentOne = 80;
    private int mCurrentTwo = 60;
    private int mCurrentThree = 85;


    /**
     * Variant without a completion callback, for use with the blocking showDialog call.
     */
    public BWHSelectDialog(Context context ,int  bust,int waist,int hips) {
        super(context, R.layout.dialog_bwh_select, "三围选择");

        if(bust>0){
            mCurrentOne = bust;
        }

        if(waist>0){
            mCurrentTwo = waist;
        }
        if(hips>0){
            mCurrentThree= hips;
        }
    }

    /**
     * Variant whose listener BaseDialog calls when OK is pressed.
     */
    public BWHSelectDialog(Context context ,int  bust,int waist,int hips, ICompleteCallback listener) {
        super(context, R.layout.dialog_bwh_select, "三围选择", listener);
        if(bust>0){
            mCurrentOne = bust;
        }

        if(waist>0){
            mCurrentTwo = waist;
        }
        if(hips>0){
            mCurrentThree= hips;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The wheels are looked up only after super.onCreate, because that call inflates this
        // dialog's layout into the base frame.
        wheelview1 = (CycleWheelView) findViewById(R.id.wheelview1);
        wheelview2 = (CycleWheelView) findViewById(R.id.wheelview2);
        wheelview3 = (CycleWheelView) findViewById(R.id.wheelview3);

        List<String> labels = new ArrayList<String>();
        // Fallback index 20 is label 80, the bust default; if the starting value lies outside 60
        // to 119, say 130, no label matches, the wheel opens at 80 and mCurrentOne keeps 130 until
        // the wheel is moved.
        int mCurrentSel = 20;
        for (int i = 60; i < 120; i++) {
            labels.add(String.valueOf(i));
            // Labels start at 60, so a match sits at index value minus 60: a bust of 95 selects
            // index 35.
            if(i == mCurrentOne) {
                mCurrentSel = labels.size() - 1;
            }
        }
        wheelview1.setLabels(labels);
        wheelview1.setSelection(mCurrentSel);
        wheelview1.setAlphaGradual(0.6f);
        wheelview1.setDivider(R.color.main_color, 2);
        wheelview1.setSolid(Color.WHITE, Color.WHITE);
        wheelview1.setLabelColor(R.color.text_test_time);
        wheelview1.setLabelSelectColor(R.color.main_color);
        try {
            // If the wheel rejects this size the exception is only printed and setup continues.
            wheelview1.setWheelSize(5);
        } catch (CycleWheelView.CycleWheelViewException e) {
            e.printStackTrace();
        }
        wheelview1.setOnWheelItemSelectedListener(new CycleWheelView.WheelItemSelectedListener() {
            @Override
            public void onItemSelected(int position, String label) {
                // Labels are all decimal strings built above, so parsing back to an int always
                // succeeds.
                mCurrentOne = Integer.parseInt(label);
            }
        });

        // Index 20 in the 40 to 109 range is 60, the waist default.
        mCurrentSel = 20;
        List<String> labelstwo = new ArrayList<String>();
        for (int i = 40; i < 110; i++) {
            labelstwo.add(String.valueOf(i));
            if(i == mCurrentTwo) {
                mCurrentSel = labelstwo.size() - 1;
            }
        }
        wheelview2.setLabels(labelstwo);
        wheelview2.setSelection(mCurrentSel);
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
                mCurrentTwo = Integer.parseInt(label);
            }
        });

        // Index 15 in the 70 to 119 range is 85, the hip default.
        mCurrentSel = 15;
        List<String> labelsthree = new ArrayList<String>();
        for (int i = 70; i < 120; i++) {
            labelsthree.add(String.valueOf(i));
            if(i == mCurrentThree) {
                mCurrentSel = labelsthree.size() - 1;
            }
        }
        wheelview3.setLabels(labelsthree);
        wheelview3.setSelection(mCurrentSel);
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
                mCurrentThree = Integer.parseInt(label);
            }
        });
    }

    /**
     * Each getter returns the last wheel choice, or the starting value if that wheel was never
     * moved.
     */
    public int getOneText(){
        return mCurrentOne;
    }
    public int getTwoText(){
        return mCurrentTwo;
    }
    public int getThreeText(){
        return mCurrentThree;
    }


}
