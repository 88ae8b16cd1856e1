/*
 * First registration step: tapping one of two images records the sex in the profile bean taken
 * from the arguments and opens GuideAgeFragment with it. onCreateView binds the views, reads the
 * bean and makes this fragment the click listener of both images. doPrevious and doNext do nothing
 * here, because the tap itself moves on.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;

public class GuideSexFragment extends GuideBaseFragment {


    @BindView(R.id.iv_girl)
    ImageView mIvGirl;
    @BindView(R.id.iv_boy)
    ImageView mIvBoy;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setView(R.layout.fragment_data_sex, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBundle();

        initSexListener();
        return view;
    }

    @Override
    protected  void initBundle() {
        // The arguments must hold a bean under "SerializableBean", because nextFragment writes the
        // sex into it.
        mProfileMsgBean = (ProfileMsgBean) getArguments().getSerializable("SerializableBean");
    }

    //男女选择监听
    private void initSexListener() {
        mIvGirl.setOnClickListener(this);
        mIvBoy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view != null) {
            switch (view.getId()) {
                case R.id.iv_girl:
                    // The other image can't be clicked while nextFragment runs and is made
                    // clickable again right after.
                    mIvBoy.setClickable(false);
                    // "0" is the code that GuideHeightFragment later reads to show the female
                    // mark, and "1" the male one.
                    nextFragment("0");
                    mIvBoy.setClickable(true);
                    break;
                case R.id.iv_boy:
                    mIvGirl.setClickable(false);
                    nextFragment("1");
                    mIvGirl.setClickable(true);
                    break;
                case R.id.titleBar_right:
                    login();
                    break;
            }
        }
    }

    @Override
    protected void doPrevious() {

    }

    @Override
    protected void doNext() {

    }

    private void nextFragment(String sex) {
            Bundle bundle = new Bundle();
            // The chosen one keeps its frame when the user comes back to this step.
            mIvGirl.setSelected("0".equals(sex));
            mIvBoy.setSelected("1".equals(sex));
            // The sex is written into the bean before the bean goes into the bundle, so later
            // steps receive it.
            mProfileMsgBean.setSex(sex);
            bundle.putSerializable("SerializableBean", mProfileMsgBean);
            startFragment(this, new GuideAgeFragment(), bundle);
        }
  }
