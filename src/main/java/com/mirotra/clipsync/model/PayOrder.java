/*
 * Maps a payment order JSON object onto public fields, with snake_case keys such as order_id and
 * time_express renamed through SerializedName.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public final class PayOrder {
    @SerializedName("order_id")
    public String orderId;

    @SerializedName("qr_code")
    public String qrCode;

    @SerializedName("price")
    public double price;

    @SerializedName("time_express")
    public int timeExpress;
}
