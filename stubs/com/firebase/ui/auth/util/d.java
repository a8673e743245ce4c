// Stands in for FirebaseUI's Preconditions: the null check.
package com.firebase.ui.auth.util;

public final class d {
    public static <T> T a(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
