package com.mirotra.clipsync.util;

import a.c.d.f;
import a.c.d.g;
import a.c.d.i;
import a.c.e.e.c.m;
import a.c.k;
import a.c.x;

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

import java.util.HashSet;
import java.util.List;

import java8.util.Lists2;
import java8.util.Objects;
import java8.util.stream.StreamSupport;

public final class SyncHelper {
    private static final com.google.a.e gson = new com.google.a.e();

    // Reports and records errors, then completes instead of failing
    @NonNull
    private static a.c.b_2 collectErrors(a.c.b_2 completable, HashSet<Throwable> errors) {
        a.c.b_2 reported = completable.a((f<Throwable>) ErrorReporter::report)
                .a((f<Throwable>) errors::add);
        i predicate = a.c.e.b.a_2.c();
        a.c.e.b.b_2.a(predicate, "predicate is null");
        return a.c.g.a_2.a(new a.c.e.e.a.f(reported, predicate))
                .a(a.c.h.a_2.b());
    }

    /**
     * Both sends share one error set, and collectErrors absorbs each send's failure.
     */
    public static a.c.b_2 syncClip(ClipItem clip) {
        ClipApi api = ApiClient.create(ClipApi.class);
        HashSet<Throwable> errors = new HashSet<>();

        a.c.b_2 primary = collectErrors(api.sendClip(clip), errors);
        a.c.b_2 backup = collectErrors(api.sendClipBackup(clip), errors);
        // The merged completable runs both sends. One send's failure does not cancel the other.
        a.c.b_2 merged = a.c.b_2.b(primary, backup);

        a.c.b_2 next;
        // Only a failure of both sends is meant to fail the result. It then carries one of the
        // collected errors.
        if (errors.size() >= 2) {
            next = a.c.b_2.a((Throwable) StreamSupport.stream(errors).findAny().get());
        } else {
            next = a.c.b_2.a();
        }
        a.c.e.b.b_2.a(next, "other is null");
        return a.c.b_2.a(merged, next)
                .a(a.c.h.a_2.b());
    }

    /**
     * Each subscription registers listeners on a new token Task through TaskAdapter.
     */
    public static x<String> fetchFcmToken() {
        FirebaseInstanceId id = FirebaseInstanceId.a();
        k token = TaskAdapter.fromTask(id.a(p.a(id.c), "*"))
                .a((g<com.google.firebase.iid.a_2, String>) com.google.firebase.iid.a_2::a);
        return a.c.g.a_2.a(new m(token, null));
    }

    public static x<Boolean> signIn(androidx.appcompat.app.c_2 activity) {
        com.firebase.ui.auth.a_2 authUi = com.firebase.ui.auth.a_2.b();
        com.firebase.ui.auth.a_2.a_3 builder = authUi.new c_2((byte) 0);
        List providers = Lists2.of(new com.firebase.ui.auth.a_2.b_2.c_2().a());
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
                .b((g<Pair<Integer, Intent>, Boolean>) SyncHelper::isResultOk)
                .e();
    }

    /**
     * Returns null when the message has no "data" entry or it is empty. Otherwise that JSON is
     * parsed as a ClipItem.
     */
    public static ClipItem parseSyncMessage(com.google.firebase.messaging.d remoteMessage) {
        String data = (String) remoteMessage.a().get("data");
        return TextUtils.isEmpty(data)
                ? null
                : gson.a(data, ClipItem.class);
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
