/*
 * Launch screen that decides where the app goes next. Each onStart clears the badge. In a test
 * environment it shows a selector whose buttons store a server address with Config.setAddress and
 * then navigate; otherwise it navigates at once. Navigation asks SplashPresenter, created on
 * demand, whether this is the first launch and then whether a token and a user id are stored. It
 * opens the guide, main or login activity and finishes this one.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.applauncher.presenter.SplashPresenter;
import com.galrenex.lifeguardian.business.login.ISplashContract;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.config.Config;

/**
 * app启动页(闪屏页)
 */
public class SplashFragment extends BaseSinglePresenterFragment<SplashPresenter> implements ISplashContract.ISplashFragment {
    private final String TAG = this.getClass().getSimpleName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_splash, inflater, container, savedInstanceState, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        MyApplication.getInstance().clearBadge();
        if (MyApplication.getInstance().isTestEnvironment()) {
            view.findViewById(R.id.layout_select).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button4).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button4).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // button4 toggles the selector between visible and gone, reading the current
                    // state with isShown.
                    if (view.findViewById(R.id.layout_select).isShown()) {
                        view.findViewById(R.id.layout_select).setVisibility(View.GONE);
                    } else {
                        view.findViewById(R.id.layout_select).setVisibility(View.VISIBLE);
                    }
                }
            });
            // Three fixed base addresses, one for each button; a tap stores its address before
            // navigating.
            final String address1 = "http://203.0.113.10/app/";
            final String address2 = "http://192.168.0.104/app/";
            final String address3 = "https://www.server.example/app/";
            setButtonClick(view.findViewById(R.id.button1), address1);
            setButtonClick(view.findViewById(R.id.button2), address2);
            setButtonClick(view.findViewById(R.id.button3), address3);
        } else {
            toNextActivity();
        }
    }

    private void toNextActivity() {
        // The presenter is created here if missing, because both the normal start and the address
        // buttons lead to this method.
        if (getPresenter() == null) {
            setPresenter(new SplashPresenter());
        }
        // isFirstIn clears its stored flag when it returns true, so the guide opens on the first
        // launch only and later launches go on to the token check.
        if (getPresenter().isFirstIn()) {
            goActivity(null, GuideActivity.class, null);
            getActivity().finish();
        } else {
            // With both a token and a user id stored, the login screen is skipped; each branch
            // finishes the splash activity after starting the next one.
            if (getPresenter().isTokenNotEmpty()) {
                goActivity(null, MainActivity.class, null);
                getActivity().finish();
            } else {
                goActivity(null, LoginActivity.class, null);
                getActivity().finish();
            }
        }
    }

    private void setButtonClick(View view, final String address) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is stored before toNextActivity runs, so it is already set when the
                // next activity starts.
                Config.setAddress(address);
                toNextActivity();
            }
        });
    }
}
