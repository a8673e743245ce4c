/*
 * Turns broadcasts for one action into an Observable of Intents. Each subscription registers its
 * own receiver on the given context and unregisters it when disposed. The stream never completes
 * by itself.
 */
package com.mirotra.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class BroadcastObservables {
    public static Observable<Intent> fromBroadcast(Context ctx, String action) {
        final IntentFilter filter = new IntentFilter(action);
        return Observable.create((ObservableOnSubscribe<Intent>) emitter -> register(ctx, filter, emitter));
    }

    private static void unregister(Context ctx, BroadcastReceiver receiver) throws Exception {
        ctx.unregisterReceiver(receiver);
    }

    private static void register(Context ctx, IntentFilter filter, ObservableEmitter emitter) throws Exception {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Intents are forwarded only while emitter.isDisposed() is false.
                if (!emitter.isDisposed()) {
                    emitter.onNext(intent);
                }
            }
        };
        // Disposing the subscription later calls unregister with this same receiver, so each
        // subscription removes only the receiver it registered.
        ctx.registerReceiver(receiver, filter);
        emitter.setCancellable(() -> unregister(ctx, receiver));
    }
}
