/*
 * Opens app store pages and web links through ACTION_VIEW intents, and shares text through an
 * ACTION_SEND chooser. openInMarket first tries a market URI limited to the package in
 * googlePlayPackage, then falls back to a store web page. openLinkWithPackage sends http links
 * that have no target package and are not store pages to a Custom Tab, and everything else to
 * startActivity. It returns false instead of throwing when no app can handle the link.
 */
package com.mirotra.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * handle market link
 */
public final class MarketUtils {
    public static String googlePlayPackage = "com.android.vending";
    public static String coolApkPackage = "com.coolapk.market";
    public static String coolApkPrefix = "com.coolapk.";


    public static boolean openInMarket(Context context, String packageName) {
        String appMarket;

        appMarket = googlePlayPackage;
        // Because the intent is limited to that package, a missing store app makes it return
        // false, so control falls through to the web page.
        if (openLinkWithPackage(context, "market://details?id=" + packageName, appMarket)) {
            return true;
        }

        // This URL contains the excluded store prefix, so it skips the Custom Tab branch and opens
        // in whatever app handles it.
        return openLinkWithPackage(context, "http://coolapk.com/apk/" + packageName, null);
    }

    /**
     * open url link
     *
     * @param context     Context
     * @param link        url
     * @param packageName package to handle the link, may be empty
     * @return success
     */
    public static boolean openLinkWithPackage(Context context, String link, String packageName) {
        if (TextUtils.isEmpty(link)) {
            return false;
        }

        // Example: an https link with a null packageName opens in a Custom Tab, while the same
        // link with a package set goes through the intent below.
        if (link.startsWith("http")
                && !link.contains("http://coolapk.com/apk/") && TextUtils.isEmpty(packageName)) {
            return openInBrowser(context, link);
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));

        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context such as a Service or Application
            // needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /**
     * share text
     *
     * @param context Context
     * @param string  text
     * @param title   title
     */
    public static void shareText(Context context, String string, String title) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND).setType("text/plain");

        // text
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, (String) null);
        sendIntent.putExtra(Intent.EXTRA_TEXT, string);

        // The chooser lets the user pick the target app, and title is shown as its heading.
        context.startActivity(Intent.createChooser(sendIntent, title));
    }

    public static boolean openLink(Context context, String link) {
        return openLinkWithPackage(context, link, null);
    }


    private static boolean openInBrowser(Context context, String link) {
        try {
            new androidx.browser.customtabs.CustomTabsIntent.Builder()
                    .setToolbarColor(4236092)
                    .build()
                    .launchUrl(context, Uri.parse(link));
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
