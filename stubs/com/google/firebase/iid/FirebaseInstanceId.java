// Stands in for Firebase Instance ID: the push token, a random UUID made once and kept in SharedPreferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.e.g;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /** The application the token belongs to. */
    public final Context c;

    private FirebaseInstanceId(Context context) {
        c = context;
    }

    /** getInstance: one instance per application. */
    public static synchronized FirebaseInstanceId a() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.c != app) instance = new FirebaseInstanceId(app);
        return instance;
    }

    /** The token for a sender and scope; one token serves them all. */
    public g<a_2> a(String authorizedEntity, String scope) {
        SharedPreferences store = c.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return new g<>(new a_2(token));
    }
}
