package com.mirotra.clipsync;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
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
        FirebaseAuth.getInstance().updateCurrentUser(new FirebaseUser("test-user", "Tester", "tester@example.com", null));
    }

    public static SignedInUser register() throws InterruptedException {
        signIn();
        AccountApi account = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = Screens.await(account.getUser());
        TrialInfo trial = Screens.await(account.register(user).timeout(5, TimeUnit.SECONDS));
        Settings.INSTANCE.saveTrialInfo(trial);
        return new SignedInUser(user, trial);
    }

    /** The password the app encrypts clips with: the trial's start. */
    public String password() {
        return String.valueOf(trial.initTimestamp);
    }
}
