// Stands in for MMKV's key-value store: each call is handed on to a SharedPreferences file of the same id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

/**
 * Writes are applied at once. The file is looked up on every call, against the context given to
 * the last initialize(context).
 */
public final class MMKV {
    private static volatile Context context;
    private static MMKV defaultInstance;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    public static void initialize(Context context) {
        MMKV.context = context;
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("MMKV.initialize(context) must be called first");
        if (defaultInstance == null) defaultInstance = new MMKV("mmkv.default");
        return defaultInstance;
    }

    private SharedPreferences file() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    @Nullable
    public String getString(String key, @Nullable String defValue) {
        return file().getString(key, defValue);
    }

    public MMKV putString(String key, @Nullable String value) {
        file().edit().putString(key, value).apply();
        return this;
    }
}
