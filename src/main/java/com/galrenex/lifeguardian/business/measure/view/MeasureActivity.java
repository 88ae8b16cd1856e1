/*
 * Shares a bitmap through the share SDK's ShareAction. It wraps the bitmap in a UMImage, offers a
 * fixed set of five platforms and reports the outcome with toasts. Only success and error give
 * feedback; start and cancel do nothing.
 */
package com.galrenex.lifeguardian.business.measure.view;

import android.graphics.Bitmap;

import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.util.MyToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Hosts the score pages (understand, share); the fragment comes from the intent's fragmentKey.
 */
public class MeasureActivity extends BaseActivity {

    /**
     * Shares a picture of the score (ShareScoreFragment) through the share SDK, as articles are shared.
     */
    public void sharePhoto(Bitmap bitmap) {
        // open() shows the platform picker. The share itself runs later and reports back through
        // the callback set below.
        new ShareAction(this).withMedia(new UMImage(this, bitmap))
                .setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {
                    }

                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        // The platform's string form is put in front of the success text, so the
                        // toast names the platform that was used.
                        MyToast.showToast(platform + " 分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        MyToast.showToast("分享失败");
                    }

                    // Cancelling shows nothing, so the user gets no message after backing out.
                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                    }
                }).open();
    }
}
