// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), the photo picker: the camera and the gallery are a
// device's, so opening one only records the request; the files then handed to pick() (as the user would pick
// them) go back to the request's callback, at most maxSize of them.
package cn.finalteam.galleryfinal;

import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static int pendingRequestCode;
    private static int pendingMaxSize;
    private static OnHanlderResultCallback pendingCallback;
    private static int nextPhotoId = 1;

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, 1, callback);
    }

    public static void openGalleryMuti(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        open(requestCode, maxSize, callback);
    }

    private static void open(int requestCode, int maxSize, OnHanlderResultCallback callback) {
        pendingRequestCode = requestCode;
        pendingMaxSize = Math.max(1, maxSize);
        pendingCallback = callback;
    }

    /** Whether a camera or gallery request waits for photos. */
    public static boolean isOpen() {
        return pendingCallback != null;
    }

    /**
     * Hands these photo files to the open request, as if the user picked them: the callback gets them (cut to
     * the request's maxSize), or a failure when none is given. Returns false when no request is open.
     */
    public static boolean pick(List<String> photoPaths) {
        OnHanlderResultCallback callback = pendingCallback;
        if (callback == null) {
            return false;
        }
        pendingCallback = null;
        List<PhotoInfo> photos = new ArrayList<>();
        if (photoPaths != null) {
            for (String path : photoPaths) {
                if (photos.size() < pendingMaxSize) {
                    photos.add(new PhotoInfo(nextPhotoId++, path));
                }
            }
        }
        if (photos.isEmpty()) {
            callback.onHanlderFailure(pendingRequestCode, "no photo picked");
        } else {
            callback.onHanlderSuccess(pendingRequestCode, photos);
        }
        return true;
    }
}
