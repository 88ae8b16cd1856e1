/*
 * Reports whether an application with the given package name is known to the PackageManager.
 */
package com.galrenex.lifeguardian.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PackageUtil {
    public static boolean checkPackage(Context context, String targetPackage) {
        // Null or empty names return false without querying the PackageManager.
        if (targetPackage == null || "".equals(targetPackage))
            return false;
        try {
            // GET_UNINSTALLED_PACKAGES also matches apps that were uninstalled but kept their
            // data. A missing package throws, and that exception is turned into false.
            context.getPackageManager().getApplicationInfo(targetPackage, PackageManager.GET_UNINSTALLED_PACKAGES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }
}
