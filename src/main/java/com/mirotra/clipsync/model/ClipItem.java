/*
 * Maps one JSON record with uid, type, text, en_text, time and device keys onto public fields for
 * Gson.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class ClipItem {
    @SerializedName("uid")
    public String uid;

    @SerializedName("type")
    public String type;

    @SerializedName("text")
    @Deprecated
    public String text;

    @SerializedName("en_text")
    public String enText;

    @SerializedName("time")
    public long time;

    /**
     * The nested device object is parsed into a Device.
     */
    @SerializedName("device")
    public Device device;
}
