/*
 * Checks FlagUtils.containsAllFlags on plain bit masks, and PackageFlagUtils.isAppFlagSet against
 * packages put into the shadow PackageManager. Only the package that has FLAG_INSTALLED set may
 * pass the installed check.
 */
package com.mirotra.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlagUtilsTest {

    /** All given flags must be set; none given passes. */
    @Test
    public void containsAllFlags() {
        // 6 is binary 110, so bits 4 and 2 are set and bit 1 is not, which makes the third call
        // false.
        assertTrue(FlagUtils.containsAllFlags(6, 4));
        assertTrue(FlagUtils.containsAllFlags(6, 4, 2));
        assertFalse(FlagUtils.containsAllFlags(6, 4, 1));
        // With no flags to check, the call passes for any value, even 0.
        assertTrue(FlagUtils.containsAllFlags(0));
    }

    /** A package counts only while installed: one kept with its data, or unknown, does not. */
    @Test
    public void appFlagNeedsAnInstalledPackage() {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).installPackage(packageInfo("com.example.installed", ApplicationInfo.FLAG_INSTALLED));
        shadowOf(packageManager).installPackage(packageInfo("com.example.kept", 0));
        // uninstalled with its data kept
        shadowOf(packageManager).getInternalMutablePackageInfo("com.example.kept").applicationInfo.flags = 0;
        assertTrue(PackageFlagUtils.isAppFlagSet(packageManager, "com.example.installed"));
        assertFalse(PackageFlagUtils.isAppFlagSet(packageManager, "com.example.kept"));
        // A name the package manager never saw must give false.
        assertFalse(PackageFlagUtils.isAppFlagSet(packageManager, "com.example.unknown"));
    }

    /**
     * Sets the name on both the PackageInfo and its ApplicationInfo, so either lookup finds the
     * package.
     */
    private static PackageInfo packageInfo(String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        return info;
    }
}
