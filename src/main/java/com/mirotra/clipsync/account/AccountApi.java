package com.mirotra.clipsync.account;

import a.c.p;
import a.c.x;

import com.mirotra.rx.RxBus;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.model.Device;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;

public interface AccountApi {
    enum RegistrationState {
        Registered,
        Unregistered;
    }

    x<TrialInfo> register(UserInfo user);

    boolean isRegistered();

    x<UserInfo> getUser();

    x<Device> getProfile();

    default void announceRegistered() {
        RxBus.getInstance(R.id.Bus_IAM).post(RegistrationState.Registered);
    }

    default p<RegistrationState> observeRegistration() {
        return RxBus.getInstance(R.id.Bus_IAM).observe(RegistrationState.class);
    }
}
