/*
 * Wraps startActivityForResult as an Observable of result code and data. Subscribing adds a
 * headless fragment synchronously and launches the intent from it, using a request code taken from
 * the fragment's hash. The fragment's onActivityResult emits the pair and then removes the
 * fragment. The stream never completes; it emits one result, or reports a launch failure as an
 * error.
 */
package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java8.util.function.BiConsumer;

public final class FragmentResultCallback extends com.trello.rxlifecycle3.components.support.RxFragment {
    /**
     * Set in addCallbackFragment after the launch. onActivityResult calls it without a null check,
     * so it must be set before a result arrives.
     */
    private BiConsumer<Integer, Intent> callback;

    public static Observable<Pair<Integer, Intent>> startForResult(androidx.appcompat.app.AppCompatActivity activity, Intent intent) {
        return Observable.create((ObservableOnSubscribe<Pair<Integer, Intent>>) emitter -> addCallbackFragment(activity, intent, null, emitter));
    }

    private static void notifyResult(ObservableEmitter emitter, Integer code, Intent intent) {
        if (!emitter.isDisposed()) {
            emitter.onNext(Pair.create(code, intent));
        }
    }

    private static void addCallbackFragment(androidx.appcompat.app.AppCompatActivity activity, Intent intent, Bundle options, ObservableEmitter emitter) throws Exception {
        FragmentManager fragmentMgr = activity.getSupportFragmentManager();
        FragmentResultCallback fragment = new FragmentResultCallback();
        FragmentTransaction transaction = fragmentMgr.beginTransaction();
        // The current time makes the tags of calls in different milliseconds distinct.
        String tag = "RxCallbackFragment:CALLBACK_FRAGMENT" + System.currentTimeMillis();
        transaction.add(fragment, tag);
        // commitNow attaches the fragment immediately, which the launch below needs.
        transaction.commitNow();
        try {
            // The request code is derived from the fragment itself so its result can be recognised.
            int requestCode = fragment.hashCode() % 10000;
            fragment.startActivityForResult(intent, requestCode, options);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
        fragment.callback = (i, intent1) -> notifyResult(emitter, i, intent1);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Recomputed the same way as at launch; for example, a hash of 123456789 gives 6789.
        // Results with any other request code are ignored.
        final int myReqCode = hashCode() % 10000;
        if (requestCode == myReqCode) {
            callback.accept(resultCode, intent);
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commitNow();
        }
    }
}
