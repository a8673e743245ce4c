/*
 * Gson model of an Alipay payment result: a success flag plus an order id that may be null.
 */
package com.mirotra.clipsync.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class AlipayResult {
    @Nullable
    @SerializedName("order_id")
    public String orderID;
    @SerializedName("success")
    public boolean success;
}
