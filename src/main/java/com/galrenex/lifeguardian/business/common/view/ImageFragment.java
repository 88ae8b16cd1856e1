/*
 * Loads the image at the address from its arguments into a zoomable PhotoView with Glide, showing
 * a placeholder drawable until the image arrives. The address is kept in the arguments bundle, so
 * it is still there when the fragment is recreated.
 */
package com.galrenex.lifeguardian.business.common.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galrenex.lifeguardian.R;

import uk.co.senab.photoview.PhotoView;

/**
 * One page of DisplayPhotoFragment: the photo at the given address, zoomable.
 */
public class ImageFragment extends Fragment {
    private static final String IMAGE_URL = "image";

    @BindView(R.id.image)
    PhotoView image;

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle args = new Bundle();
        // Stored under IMAGE_URL, the same key that onCreateView reads back.
        args.putString(IMAGE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image, container, false);
        ButterKnife.bind(this, view);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(IMAGE_URL)).placeholder(R.drawable.default_binglixiangqing).into(image);
        return view;
    }
}
