package com.tool.util.gallerfinal;

import android.content.Context;

import cn.finalteam.galleryfinal.GalleryFinal;

/**
 * Opens GalleryFinal's camera or album for a photo dialog; the picked photos go to the given
 * callback.
 */
public class GalleryFinalUtil {
    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_GALLERY = 1001;
    private final GalleryFinal.OnHanlderResultCallback callback;

    public GalleryFinalUtil(Context context, GalleryFinal.OnHanlderResultCallback callback) {
        this.callback = callback;
    }

    /** crop: whether the shot is cropped afterwards; the picker in use offers no cropping. */
    public void camera(boolean crop) {
        GalleryFinal.openCamera(REQUEST_CODE_CAMERA, callback);
    }

    public void gallerySingle(boolean crop) {
        GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, callback);
    }

    public void gallerMulti(int maxSize) {
        GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, maxSize, callback);
    }
}
