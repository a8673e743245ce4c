/*
 * Gson model of a user account, with uid, display name, email, avatar URL and device list. Its
 * build field starts as the string "140" when Gson uses the no-argument constructor and no "build"
 * key is present.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class User {
    @SerializedName("uid")
    public String uid;
    @SerializedName("display")
    public String displayName;
    @SerializedName("email")
    public String email;
    @SerializedName("avatar")
    public String avatarUrl;
    @SerializedName("devices")
    public List<Device> deviceList;

    @SuppressWarnings("URFC_USELESS_FIELD_COULD_BE_REMOVED")
    @SerializedName("build")
    public String build = String.valueOf(140);
}
