// Stands in for MMKV's key-value store: each call is handed on to a SharedPreferences file of the same id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import java.util.Map;
import java.util.Set;

/**
 * Reads and writes go straight to the SharedPreferences (writes are applied at once), so
 * commit() and apply() have nothing left to do. The file is looked up on every call, against the
 * context given to the last a(context).
 */
public final class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static volatile Context context;
    private static MMKV defaultInstance;

    private final String id;

    private MMKV(String id) {
        this.id = id;
    }

    /** initialize */
    public static void a(Context context) {
        MMKV.context = context;
    }

    public static synchronized MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("MMKV.a(context) must be called first");
        if (defaultInstance == null) defaultInstance = new MMKV("mmkv.default");
        return defaultInstance;
    }

    private SharedPreferences file() {
        return context.getSharedPreferences(id, Context.MODE_PRIVATE);
    }

    private MMKV write(SharedPreferences.Editor editor) {
        editor.apply();
        return this;
    }

    @Override
    public Map<String, ?> getAll() {
        return file().getAll();
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        return file().getString(key, defValue);
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        return file().getStringSet(key, defValues);
    }

    @Override
    public int getInt(String key, int defValue) {
        return file().getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return file().getLong(key, defValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return file().getFloat(key, defValue);
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        return file().getBoolean(key, defValue);
    }

    @Override
    public boolean contains(String key) {
        return file().contains(key);
    }

    @Override
    public SharedPreferences.Editor edit() {
        return this;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        file().unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public SharedPreferences.Editor putString(String key, @Nullable String value) {
        return write(file().edit().putString(key, value));
    }

    @Override
    public SharedPreferences.Editor putStringSet(String key, @Nullable Set<String> values) {
        return write(file().edit().putStringSet(key, values));
    }

    @Override
    public SharedPreferences.Editor putInt(String key, int value) {
        return write(file().edit().putInt(key, value));
    }

    @Override
    public SharedPreferences.Editor putLong(String key, long value) {
        return write(file().edit().putLong(key, value));
    }

    @Override
    public SharedPreferences.Editor putFloat(String key, float value) {
        return write(file().edit().putFloat(key, value));
    }

    @Override
    public SharedPreferences.Editor putBoolean(String key, boolean value) {
        return write(file().edit().putBoolean(key, value));
    }

    @Override
    public SharedPreferences.Editor remove(String key) {
        return write(file().edit().remove(key));
    }

    @Override
    public SharedPreferences.Editor clear() {
        return write(file().edit().clear());
    }

    @Override
    public boolean commit() {
        return true;
    }

    @Override
    public void apply() {
    }
}
