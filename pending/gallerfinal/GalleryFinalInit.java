package com.tool.util.gallerfinal;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.widget.GFImageView;

/**
 * Sets GalleryFinal up once at start: default theme, camera and preview on, and Glide to show
 * the thumbnails.
 */
public class GalleryFinalInit {
    private static GalleryFinalInit instance;
    private final Context context;

    private GalleryFinalInit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized GalleryFinalInit getInstance(Context context) {
        if (instance == null) {
            instance = new GalleryFinalInit(context);
        }
        return instance;
    }

    public void init() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableCamera(true)
                .setEnablePreview(true)
                .build();
        CoreConfig coreConfig = new CoreConfig.Builder(context, new GlideLoader(), ThemeConfig.DEFAULT)
                .setFunctionConfig(functionConfig)
                .build();
        GalleryFinal.init(coreConfig);
    }

    private static class GlideLoader implements ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
            Glide.with(activity).load("file://" + path).placeholder(defaultDrawable).error(defaultDrawable)
                    .override(width, height).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }
}
