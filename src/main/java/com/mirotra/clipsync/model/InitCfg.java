/*
 * Gson model of the initial configuration: a start timestamp and two try-out lengths, all stored
 * as longs.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class InitCfg {
    @SerializedName("init_timestamp")
    public long initTimestamp;
    @SerializedName("try_out_length")
    public long tryOutLength;
    @SerializedName("try_out_length2")
    public long tryOutLength2;
}
