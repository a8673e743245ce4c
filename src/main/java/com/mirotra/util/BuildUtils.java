/*
 * Reads the running device's Android API level and compares it, inclusively, against a given
 * version.
 */
package com.mirotra.util;

import android.os.Build;

public final class BuildUtils {
    public static final int sdkVersion = Build.VERSION.SDK_INT;

    public static boolean isSdkAtLeast(int version) {
        return Build.VERSION.SDK_INT >= version;
    }
}
