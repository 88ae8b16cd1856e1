/*
 * Pages image fragments in a ViewPager, one fragment per URL, taken from either a string array or
 * a list of strings. Whichever constructor was used sets the source that is read.
 */
package com.galrenex.lifeguardian.business.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.galrenex.lifeguardian.business.common.view.ImageFragment;

import java.util.List;

public class ImageVPAdapter extends FragmentStatePagerAdapter {
    private  String[] mStrings;
    private List<String> mDataList;
    private static final String IMAGE_URL="image";


    public ImageVPAdapter(FragmentManager fm,String[] data) {
        super(fm);
        mStrings=data;
    }
    public ImageVPAdapter(FragmentManager fm,List<String> data) {
        super(fm);
        mDataList=data;
    }
    @Override
    public Fragment getItem(int position) {
        String url=null;
        // The array takes priority; if neither source is set, url stays null and
        // ImageFragment.newInstance receives null.
        if(mStrings!=null){
            url=mStrings[position];
        }else {
           if(mDataList!=null){
               url=mDataList.get(position);
           }
        }
        Fragment fragment = ImageFragment.newInstance(url);
        return  fragment;
    }

    @Override
    public int getCount() {
        // Counts whichever source the constructor set: the array length, otherwise the list size.
        return mStrings!=null?mStrings.length:mDataList.size();
    }
}
