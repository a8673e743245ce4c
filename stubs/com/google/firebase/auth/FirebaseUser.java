// Stands in for Firebase Auth's FirebaseUser: a signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * The library's FirebaseUser is abstract, while this stub is a plain final value class.
 */
public final class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public FirebaseUser(String uid, @Nullable String displayName, @Nullable String email, @Nullable Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    @Nullable
    public String getDisplayName() {
        return displayName;
    }

    @Nullable
    public Uri getPhotoUrl() {
        return photoUrl;
    }

    @Nullable
    public String getEmail() {
        return email;
    }
}
