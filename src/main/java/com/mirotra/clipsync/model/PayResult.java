/*
 * Maps a JSON payment result with success and order_id keys onto fields for Gson.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public final class PayResult {
    @SerializedName("success")
    public boolean success;
    @SerializedName("order_id")
    public String orderId;
}
