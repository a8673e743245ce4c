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
    private FirebaseUser currentUser;

    private FirebaseAuth(Application app) {
        this.app = app;
        this.store = app.getSharedPreferences("com.google.firebase.auth", Application.MODE_PRIVATE);
        String uid = store.getString("uid", null);
        if (uid != null) {
            String photoUrl = store.getString("photoUrl", null);
            currentUser = new FirebaseUser(uid, store.getString("displayName", null), store.getString("email", null),
                    photoUrl == null ? null : Uri.parse(photoUrl));
        }
    }

    /** One instance per application, made from what the last session stored. */
    public static synchronized FirebaseAuth getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    @Nullable
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Signs this user in. */
    public void updateCurrentUser(FirebaseUser user) {
        currentUser = user;
        store.edit()
                .putString("uid", user.getUid())
                .putString("displayName", user.getDisplayName())
                .putString("email", user.getEmail())
                .putString("photoUrl", user.getPhotoUrl() == null ? null : user.getPhotoUrl().toString())
                .apply();
    }
}
