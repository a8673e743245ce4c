package com.mirotra.clipsync.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.mirotra.clipsync.EncodedStrings;
import com.mirotra.clipsync.clip.Theme;
import com.mirotra.clipsync.model.TrialInfo;
import com.tencent.mmkv.MMKV;

import java8.util.Optional;

/**
 * The app's settings store on MMKV: the theme mode, the trial info saved at registration and the
 * id of the paid Alipay order.
 */
public enum Settings {
    INSTANCE;

    private static final String KEY_TRIAL_INFO = "trial_info";
    private static final String KEY_ORDER_ID = "order_id";

    public final MMKV preferences = MMKV.defaultMMKV();
    private final Gson gson = new Gson();

    /**
     * The mode the header card stores under this key, AUTO until one is stored.
     */
    public Theme.ThemeMode getTheme() {
        return Theme.ThemeMode.valueOf(preferences.getString(EncodedStrings.get(7), Theme.ThemeMode.AUTO.toString()));
    }

    public void saveTrialInfo(TrialInfo info) {
        preferences.putString(KEY_TRIAL_INFO, gson.toJson(info));
    }

    /**
     * Empty until registration saved the trial info.
     */
    public Optional<TrialInfo> getTrialInfo() {
        return Optional.ofNullable(preferences.getString(KEY_TRIAL_INFO, null))
                .map(json -> gson.fromJson(json, TrialInfo.class));
    }

    /**
     * A payment check stores the order id it answers; a null id clears it.
     */
    public void saveOrderId(String orderId) {
        preferences.putString(KEY_ORDER_ID, orderId);
    }

    public boolean isAlipayPaid() {
        return !TextUtils.isEmpty(preferences.getString(KEY_ORDER_ID, null));
    }

    /**
     * The Alipay product is the lifetime version, so a paid Alipay order is a lifetime purchase.
     */
    public boolean isLifetime() {
        return isAlipayPaid();
    }
}
