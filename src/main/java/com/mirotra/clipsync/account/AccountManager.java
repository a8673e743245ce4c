package com.mirotra.clipsync.account;

import a.c.d.f;
import a.c.e.e.f.o;
import a.c.x;

import android.content.Context;
import android.os.Build;

import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.api.UserApi;
import com.mirotra.clipsync.clip.SessionState;
import com.mirotra.clipsync.model.Device;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.SyncHelper;

import java.util.concurrent.atomic.AtomicReference;

import java8.util.Lists2;

public final class AccountManager implements AccountApi {

    private static AccountManager instance;
    private static final AtomicReference<UserInfo> userCache = new AtomicReference<>();
    private static final AtomicReference<UserInfo> sessionCache = new AtomicReference<>();
    private static final AtomicReference<Device> profileCache = new AtomicReference<>();

    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context.getApplicationContext());
        }
        return instance;
    }

    private final Context context;

    private AccountManager(Context context) {
        this.context = context;
    }

    @Override
    public x<TrialInfo> register(UserInfo user) {
        x<TrialInfo> apiResponse= ApiClient.create(UserApi.class)
                .registerUser(user);
        return x.a((apiResponse instanceof a.c.e.c.b_2
                        ? ((a.c.e.c.b_2) apiResponse).n_()
                        : a.c.g.a_2.a(new o(apiResponse)))
                .a(a.c.e.b.a_2.c()))
                .b(a.c.h.a_2.b());
    }

    @Override
    public boolean isRegistered() {
        return SyncHelper.isSignedIn() && SessionState.instance.find().isPresent();
    }

    @Override
    public x<Device> getProfile() {
        if (profileCache.get()!=null) {
            return x.a(profileCache.get());
        }else {
            return SyncHelper.fetchFcmToken()
                    .c(AccountManager::buildDeviceInfo)
                    .a((f<Device>) profileCache::set);
        }
    }

    private static Device buildDeviceInfo(String token) throws Exception {
        Device device = new Device();
        device.token = token;
        device.name = Build.BRAND + " " + Build.MODEL;
        device.type = "android";
        return device;
    }

    @Override
    public x<UserInfo> getUser(){
        if (!SyncHelper.isSignedIn()) return x.a(AccountManager::notRegisteredError);

        if (userCache.get() != null){
            return x.a(userCache.get());
        }else if(sessionCache.get() != null) {
            return x.a(sessionCache.get());
        }

        return getProfile()
                .c(AccountManager::buildRegistration)
                .a((f<UserInfo>) AccountManager::logUserId)
                .a((f<UserInfo>) sessionCache::set);
    }

    private static void logUserId(UserInfo user) throws Exception {
        com.crashlytics.android.a_2.a("fb_uid", user.userId);
    }

    private static UserInfo buildRegistration(Device device) throws Exception {
        UserInfo filling = SyncHelper.fillUserProfile(new UserInfo());
        filling.devices = Lists2.of(device);
        return filling;
    }

    private static Throwable notRegisteredError() throws Exception {
        return new IllegalStateException("Not registered!");
    }
}
