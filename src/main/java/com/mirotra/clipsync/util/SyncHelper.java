package com.mirotra.clipsync.util;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import android.app.Activity;
import android.content.Intent;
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
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.r;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.p;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.List;

import java8.util.Lists;
import java8.util.Objects;
import java8.util.stream.StreamSupport;

public final class SyncHelper {
    public static final Gson gson = new Gson();

    // Reports and records errors, then completes instead of failing
    @NonNull
    private static Completable collectErrors(Completable completable, HashSet<Throwable> errors) {
        Completable reported = completable.doOnError((Consumer<Throwable>) ErrorReporter::report)
                .doOnError((Consumer<Throwable>) errors::add);
        return reported.onErrorComplete()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Both sends share one error set, and collectErrors absorbs each send's failure.
     */
    public static Completable syncClip(ClipItem clip) {
        ClipApi api = ApiClient.create(ClipApi.class);
        HashSet<Throwable> errors = new HashSet<>();

        Completable primary = collectErrors(api.sendClip(clip), errors);
        Completable backup = collectErrors(api.sendClipBackup(clip), errors);
        // The merged completable runs both sends. One send's failure does not cancel the other.
        Completable merged = Completable.mergeArray(primary, backup);

        // Only a failure of both sends fails the result, checked once both have run. It then
        // carries one of the collected errors.
        Completable next = Completable.defer(() -> errors.size() >= 2
                ? Completable.error((Throwable) StreamSupport.stream(errors).findAny().get())
                : Completable.complete());
        return merged.andThen(next)
                .subscribeOn(Schedulers.io());
    }

    /**
     * Each subscription registers listeners on a new token Task through TaskAdapter.
     */
    public static Single<String> fetchFcmToken() {
        FirebaseInstanceId id = FirebaseInstanceId.a();
        Maybe<String> token = TaskAdapter.fromTask(id.a(p.a(id.c), "*"))
                .map((Function<com.google.firebase.iid.a_2, String>) com.google.firebase.iid.a_2::a);
        return token.toSingle();
    }

    public static Single<Boolean> signIn(androidx.appcompat.app.AppCompatActivity activity) {
        com.firebase.ui.auth.a_2 authUi = com.firebase.ui.auth.a_2.b();
        com.firebase.ui.auth.a_2.a_3 builder = authUi.new c_2((byte) 0);
        List providers = Lists.of(new com.firebase.ui.auth.a_2.b_2.c_2().a());
        com.firebase.ui.auth.util.d.a(providers, "idpConfigs cannot be null");
        // These checks mirror the auth UI builder. A list holding only the anonymous provider is
        // refused, and a provider listed twice throws.
        if (providers.size() == 1
                && ((com.firebase.ui.auth.a_2.b_2) providers.get(0)).a.equals("anonymous")) {
            throw new IllegalStateException("Sign in as guest cannot be the only sign in method. In this case, sign the user in anonymously your self; no UI is needed.");
        }
        // Clearing first makes the loop replace, not extend, any providers already on the builder.
        builder.c.clear();
        for (com.firebase.ui.auth.a_2.b_2 provider : (List<com.firebase.ui.auth.a_2.b_2>) providers) {
            if (builder.c.contains(provider)) {
                throw new IllegalArgumentException("Each provider can only be set once. " + provider.a + " was set twice.");
            }
            builder.c.add(provider);
        }
        // Emits true only when the sign-in activity returns RESULT_OK. Cancelling or any other
        // result gives false.
        return FragmentResultCallback.startForResult(activity,
                ((com.firebase.ui.auth.a_2.c_2) builder).a())
                .map((Function<Pair<Integer, Intent>, Boolean>) SyncHelper::isResultOk)
                .firstOrError();
    }

    /**
     * Returns null when the message has no "data" entry or it is empty. Otherwise that JSON is
     * parsed as a ClipItem.
     */
    public static ClipItem parseSyncMessage(com.google.firebase.messaging.d remoteMessage) {
        String data = (String) remoteMessage.a().get("data");
        return TextUtils.isEmpty(data)
                ? null
                : gson.fromJson(data, ClipItem.class);
    }

    /**
     * Fills the passed object in place and returns it. With no signed-in user it returns null and
     * leaves info untouched.
     */
    public static UserInfo fillUserProfile(UserInfo info) {
        r user = FirebaseAuth.getInstance().c;

        if (user == null) return null;

        info.displayName = user.g();
        // When that value is null, avatar becomes the empty string rather than null.
        info.avatar = Objects.requireNonNullElse(user.h(), "").toString();
        info.email = user.i();
        info.userId = user.a();

        return info;
    }


    private static Boolean isResultOk(Pair pair) throws Exception {
        return ((Integer) pair.first) == Activity.RESULT_OK;
    }

    /**
     * Any other action, including a missing or empty one, maps to "action_none".
     */
    public static String resolveAction(com.google.firebase.messaging.d remoteMessage) {
        String action = (String) remoteMessage.a().get("action");
        if (TextUtils.isEmpty(action)) return "action_none";
        switch (action) {
            case "action_clip":
                return "action_clip";
            default:
                return "action_none";
        }
    }

    public static boolean isSignedIn() {
        return FirebaseAuth.getInstance().c != null;
    }

}
