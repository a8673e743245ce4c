/*
 * Collects the clip sync helpers built on Firebase and the clip API. syncClip sends one clip to
 * two endpoints in parallel on the io scheduler and fails only if both sends fail. fetchFcmToken
 * and signIn turn Firebase calls into Singles. parseSyncMessage and resolveAction read the "data"
 * and "action" keys of a RemoteMessage, while fillUserProfile and isSignedIn read the current
 * FirebaseAuth user.
 */
package com.mirotra.clipsync.util;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;

import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.FragmentResultCallback;
import com.mirotra.clipsync.api.ApiClient;
import com.mirotra.clipsync.api.ClipApi;
import com.mirotra.clipsync.model.ClipItem;
import com.mirotra.clipsync.model.UserInfo;
import com.mirotra.clipsync.util.rx.TaskAdapter;
import com.firebase.ui.auth.AuthUI;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;

import java8.util.Lists;
import java8.util.Objects;
import java8.util.stream.StreamSupport;

public final class SyncHelper {
    /**
     * Shared Gson that parses the JSON in a message's data key into a ClipItem.
     */
    public static final Gson gson = new Gson();

    // Reports and records errors, then completes instead of failing
    @NonNull
    private static Completable collectErrors(Completable completable, HashSet<Throwable> errors) {
        return completable.doOnError(ErrorReporter::report)
                .doOnError(errors::add)
                .onErrorComplete()
                .subscribeOn(Schedulers.io());
    }

    public static Completable syncClip(ClipItem clip) {
        ClipApi api = ApiClient.create(ClipApi.class);
        // One set per call, filled by both sends and read only after both have ended.
        HashSet<Throwable> errors = new HashSet<>();

        Completable primary = collectErrors(api.sendClip(clip), errors);
        Completable backup = collectErrors(api.sendClipBackup(clip), errors);
        // mergeArray subscribes to both sends at once. Since collectErrors turns each failure into
        // completion, merged always completes once both have finished.
        Completable merged = Completable.mergeArray(primary, backup);

        // Only a failure of both sends fails the result, checked once both have run. It then
        // carries one of the collected errors.
        Completable next = Completable.defer(() -> errors.size() >= 2
                ? Completable.error(StreamSupport.stream(errors).findAny().get())
                : Completable.complete());
        return merged.andThen(next)
                .subscribeOn(Schedulers.io());
    }

    public static Single<String> fetchFcmToken() {
        FirebaseInstanceId id = FirebaseInstanceId.getInstance();
        Maybe<String> token = TaskAdapter.fromTask(id.getInstanceId())
                .map(InstanceIdResult::getToken);
        // A cancelled task makes the Maybe complete empty, and toSingle then fails with
        // NoSuchElementException; a task failure passes through as the error.
        return token.toSingle();
    }

    public static Single<Boolean> signIn(androidx.appcompat.app.AppCompatActivity activity) {
        AuthUI authUi = AuthUI.getInstance();
        AuthUI.SignInIntentBuilder builder = authUi.createSignInIntentBuilder();
        // Email is the only sign-in provider offered.
        List<AuthUI.IdpConfig> providers = Lists.of(new AuthUI.IdpConfig.EmailBuilder().build());
        builder.setAvailableProviders(providers);
        // The first result pair decides the answer: true only when its first element equals
        // RESULT_OK.
        return FragmentResultCallback.startForResult(activity,
                builder.build())
                .map(SyncHelper::isResultOk)
                .firstOrError();
    }

    public static ClipItem parseSyncMessage(RemoteMessage remoteMessage) {
        String data = remoteMessage.getData().get("data");
        // A missing or empty data value gives null without attempting a parse.
        return TextUtils.isEmpty(data)
                ? null
                : gson.fromJson(data, ClipItem.class);
    }

    public static UserInfo fillUserProfile(UserInfo info) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();

        // With no signed-in user, info is left unchanged and null is returned.
        if (user == null) return null;

        info.displayName = user.getDisplayName();
        // A missing photo URL becomes an empty avatar string.
        info.avatar = Objects.requireNonNullElse(user.getPhotoUrl(), "").toString();
        info.email = user.getEmail();
        info.userId = user.getUid();

        // The same object that was passed in is filled and returned.
        return info;
    }


    private static Boolean isResultOk(Pair pair) throws Exception {
        return ((Integer) pair.first) == Activity.RESULT_OK;
    }

    public static String resolveAction(RemoteMessage remoteMessage) {
        String action = remoteMessage.getData().get("action");
        // Only action_clip passes through; any other value, including a missing or empty one, maps
        // to action_none.
        if (TextUtils.isEmpty(action)) return "action_none";
        switch (action) {
            case "action_clip":
                return "action_clip";
            default:
                return "action_none";
        }
    }

    public static boolean isSignedIn() {
        return FirebaseAuth.getInstance().getCurrentUser() != null;
    }

}
