/*
 * Shows three guide images in a paged banner with its page dots. Tapping skip or begin opens the
 * login screen and finishes the hosting activity, so going back from login does not return to the
 * guide. ButterKnife binds the views after the layout is set up and unbinds them in onDestroyView.
 */
package com.galrenex.lifeguardian.business.applauncher.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;

import java.util.Arrays;

/**
 * 引导页: the guide pages in a banner; skipping or beginning opens login.
 */
public class GuideFragment extends BaseFragment {

    @BindView(R.id.banner_home_page)
    ConvenientBanner bannerHomePage;
    @BindView(R.id.iv_guide_skip)
    ImageView ivGuideSkip;
    @BindView(R.id.tv_guide_begin)
    TextView tvGuideBegin;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setViewResource(R.layout.fragment_guide, inflater, container, savedInstanceState, false);
        unbinder = ButterKnife.bind(this, view);
        // The banner builds one GuidePageHolder per page and passes each drawable id to its
        // UpdateUI.
        bannerHomePage.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new GuidePageHolder();
            }
        }, Arrays.asList(R.drawable.guide_page1, R.drawable.guide_page2, R.drawable.guide_page3))
                .setPointViewVisible(true);
        return view;
    }

    @OnClick({R.id.iv_guide_skip, R.id.tv_guide_begin})
    public void onClick(View v) {
        goActivity(null, LoginActivity.class, null);
        // Finishing the host after starting login drops the guide from the back stack.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views once the fragment's view is gone; each onCreateView binds
        // afresh.
        unbinder.unbind();
    }

    private static class GuidePageHolder implements Holder<Integer> {
        /**
         * Set by createView and then filled by UpdateUI, so each holder serves the single page it
         * created.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, Integer data) {
            // data is one of the drawable resource ids given to setPages.
            imageView.setImageResource(data);
        }
    }
}
