/*
 * Gson model of a shared link with its title, time, owner uid and sending device. NAME holds this
 * type's fixed label string.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class LinkData {
    @SerializedName("link")
    public String link;
    @SerializedName("time")
    public long time;
    @SerializedName("title")
    public String title;
    @SerializedName("uid")
    public String uid;
    @SerializedName("device")
    public Device device;

    public static final String NAME = "LinkData";
}
