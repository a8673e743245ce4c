package com.mirotra.clipsync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.r;
import com.mirotra.clipsync.account.AccountApi;
import com.mirotra.clipsync.account.AccountManager;
import com.mirotra.clipsync.core.Settings;
import com.mirotra.clipsync.model.TrialInfo;
import com.mirotra.clipsync.model.UserInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/**
 * Test setup: signs a user in through the auth stand-in and registers it with the server the API
 * points at, keeping the trial in Settings as the login card does.
 */
public final class SignedInUser {
    public final UserInfo user;
    public final TrialInfo trial;

    private SignedInUser(UserInfo user, TrialInfo trial) {
        this.user = user;
        this.trial = trial;
    }

    public static void signIn() {
        FirebaseAuth.getInstance().updateCurrentUser(new r("test-user", "Tester", "tester@example.com", null));
    }

    public static SignedInUser register() {
        signIn();
        AccountApi account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = account.getUser().blockingGet();
        TrialInfo trial = account.register(user).timeout(5, TimeUnit.SECONDS).blockingGet();
        Settings.INSTANCE.saveTrialInfo(trial);
        return new SignedInUser(user, trial);
    }

    /** The password the app encrypts clips with: the trial's start. */
    public String password() {
        return String.valueOf(trial.initTimestamp);
    }
}
