/*
 * Shows a swipeable gallery of images passed in through the fragment arguments, opening at a
 * chosen index. onCreateView reads the arguments into a list or an array field, builds an
 * ImageVPAdapter from whichever is set, and then moves the pager to the stored position.
 */
package com.galrenex.lifeguardian.business.common.view;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.common.adapter.ImageVPAdapter;

import java.util.ArrayList;
import java.util.List;

public class DisplayPhotoFragment extends BaseFragment {

    private HackyViewPager mPager;
    private List<String> mImageArray;
    private String[] mImageStrings;
    //数据中图片位置
    private int position = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // This must run before the pager lookup, because that lookup reads the inherited view
        // field right after this call.
        super.setViewResource(R.layout.fragment_display_photo, inflater, container, savedInstanceState,
                true);
        mPager = (HackyViewPager) view.findViewById(R.id.pager);
        // Arguments must be read before initDataForView, which builds the adapter from the fields
        // filled here.
        getBundle();
        initDataForView();
        return view;
    }

    private void initDataForView() {
        ImageVPAdapter mAdapter = null;
        FragmentManager fm = ((BaseActivity) getActivity()).getSupportFragmentManager();
        // When both sources were supplied, the list wins and the array is ignored.
        if (mImageArray != null) {
            mAdapter = new ImageVPAdapter(fm, mImageArray);
        } else if (mImageStrings != null) {
            mAdapter = new ImageVPAdapter(fm, mImageStrings);
        }
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(position);
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        ArrayList<String> imageArray = bundle.getStringArrayList("imageArray");
        String[] imageStrings = bundle.getStringArray("imageStrings");
        // Empty lists or arrays are not stored. Position is read only if at least one key is
        // present; otherwise it stays 0.
        if (imageArray != null
                || imageStrings != null) {
            if (imageArray != null && imageArray.size() > 0) {
                mImageArray = imageArray;
            }
            if (imageStrings != null && imageStrings.length > 0) {
                mImageStrings = imageStrings;
            }
            position = bundle.getInt("position");
        }
    }
}
