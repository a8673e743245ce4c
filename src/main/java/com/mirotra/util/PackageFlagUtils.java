/*
 * Reports whether a package is currently installed. It looks the package up with flags that also
 * return uninstalled packages whose data was kept, then tests FLAG_INSTALLED.
 */
package com.mirotra.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class PackageFlagUtils {
    public static final int appInfoFlags;
    private static final Map<String, Boolean> cache = new HashMap<>();

    static {
        // MATCH_UNINSTALLED_PACKAGES took over from GET_UNINSTALLED_PACKAGES at API 24 (N). The
        // choice is made once, when the class loads.
        appInfoFlags = BuildUtils.isSdkAtLeast(Build.VERSION_CODES.N) ?
                PackageManager.MATCH_UNINSTALLED_PACKAGES : PackageManager.GET_UNINSTALLED_PACKAGES;
    }

    /**
     * @return whether FLAG_INSTALLED is set for the package
     */
    public static boolean isAppFlagSet(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, appInfoFlags);
            return FlagUtils.containsAllFlags(applicationInfo.flags, ApplicationInfo.FLAG_INSTALLED);
        } catch (Exception ignore) {
            return false;
        }
    }
}
