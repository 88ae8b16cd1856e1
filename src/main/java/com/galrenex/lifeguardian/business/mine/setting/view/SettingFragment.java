/*
 * Main settings page. It inflates its layout, attaches a SettingPresenter and binds the update row
 * and version text, then sets icons and labels on two SettingRelativiLayout rows. Clicking the
 * password row opens ModifyPwdFragment, and clicking the about-us row opens AboutUsFragment. Both
 * go through startFragment with no arguments.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.mine.setting.SettingContract;
import com.galrenex.lifeguardian.business.mine.setting.presenter.SettingPresenter;
import com.galrenex.lifeguardian.customview.SettingRelativiLayout;

/**
 * 功能说明：设置主页面fragment
 */
public class SettingFragment extends BaseSinglePresenterFragment<SettingContract.ISettingPresenter>{

    @BindView(R.id.rlUpdate)
    RelativeLayout rlUpdate;
    @BindView(R.id.textCurrent)
    TextView textCurrent;

    private SettingRelativiLayout setRLayoutCode;
    private SettingRelativiLayout setRLayoutAboutUs;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_setting, inflater, container, savedInstanceState, true);

        setPresenter(new SettingPresenter(this));
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        titleBar.setTitle("设置");
        setRLayoutCode = (SettingRelativiLayout) view.findViewById(R.id.llCode);
        setRLayoutAboutUs = (SettingRelativiLayout) view.findViewById(R.id.llAboutUs);
        setRLayoutCode.setImageYuyin(R.drawable.xinmima);
        setRLayoutCode.setTextYuyin("修改密码");
        // Only the password row calls setVisibleLine(false); the about-us row keeps its default.
        setRLayoutCode.setVisibleLine(false);
        setRLayoutAboutUs.setImageYuyin(R.drawable.guanyuwomen);
        setRLayoutAboutUs.setTextYuyin("关于我们");
        // The text is never null here, since SettingPresenter replaces a null version name with a
        // space.
        textCurrent.setText(getPresenter().getVersionName());
    }

    @OnClick({R.id.llCode,R.id.llAboutUs, R.id.rlUpdate})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.llCode:
                startFragment(this, new ModifyPwdFragment(), null);
                break;

            case R.id.llAboutUs:
                startFragment(this, new AboutUsFragment(), null);
                break;
            default:
                break;
        }
    }
}
