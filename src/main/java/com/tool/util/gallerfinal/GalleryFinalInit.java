package com.tool.util.gallerfinal;

import android.content.Context;

/**
 * Start-up set-up of the photo picker (GalleryFinal), run once by InitService. The picker in
 * this build (the stubs/ stand-in for GalleryFinal) has no theme, image loader or function
 * configuration to receive, so there is nothing to hand over.
 */
public class GalleryFinalInit {
    private static GalleryFinalInit instance;

    private GalleryFinalInit(Context context) {
    }

    public static synchronized GalleryFinalInit getInstance(Context context) {
        if (instance == null) {
            instance = new GalleryFinalInit(context);
        }
        return instance;
    }

    public void init() {
    }
}
