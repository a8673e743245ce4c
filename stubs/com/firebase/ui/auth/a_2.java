// Stands in for FirebaseUI's AuthUI: builds the intent that opens the stand-in sign-in screen.
package com.firebase.ui.auth;

import android.app.ActivityThread;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    private static final a_2 instance = new a_2();

    /** getInstance */
    public static a_2 b() {
        return instance;
    }

    /** A sign-in provider. */
    public static class b_2 {
        /** provider id */
        public final String a;

        b_2(String providerId) {
            a = providerId;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a);
        }

        @Override
        public int hashCode() {
            return a.hashCode();
        }

        /** Builds the email provider. */
        public static final class c_2 {
            public b_2 a() {
                return new b_2("password");
            }
        }
    }

    /** Sign-in intent builder base. */
    public abstract class a_3 {
        /** providers */
        public final List<b_2> c = new ArrayList<>();
    }

    /** Sign-in intent builder. */
    public final class c_2 extends a_3 {
        public c_2(byte unused) {
        }

        /** The intent opening the sign-in screen; it answers RESULT_OK once a user is signed in. */
        public Intent a() {
            return new Intent(ActivityThread.currentApplication(), StubSignInActivity.class);
        }
    }
}
