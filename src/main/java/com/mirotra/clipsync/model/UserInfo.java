/*
 * Maps a user JSON object onto public fields for Gson, parsing its devices array into Device
 * objects; the uid key fills userId and display fills displayName.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserInfo {

    @SerializedName("uid")
    public String userId;

    @SerializedName("display")
    public String displayName;

    @SerializedName("email")
    public String email;

    @SerializedName("avatar")
    public String avatar;

    @SerializedName("devices")
    public List<Device> devices;
}
