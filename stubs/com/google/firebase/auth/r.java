// Stands in for Firebase Auth's FirebaseUser: a signed-in user's profile.
package com.google.firebase.auth;

import android.net.Uri;

import androidx.annotation.Nullable;

public final class r {
    private final String uid;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    public r(String uid, @Nullable String displayName, @Nullable String email, @Nullable Uri photoUrl) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    /** uid */
    public String a() {
        return uid;
    }

    /** display name */
    @Nullable
    public String g() {
        return displayName;
    }

    /** photo URL */
    @Nullable
    public Uri h() {
        return photoUrl;
    }

    /** email */
    @Nullable
    public String i() {
        return email;
    }
}
