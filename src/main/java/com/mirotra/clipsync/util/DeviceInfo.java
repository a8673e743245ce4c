/*
 * Reports device facts: Play services availability as a name, whether the system looks like MIUI,
 * and the installer package of this app. The MIUI answer and the installer name are cached in
 * static fields, so later calls skip the file read or the package manager query.
 */
package com.mirotra.clipsync.util;

import android.content.Context;
import android.os.Environment;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

public final class DeviceInfo {

    public static String playStorePackage = "com.android.vending";

    @NonNull
    public static String getPlayServicesStatus(Context context) {
        String status;
        // Any code not listed here maps to UNKNOWN.
        switch (GooglePlayServicesUtil.isGooglePlayServicesAvailable(context)) {
            case ConnectionResult.SUCCESS:
                status = "SUCCESS";
                break;
            case ConnectionResult.SERVICE_DISABLED:
                status = "SERVICE_DISABLED";
                break;
            case ConnectionResult.SERVICE_INVALID:
                status = "SERVICE_INVALID";
                break;
            case ConnectionResult.SERVICE_MISSING:
                status = "SERVICE_MISSING";
                break;
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
                status = "SERVICE_VERSION_UPDATE_REQUIRED";
                break;
            default:
                status = "UNKNOWN";

        }

        return status;
    }

    public static boolean isMiui() {
        if (miuiCache == null) {
            try {
                BuildPropReader reader = new BuildPropReader();
                // Finding any one of the three properties counts as MIUI.
                miuiCache = reader.getProperty("ro.miui.ui.version.code") != null
                        || reader.getProperty("ro.miui.ui.version.name") != null
                        || reader.getProperty("ro.miui.internal.storage") != null;
            } catch (IOException e) {
                // An unreadable build.prop is cached as false, so the file is not read again.
                miuiCache = false;
                return false;
            }
        }
        return miuiCache;
    }

    public static String getInstallerPackage(Context c) {
        // A null answer isn't cached, so the package manager is asked again on every call until it
        // returns a name.
        if (installerPackage != null) return installerPackage;
        installerPackage = c.getPackageManager().getInstallerPackageName(c.getPackageName());
        return installerPackage;
    }

    private static Boolean miuiCache;
    private static String installerPackage;

    static final class BuildPropReader {

        private final Properties properties;

        BuildPropReader() throws IOException {
            properties = new Properties();
            // Reads build.prop from the system root directory; try-with-resources closes the
            // stream even if load fails.
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                properties.load(in);
            }
        }

        public final String getProperty(String name) {
            // Returns null when the property is absent.
            return properties.getProperty(name, null);
        }

    }

}
