package com.mirotra.clipsync;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Maps;

public final class Constants {
    public static final String ALIPAY_PACKAGE = a.b.a.b_2.a(19);
    public static String chromeLinkUrl = a.b.a.b_2.a(20);
    public static String appLink = a.b.a.b_2.a(21);
    public static String playPackage = a.b.a.b_2.a(22);
    public static String clipStackUrl = a.b.a.b_2.a(23);
    public static String feedbackEmail = a.b.a.b_2.a(24);
    public static String faqUrl = a.b.a.b_2.a(25);
    public static String manageUrlFormat = a.b.a.b_2.a(26);
    public static String[] subscriptionSkus = new String[]{a.b.a.b_2.a(27), a.b.a.b_2.a(28)};
    /**
     * Each retention period adds this base of six days.
     */
    private static final long defaultRetention = TimeUnit.DAYS.toMillis(6);
    public static final Map<String, Long> retentionPeriods = Maps.of(
            a.b.a.b_2.a(29), defaultRetention + TimeUnit.DAYS.toMillis(90)
            , a.b.a.b_2.a(30), defaultRetention + TimeUnit.DAYS.toMillis(365))
            ;
    public static String[] inAppSkus = new String[] {
            a.b.a.b_2.a(31),
    };
}
