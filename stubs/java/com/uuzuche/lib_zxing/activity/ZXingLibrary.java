// Stand-in for lib_zxing (com.uuzuche.lib_zxing): library set-up.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    /** The real library sizes its camera preview to the screen here; the stand-in has no camera. */
    public static void initDisplayOpinion(Context context) {
    }
}
