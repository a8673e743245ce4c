/*
 * Gson model of one synced clipboard entry, with its encrypted text, a deprecated plain text
 * field, time, type, uid and sending device.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class ClipboardData {
    /**
     * ClipboardDataWork decrypts this value, not the deprecated text field.
     */
    @SerializedName("en_text")
    public String encryptText;

    @Deprecated
    @SerializedName("text")
    public String text;

    @SerializedName("time")
    public long time;
    @SerializedName("type")
    public String type;
    public static final String TYPE_TEXT = "text";

    @SerializedName("uid")
    public String uid;

    @SerializedName("device")
    public Device device;

    /**
     * Key for this entry's JSON in work input data; ClipboardDataWork reads it back.
     */
    public static final String NAME = "ClipboardData";
}
