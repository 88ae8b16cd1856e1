// Stand-in for EaseUI's FileProvider helper: the authority of the app's FileProvider.
package com.hyphenate.easeui.utils;

import android.content.Context;

public class ProviderUtil {

    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
