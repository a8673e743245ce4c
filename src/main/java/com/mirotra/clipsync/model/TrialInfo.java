/*
 * Maps the try_out_length and init_timestamp JSON keys onto long fields through Gson.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public final class TrialInfo {

    @SerializedName("try_out_length")
    public long tryOutLength;

    @SerializedName("init_timestamp")
    public long initTimestamp;
}
