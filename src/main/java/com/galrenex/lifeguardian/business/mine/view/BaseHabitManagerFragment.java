/*
 * BaseFragment subclass whose setViewResource override only calls the parent version with the same
 * arguments, so its view setup is the same as BaseFragment's.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.base.BaseFragment;

/**
 * 用户习惯选择的模板
 */
public class BaseHabitManagerFragment extends BaseFragment {


    @Override
    public void setViewResource(int viewResource, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean isShowReturn) {
        super.setViewResource(viewResource, inflater, container, savedInstanceState, isShowReturn);


    }
}
