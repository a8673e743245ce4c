package com.mirotra.clipsync;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import java8.util.Maps2;

public final class Constants {
    public static final String text19 = a.b.a.b_2.a(19);
    public static String text20 = a.b.a.b_2.a(20);
    public static String text21 = a.b.a.b_2.a(21);
    public static String text22 = a.b.a.b_2.a(22);
    public static String text23 = a.b.a.b_2.a(23);
    public static String text24 = a.b.a.b_2.a(24);
    public static String text25 = a.b.a.b_2.a(25);
    public static String text26 = a.b.a.b_2.a(26);
    public static String[] texts27And28 = new String[]{a.b.a.b_2.a(27), a.b.a.b_2.a(28)};
    /**
     * Each retention period adds this base of six days.
     */
    private static final long defaultRetention = TimeUnit.DAYS.toMillis(6);
    public static final Map<String, Long> retentionPeriods = Maps2.of(
            a.b.a.b_2.a(29), defaultRetention + TimeUnit.DAYS.toMillis(90)
            , a.b.a.b_2.a(30), defaultRetention + TimeUnit.DAYS.toMillis(365))
            ;
    public static String[] texts31 = new String[] {
            a.b.a.b_2.a(31),
    };
}
