// Stands in for Firebase Instance ID's metadata helper: the sender the token is asked for.
package com.google.firebase.iid;

import android.content.Context;

public final class p {
    /** The default sender: without a Firebase project, the app's package name. */
    public static String a(Context context) {
        return context.getPackageName();
    }
}
