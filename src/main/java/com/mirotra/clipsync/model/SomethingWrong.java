/*
 * Gson model of an error report: the user involved, where the error happened and its message.
 */
package com.mirotra.clipsync.model;

import com.google.gson.annotations.SerializedName;

public class SomethingWrong {
    @SerializedName("user")
    public User user;
    @SerializedName("where")
    public String where;
    @SerializedName("error_message")
    public String errorMessage;
}
