// Stands in for Crashlytics: custom keys kept for crash reports.
package com.crashlytics.android;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class Crashlytics {
    private static final Map<String, String> keys = Collections.synchronizedMap(new HashMap<>());

    public static void setString(String key, String value) {
        keys.put(key, value);
    }
}
