/*
 * Sets up the evaluation screen. The layout is inflated through BaseFragment and Butter Knife
 * binding runs, then the title bar gets its text and a left arrow that finishes the hosting
 * activity. No adapter or ratings are filled in here.
 */
package com.galrenex.lifeguardian.business.mall.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;

/**
 * 商城评价: rates a mall order's quality, service and delivery, above its comment list.
 */
public class MallEvaluateFragment extends BaseFragment {
    RecyclerView lvComment;
    RatingBar mRatingBarZhiLiang;
    RatingBar mRatingBarFuwu;
    RatingBar mRatingBarWuliu;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.setViewResource(R.layout.fragment_mall_evaluate, inflater, container, savedInstanceState, true);
        // The Unbinder is kept so onDestroyView can release the bindings. Binding and the title
        // setup come after setViewResource and use the inherited view and titleBar fields.
        unbinder = ButterKnife.bind(this, view);
        titleBar.setTitle("评价");
        titleBar.setLeft(R.drawable.arrow_left_gray_back);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // A RecyclerView lays out nothing without a layout manager; this one gives a vertical
        // list.
        lvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
