/*
 * Retrofit endpoints that post a clip as the request body to clip or to clip/backup; each call
 * answers only completion.
 */
package com.mirotra.clipsync.api;

import com.mirotra.clipsync.model.ClipItem;

import io.reactivex.Completable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ClipApi {
    @POST("clip")
    Completable sendClip(@Body ClipItem clip);

    @POST("clip/backup")
    Completable sendClipBackup(@Body ClipItem clip);
}
