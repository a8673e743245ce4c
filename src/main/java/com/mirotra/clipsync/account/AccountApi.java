/*
 * Declares the account operations the app relies on: registration, a signed-in check, and user and
 * device lookup. announceRegistered and observeRegistration both use the RxBus instance keyed by
 * R.id.Bus_IAM, so a Registered post reaches every observer of that bus.
 */
package com.mirotra.clipsync.account;

import io.reactivex.Observable;
import io.reactivex.Single;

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

    Single<TrialInfo> register(UserInfo user);

    boolean isRegistered();

    Single<UserInfo> getUser();

    Single<Device> getProfile();

    default void announceRegistered() {
        RxBus.getInstance(R.id.Bus_IAM).post(RegistrationState.Registered);
    }

    default Observable<RegistrationState> observeRegistration() {
        return RxBus.getInstance(R.id.Bus_IAM).observe(RegistrationState.class);
    }
}
