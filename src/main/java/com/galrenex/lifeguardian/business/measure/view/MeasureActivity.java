package com.galrenex.lifeguardian.business.measure.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.util.MyToast;

/**
 * Hosts the score pages (understand, share); the fragment comes from the intent's fragmentKey.
 */
public class MeasureActivity extends BaseActivity {

    /**
     * Shares a picture of the score (ShareScoreFragment) through the system's share sheet.
     */
    public void sharePhoto(Bitmap bitmap) {
        String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "健康评分", null);
        if (path == null) {
            MyToast.showToast("分享失败");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/*");
        send.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
        startActivity(Intent.createChooser(send, "分享"));
    }
}
