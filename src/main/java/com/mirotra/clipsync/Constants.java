/*
 * Holds app-wide constants: links, package names and product ids read once from EncodedStrings
 * when the class loads, plus a table of retention periods keyed by product id.
 */
package com.mirotra.clipsync;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Maps;

public final class Constants {
    public static final String ALIPAY_PACKAGE = EncodedStrings.get(19);
    public static String chromeLinkUrl = EncodedStrings.get(20);
    public static String appLink = EncodedStrings.get(21);
    public static String playPackage = EncodedStrings.get(22);
    public static String clipStackUrl = EncodedStrings.get(23);
    public static String feedbackEmail = EncodedStrings.get(24);
    public static String faqUrl = EncodedStrings.get(25);
    public static String manageUrlFormat = EncodedStrings.get(26);
    public static String[] subscriptionSkus = new String[]{EncodedStrings.get(27), EncodedStrings.get(28)};
    /**
     * Six days in milliseconds, added on top of each period in retentionPeriods.
     */
    private static final long defaultRetention = TimeUnit.DAYS.toMillis(6);
    /**
     * Each period is six days plus the product's own span, stored in milliseconds: 96 days for the
     * first key and 371 days for the second.
     */
    public static final Map<String, Long> retentionPeriods = Maps.of(
            EncodedStrings.get(29), defaultRetention + TimeUnit.DAYS.toMillis(90)
            , EncodedStrings.get(30), defaultRetention + TimeUnit.DAYS.toMillis(365))
            ;
    public static String[] inAppSkus = new String[] {
            EncodedStrings.get(31),
    };
}
