/*
 * Wraps Glide requests for ImageViews through one shared instance. Every URL request starts from
 * load, and each display method then adds its own size override, animation choice or
 * transformation before into(). Two private transformations, a centred circle crop and a coarse
 * blur, work on the decoded bitmap.
 */
package com.tool.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Loads images into ImageViews with Glide, showing the given drawable while loading and on
 * failure. Sizes, where given, are the pixel size to load at.
 */
public class GlideImageLoader {
    /**
     * Created lazily by the synchronized getInstance. The class has no instance fields, so all
     * callers can share it.
     */
    private static GlideImageLoader instance;

    public static synchronized GlideImageLoader getInstance() {
        if (instance == null) {
            instance = new GlideImageLoader();
        }
        return instance;
    }

    /**
     * Returns the builder unfinished, so each caller can chain its own options before into().
     */
    private DrawableRequestBuilder<String> load(Context context, String url, Drawable defaultDrawable) {
        return Glide.with(context).load(url).placeholder(defaultDrawable).error(defaultDrawable);
    }

    public void displayImage(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        load(context, url, defaultDrawable).crossFade().into(imageView);
    }

    public void displayImage(Context context, ImageView imageView, String url, Drawable defaultDrawable, int width, int height) {
        // override makes Glide load at width x height pixels rather than at the view's size.
        load(context, url, defaultDrawable).override(width, height).crossFade().into(imageView);
    }

    public void displayImageNoFade(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        // dontAnimate drops the cross-fade, so the image replaces the placeholder at once.
        load(context, url, defaultDrawable).dontAnimate().into(imageView);
    }

    public void displayCircleImage(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
        load(context, url, defaultDrawable).transform(new CircleTransform(context)).into(imageView);
    }

    public void displayCircleImage(Context context, ImageView imageView, String url, Drawable defaultDrawable, int width, int height) {
        load(context, url, defaultDrawable).override(width, height).transform(new CircleTransform(context)).into(imageView);
    }

    public void displayCropCircleImage(Context context, ImageView imageView, String url, Drawable defaultDrawable, int width, int height) {
        // Transformations run in the order given: CenterCrop first fills the override size, then
        // CircleTransform cuts the circle from that result.
        load(context, url, defaultDrawable).override(width, height)
                .transform(new CenterCrop(context), new CircleTransform(context)).into(imageView);
    }

    public void displayBlurImage(Context context, ImageView imageView, String url, Drawable defaultDrawable, int width, int height) {
        load(context, url, defaultDrawable).override(width, height).transform(new BlurTransform(context)).into(imageView);
    }

    public void displayLocalImage(Context context, ImageView imageView, int resId, Drawable defaultDrawable) {
        // Resource ids go straight to Glide without load, and no cross-fade is requested here.
        Glide.with(context).load(resId).placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
    }

    public void displayLocalImage(Context context, ImageView imageView, int resId, Drawable defaultDrawable, int width, int height) {
        Glide.with(context).load(resId).placeholder(defaultDrawable).error(defaultDrawable).override(width, height).into(imageView);
    }

    /** Crops the image to the largest centred circle. */
    private static class CircleTransform extends BitmapTransformation {
        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The circle's diameter is the shorter side. For a 300 x 200 source, size is 200 and
            // the shader is shifted by -50, 0, so the middle 200 x 200 is drawn.
            int size = Math.min(source.getWidth(), source.getHeight());
            // The result is a new bitmap rather than one taken from the pool, and outWidth and
            // outHeight are not used.
            Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            android.graphics.Matrix matrix = new android.graphics.Matrix();
            matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            // Drawing a circle of radius size / 2 with the shader paint leaves the corners
            // transparent in the ARGB_8888 result.
            new Canvas(result).drawCircle(size / 2f, size / 2f, size / 2f, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell transformations apart in its cache, so it must stay
            // distinct from the blur's id.
            return "GlideImageLoader.Circle";
        }
    }

    /** Blurs by shrinking the image eightfold and scaling it back up smoothly. */
    private static class BlurTransform extends BitmapTransformation {
        BlurTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // An 800 x 600 source shrinks to 100 x 75 and is scaled back to 800 x 600 with
            // filtering. Math.max keeps tiny images at least 1 pixel across, so 5 x 5 becomes 1 x
            // 1.
            Bitmap small = Bitmap.createScaledBitmap(source, Math.max(1, source.getWidth() / 8),
                    Math.max(1, source.getHeight() / 8), true);
            return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
        }

        @Override
        public String getId() {
            return "GlideImageLoader.Blur";
        }
    }
}
