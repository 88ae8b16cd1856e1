/*
 * Fragment that only inflates the same alarm layout as HabitAlarmOnTimeActivity and passes false
 * for the return option. It adds no sound, animation or slider handling.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

/**
 * 闹钟响起时的意图
 */

public class HabitAlarmOnTimeFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_hm_alarm_ontime,inflater,container,savedInstanceState,false);

        return view;
    }
}
