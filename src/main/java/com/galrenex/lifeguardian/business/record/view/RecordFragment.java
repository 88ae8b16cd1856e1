package com.galrenex.lifeguardian.business.record.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataActivity;
import com.galrenex.lifeguardian.business.record.healthdata.view.HealthDataFragment;
import com.galrenex.lifeguardian.business.record.healthdiary.view.HealthDiaryActivity;
import com.galrenex.lifeguardian.business.record.healthdiary.view.HealthDiaryFragment;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalActivity;
import com.galrenex.lifeguardian.business.record.medical.view.MedicalFragment;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalExamReportActivity;
import com.galrenex.lifeguardian.business.record.physicals.view.PhysicalMainFragment;

import q.rorbin.badgeview.QBadgeView;

/**
 * Record home page: shows an unread badge on the medical entry and opens one of four record
 * sections from its cards.
 */
public class RecordFragment extends BaseFragment {
    @BindView(R.id.tv_medical)
    TextView mTvMedical;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // This must run first. It inflates the layout into `view` and sets up `titleBar`, and the
        // title, binding and badge steps below all use them.
        super.setViewResource(R.layout.fragment_record, inflater, container, savedInstanceState, true);
        initTitle();
        // Binding has to happen before initArguments, because setUnRead draws the badge on
        // mTvMedical.
        ButterKnife.bind(this, view);
        initArguments();
        return view;
    }

    /**
     * A badge is shown only when the arguments carry a "type" string.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.getString("type") != null) {
                setUnRead(arguments.getString("type"));
            }
        }

    }

    /**
     * 设置消息提醒
     */
    private void setUnRead(String unRead) {

        // The count comes from Integer.valueOf, so a "type" that is not numeric throws
        // NumberFormatException here.
        new QBadgeView(getActivity())
                .bindTarget(mTvMedical)//需要被绑定的View
                .setBadgeGravity(Gravity.TOP | Gravity.END)//设置显示位置，这里是右上角
                .setExactMode(false)//设置非精确模式
                .setShowShadow(false)
                .setGravityOffset(2, -2, true)//右上角偏移位置
                .setBadgeNumber(Integer.valueOf(unRead));
    }

    private void initTitle() {
        titleBar.setTitle("健康档案");
    }

    @OnClick({R.id.card_view1, R.id.card_view2, R.id.card_view3, R.id.card_view4})
    public void onClick(View view) {
        // Each card opens its section's host activity, with the matching fragment class name and
        // no extra bundle.
        switch (view.getId()) {
            case R.id.card_view1:
                goActivity(MedicalFragment.class.getName(), MedicalActivity.class, null);
                break;
            case R.id.card_view2:
                goActivity(PhysicalMainFragment.class.getName(), PhysicalExamReportActivity.class, null);
                break;
            case R.id.card_view3:
                goActivity(HealthDiaryFragment.class.getName(), HealthDiaryActivity.class, null);
                break;
            case R.id.card_view4:
                goActivity(HealthDataFragment.class.getName(), HealthDataActivity.class, null);
                break;
            default:
                break;
        }
    }
}
