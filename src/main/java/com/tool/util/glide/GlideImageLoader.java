package com.tool.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * 图片加载(Glide)
 */
public class GlideImageLoader {
    private static GlideImageLoader instance;

    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    /**
     * Loads url into imageView cut to a circle of width x height px; placeholder shows while
     * loading and on failure.
     */
    public void displayCircleImage(Context context, final ImageView imageView, String url, Drawable placeholder, int width, int height) {
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder)
                .override(width, height).centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circle = RoundedBitmapDrawableFactory.create(imageView.getResources(), resource);
                        circle.setCircular(true);
                        imageView.setImageDrawable(circle);
                    }
                });
    }
}
