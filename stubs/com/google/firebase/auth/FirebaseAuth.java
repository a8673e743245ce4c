// Stands in for Firebase Auth's FirebaseAuth: the signed-in user, kept in memory and SharedPreferences.
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.annotation.Nullable;

public final class FirebaseAuth {
    private static FirebaseAuth instance;

    private final Application app;
    private final SharedPreferences store;
    /** The current user, null when nobody is signed in. */
    @Nullable
    public r c;

    private FirebaseAuth(Application app) {
        this.app = app;
        this.store = app.getSharedPreferences("com.google.firebase.auth", Application.MODE_PRIVATE);
        String uid = store.getString("uid", null);
        if (uid != null) {
            String photoUrl = store.getString("photoUrl", null);
            c = new r(uid, store.getString("displayName", null), store.getString("email", null),
                    photoUrl == null ? null : Uri.parse(photoUrl));
        }
    }

    /** One instance per application, made from what the last session stored. */
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    /** Signs this user in. */
    public void updateCurrentUser(r user) {
        c = user;
        store.edit()
                .putString("uid", user.a())
                .putString("displayName", user.g())
                .putString("email", user.i())
                .putString("photoUrl", user.h() == null ? null : user.h().toString())
                .apply();
    }
}
