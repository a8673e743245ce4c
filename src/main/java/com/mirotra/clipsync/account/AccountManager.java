/*
 * Implements AccountApi as a process-wide singleton that holds the application context. getProfile
 * turns an FCM token into a Device, and getUser wraps that Device in a UserInfo filled by
 * SyncHelper. Both results are kept in static AtomicReference caches shared by every caller, so
 * later calls return the stored value without another fetch. isRegistered needs both a signed-in
 * state and stored trial info.
 */
package com.mirotra.clipsync.account;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;
import android.os.Build;

import com.crashlytics.android.Crashlytics;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.api.UserApi;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.Device;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.SyncHelper;

import java.util.concurrent.atomic.AtomicReference;

import java8.util.Lists;

public final class AccountManager implements AccountApi {

    private static AccountManager instance;
    private static final AtomicReference<UserInfo> userCache = new AtomicReference<>();
    /**
     * getUser reads userCache before this one, so a value placed in userCache takes precedence
     * over the UserInfo that getUser builds and stores here.
     */
    private static final AtomicReference<UserInfo> sessionCache = new AtomicReference<>();
    private static final AtomicReference<Device> profileCache = new AtomicReference<>();

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context rather than the caller's, so an Activity passed in is
            // not held for the life of the singleton.
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    private final Context context;

    private AccountManager(Context context) {
        this.context = context;
    }

    @Override
    public Single<TrialInfo> register(UserInfo user) {
        // retry() with no arguments resubscribes after every error, and subscribeOn runs the
        // request on the IO scheduler.
        return ApiClient.create(UserApi.class)
                .registerUser(user)
                .retry()
                .subscribeOn(Schedulers.io());
    }

    @Override
    public boolean isRegistered() {
        return SyncHelper.isSignedIn() && Settings.INSTANCE.getTrialInfo().isPresent();
    }

    @Override
    public Single<Device> getProfile() {
        // A cached Device skips the token fetch; otherwise the first successful result is stored
        // for later calls.
        if (profileCache.get()!=null) {
            return Single.just(profileCache.get());
        }else {
            return SyncHelper.fetchFcmToken()
                    .map(AccountManager::buildDeviceInfo)
                    .doOnSuccess(profileCache::set);
        }
    }

    private static Device buildDeviceInfo(String token) throws Exception {
        Device device = new Device();
        device.token = token;
        // BRAND and MODEL are joined with a single space to form the device name.
        device.name = Build.BRAND + " " + Build.MODEL;
        device.type = "android";
        return device;
    }

    @Override
    public Single<UserInfo> getUser(){
        // A signed-out caller gets an IllegalStateException error even when a cached user exists,
        // so sign-out hides the caches.
        if (!SyncHelper.isSignedIn()) return Single.error(AccountManager::notRegisteredError);

        if (userCache.get() != null){
            return Single.just(userCache.get());
        }else if(sessionCache.get() != null) {
            return Single.just(sessionCache.get());
        }

        // On a cache miss the chain is profile, then a UserInfo holding that device, then a
        // Crashlytics fb_uid tag, then sessionCache, so the next call is answered from the cache.
        return getProfile()
                .map(AccountManager::buildRegistration)
                .doOnSuccess(AccountManager::logUserId)
                .doOnSuccess(sessionCache::set);
    }

    private static void logUserId(UserInfo user) throws Exception {
        Crashlytics.setString("fb_uid", user.userId);
    }

    private static UserInfo buildRegistration(Device device) throws Exception {
        // SyncHelper fills the profile fields, and the devices list then holds exactly this one
        // device.
        UserInfo userInfo = SyncHelper.fillUserProfile(new UserInfo());
        userInfo.devices = Lists.of(device);
        return userInfo;
    }

    private static Throwable notRegisteredError() throws Exception {
        return new IllegalStateException("Not registered!");
    }
}
