// Stand-in for simplifyokhttp's FileCallBack (library not served): saves the reply body as
// dir/name, reporting progress on the main thread.
package com.dreamliner.simplifyokhttp.callback;

import com.dreamliner.simplifyokhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Copies the body to destFileDir/destFileName in 8 KB chunks, making the folder first, and posts
 * read/total to inProgress on the main thread after each chunk (0 when the length is unknown).
 */
public abstract class FileCallBack extends HttpCallBack<File> {

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(BaseResponse response) throws Exception {
        ResponseBody body = response.getResponse().body();
        final long total = body.contentLength();
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        byte[] buf = new byte[8192];
        long sum = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                final float progress = total > 0 ? sum * 1.0f / total : 0f;
                OkHttpUtils.getInstance().runOnMain(new Runnable() {
                    @Override
                    public void run() {
                        inProgress(progress, total);
                    }
                });
            }
        }
        return file;
    }
}
