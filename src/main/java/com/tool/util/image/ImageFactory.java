/*
 * Turns a photo file into a smaller JPEG, either saved in the app cache or returned as Base64
 * text. Both public methods start a new thread that calls compress. They then post the result, or
 * the IOException message, through a Handler on the main looper. compress samples the image down
 * by powers of two and encodes it at QUALITY.
 */
package com.tool.util.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.galrenex.lifeguardian.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload: the image is scaled down to at most MAX_SIDE pixels on its long
 * side and saved as JPEG. The work runs on a background thread and the callbacks on the main
 * thread.
 */
public class ImageFactory {
    private static final int MAX_SIDE = 1280;
    /**
     * JPEG quality on the 0-100 scale that Bitmap.compress uses.
     */
    private static final int QUALITY = 80;

    public interface ImageCompressCallBack {
        void compressImageSuccess(File file);

        void compressImageErr(String msg);
    }

    public interface ImageCompressToBase64CallBack {
        void compressSuccess(String base64);

        void compressErr(String msg);
    }

    /** Compresses the image at path into the app cache as "name.jpg". */
    public static void compressImageOnThread(final String path, final String name, final ImageCompressCallBack callBack) {
        // The Handler is created on the calling thread but bound to the main looper, so the posted
        // callbacks run on the main thread whichever thread calls this method.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A file with the same name is overwritten, since FileOutputStream truncates
                    // it.
                    final File file = new File(MyApplication.getInstance().getCacheDir(), name + ".jpg");
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        out.write(compress(path));
                    } finally {
                        out.close();
                    }
                    // Success is posted only after the stream is closed, so the file is complete
                    // when the callback reads it.
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.compressImageSuccess(file);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.compressImageErr(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    /** Compresses the image at path and hands it on as Base64 text. */
    public static void compressImageToBase64(final String path, final ImageCompressToBase64CallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // NO_WRAP keeps the Base64 text on one line with no line breaks.
                    final String base64 = Base64.encodeToString(compress(path), Base64.NO_WRAP);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.compressSuccess(base64);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.compressErr(e.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private static byte[] compress(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size. A file that is not a decodable image leaves outWidth
        // and outHeight non-positive.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IOException("not an image: " + path);
        }
        int sample = 1;
        // Doubles the sample until the long side fits. For a 4000 x 3000 photo the long side goes
        // 4000, 2000, then 1000, so sample is 4 and the image decodes at about 1000 x 750.
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, bytes);
        // The bitmap is recycled once its JPEG bytes are written, freeing its pixels before the
        // bytes are returned.
        bitmap.recycle();
        return bytes.toByteArray();
    }
}
