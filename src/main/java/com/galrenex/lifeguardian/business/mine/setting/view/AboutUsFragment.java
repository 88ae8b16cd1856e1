/*
 * Fragment for the about-us page. It inflates its layout, attaches an AboutUsPresenter and binds
 * textVersion through ButterKnife, then fills the title bar and the version text.
 */
package com.galrenex.lifeguardian.business.mine.setting.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.mine.setting.SettingContract;
import com.galrenex.lifeguardian.business.mine.setting.presenter.AboutUsPresenter;

/**
 * 作用：关于我们
 */
public class AboutUsFragment extends BaseSinglePresenterFragment<SettingContract.IAboutUsPresenter> {

    @BindView(R.id.textVersion)
    TextView textVersion;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mine_setting_aboutus, inflater, container,
                savedInstanceState, true);
        // The presenter has to be set before initView, because initView reads the version name
        // through getPresenter().
        setPresenter(new AboutUsPresenter(this));
        // Binding runs on view after setViewResource and before initView, which needs textVersion
        // already bound.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("关于我们");
        textVersion.setText(getPresenter().getVersionName());
    }
}
