/*
 * Maps a JSON object with name, type and token keys onto public string fields through Gson's
 * SerializedName.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public final class Device {
    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public String type;

    @SerializedName("token")
    public String token;
}
