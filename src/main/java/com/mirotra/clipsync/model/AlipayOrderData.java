/*
 * Gson model of an Alipay order: its order id, QR code link, price and an integer time value, each
 * read from a snake_case JSON key.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class AlipayOrderData {
    @SerializedName("order_id")
    public String orderID;
    @SerializedName("qr_code")
    public String qrCodeLink;
    @SerializedName("price")
    public double price;
    @SerializedName("time_express")
    public int timeExpress;
}
