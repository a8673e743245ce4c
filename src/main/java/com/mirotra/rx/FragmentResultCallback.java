package com.mirotra.rx;

import a.c.p;
import a.c.r;
import a.c.s;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.f.a.i;
import androidx.f.a.n;

import java8.util.function.BiConsumer;

public final class FragmentResultCallback extends com.a.a.b.a.b_2 {
    private BiConsumer<Integer, Intent> callback;

    public static p<Pair<Integer, Intent>> startForResult(androidx.appcompat.app.c_2 activity, Intent intent) {
        return p.a((s<Pair<Integer, Intent>>) emitter -> addCallbackFragment(activity, intent, null, emitter));
    }

    private static void notifyResult(r emitter, Integer code, Intent intent) {
        if (!emitter.b()) {
            emitter.a(Pair.create(code, intent));
        }
    }

    private static void addCallbackFragment(androidx.appcompat.app.c_2 activity, Intent intent, Bundle options, r emitter) throws Exception {
        i fragmentMgr = activity.e();
        FragmentResultCallback fragment = new FragmentResultCallback();
        n transaction = fragmentMgr.a();
        // The timestamp keeps tags distinct between calls made in different milliseconds.
        String tag = "RxCallbackFragment:CALLBACK_FRAGMENT" + System.currentTimeMillis();
        transaction.a(fragment, tag);
        transaction.f();
        try {
            // The request code is derived from the fragment itself so its result can be recognised.
            int requestCode = fragment.hashCode() % 10000;
            fragment.a(intent, requestCode, options);
        } catch (Exception e) {
            if (!emitter.b()) {
                emitter.a(e);
            }
        }
        // The callback is set only after the start call. If that call threw, the error has already
        // been passed to the emitter.
        fragment.callback = (i, intent1) -> notifyResult(emitter, i, intent1);
    }

    @Override
    public final void a(int requestCode, int resultCode, Intent intent) {
        super.a(requestCode, resultCode, intent);
        // This must match the code used when starting. hashCode can be negative, so the range is
        // -9999 to 9999; a hashCode of 123456789 gives 6789.
        final int myReqCode = hashCode() % 10000;
        // Results for other request codes go only to super and leave the fragment in place.
        if (requestCode == myReqCode) {
            callback.accept(resultCode, intent);
            n transaction = B.a();
            transaction.a(this);
            transaction.f();
        }
    }
}
