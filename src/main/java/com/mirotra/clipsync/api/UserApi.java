package com.mirotra.clipsync.api;

import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserApi {
    /**
     * Registers the user with its devices and answers the user's trial info.
     */
    @POST("user/register")
    Single<TrialInfo> registerUser(@Body UserInfo user);
}
