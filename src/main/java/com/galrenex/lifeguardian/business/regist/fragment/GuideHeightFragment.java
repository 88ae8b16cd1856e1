/*
 * Registration step where the user picks a height on a Ruler and passes it on to the weight step.
 * onCreateView inflates the layout through setView and binds the views. initBundle then reads the
 * profile bean from the arguments and shows the sex mark, and initData sets a default height and
 * listens to the ruler. Each ruler change updates the label and the inherited mResult field.
 * doNext writes mResult into the inherited bean and starts GuideWeightFragment with it in a new
 * bundle.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.customview.Ruler;

public class GuideHeightFragment extends GuideBaseFragment {

    @BindView(R.id.tv_height)
    TextView mTvHeight;
    @BindView(R.id.iv_sex_mark)
    ImageView mIvSexMark;
    @BindView(R.id.ruler_height)
    Ruler mRulerHeight;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setView(R.layout.fragment_data_height, inflater, container, savedInstanceState, true);
        // Binding must come before initBundle and initData, because both use bound views
        // (mIvSexMark, mRulerHeight) that would still be null otherwise.
        ButterKnife.bind(this, view);
        initBundle();
        initData();
        return view;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // If the ruler is never moved, doNext stores this value.
        mResult = "170";
        mRulerHeight.setOnValueChangeListener(new Ruler.OnValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                String result = value + " cm";
                // For a value of 175 the label text is "175 cm", styled with the two sizes and the
                // green colour passed here.
                CharSequence spannableString = getSpannableString(result,20,16, ContextCompat.getColor(getActivity(),R.color.btn_next_green));
                mTvHeight.setText(spannableString);
                // Only the bare number is kept, e.g. "175" without the unit, because this string
                // goes into the bean's height.
                mResult = String.valueOf(value);
            }
        });

    }

    @Override
    public void doPrevious() {
        returnBack();
    }

    @Override
    public void doNext() {
        mProfileMsgBean.setHeight(mResult);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SerializableBean",mProfileMsgBean);
        startFragment(this,new GuideWeightFragment(),bundle);
    }

    @Override
    protected void initBundle() {
        // The arguments must hold a bean under "SerializableBean", since getSex is called on it
        // right away.
        mProfileMsgBean = (ProfileMsgBean) getArguments().getSerializable("SerializableBean");
        String sex = mProfileMsgBean.getSex();
        // A missing sex falls back to "1", the male mark. Any value other than "0" or "1" leaves
        // the image unchanged.
        if (sex == null) {
            sex = "1";
        }
        switch (sex) {
            case "0":
                mIvSexMark.setImageResource(R.drawable.register_female3);
                break;
            case "1":
                mIvSexMark.setImageResource(R.drawable.register_male3);
                break;
        }
    }
}
