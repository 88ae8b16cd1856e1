// Stand-in for Umeng share's share board. The platforms' apps and servers can't be reached, so
// opening shows a plain list of the offered platforms; the one picked gets the link handed to the
// system's share sheet (a text of title and link), or a picture (saved as a PNG in the app's cache
// and offered through the app's FileProvider, "<package>.fileprovider"). The listener hears the
// result: done when an app took it, an error when none could or the picture couldn't be saved;
// closing the board without a pick shares nothing.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {
    private final Activity activity;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA[] platforms = new SHARE_MEDIA[0];
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.platforms = platforms;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] names = new String[platforms.length];
        for (int i = 0; i < platforms.length; i++) {
            names[i] = platforms[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        share(platforms[which]);
                    }
                })
                .show();
    }

    private void share(SHARE_MEDIA platform) {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        try {
            if (web != null) {
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
                send.putExtra(Intent.EXTRA_TEXT, (web.getTitle() == null ? "" : web.getTitle() + "\n") + web.toUrl());
            } else {
                File file = new File(activity.getCacheDir(), "share.png");
                try (OutputStream out = new FileOutputStream(file)) {
                    image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                send.setType("image/png");
                send.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (send.resolveActivity(activity.getPackageManager()) == null) {
                throw new ActivityNotFoundException("no app can share to " + platform);
            }
            activity.startActivity(Intent.createChooser(send, platform.name()));
            if (listener != null) {
                listener.onResult(platform);
            }
        } catch (ActivityNotFoundException | IOException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
        }
    }
}
