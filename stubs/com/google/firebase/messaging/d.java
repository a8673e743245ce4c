// Stands in for Firebase Messaging's RemoteMessage: the data of one push message.
package com.google.firebase.messaging;

import java.util.Map;

public final class d {
    private final Map<String, String> data;

    public d(Map<String, String> data) {
        this.data = data;
    }

    /** data */
    public Map<String, String> a() {
        return data;
    }
}
