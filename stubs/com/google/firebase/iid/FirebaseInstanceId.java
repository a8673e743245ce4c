// Stands in for Firebase Instance ID: the push token, a random UUID made once and kept in SharedPreferences.
package com.google.firebase.iid;

import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /** The application the token belongs to. */
    private final Context context;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    /** One instance per application. */
    public static synchronized FirebaseInstanceId getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.context != app) instance = new FirebaseInstanceId(app);
        return instance;
    }

    /** The app's token, as a task already complete. */
    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences store = context.getSharedPreferences("com.google.firebase.iid", Context.MODE_PRIVATE);
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            store.edit().putString("token", token).apply();
        }
        return Tasks.forResult(new InstanceIdResult(token));
    }
}
