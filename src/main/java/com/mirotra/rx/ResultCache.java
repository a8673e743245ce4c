/*
 * Shares one PublishSubject of entries, each holding an object's hash code, an id and a posting
 * time. It uses these entries to end streams tied to a given object and id. A stream matches only
 * entries posted in a different millisecond from when it was set up, and objects are compared by
 * hash code alone.
 */
package com.mirotra.rx;

import io.reactivex.subjects.PublishSubject;

import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;

public final class ResultCache {
    private static final PublishSubject<CacheEntry> cache = PublishSubject.create();

    public static <T> LifecycleTransformer<T> observeCached(Object value, int id) {
        final long now = System.currentTimeMillis();
        // Posted before the filter is built, so earlier bindings for the same hash and id end now.
        putCache(value, id, now);
        return RxLifecycle.bind(cache.filter(entry -> isCacheMatch(id, value, now, entry)));
    }

    private static void putCache(Object value, int id, long now) {
        cache.onNext(new CacheEntry(value, id, now));
    }

    // Matches entries for the same object and id that were posted at another moment.
    private static boolean isCacheMatch(int id, Object value, long now, CacheEntry entry) throws Exception {
        return id == entry.key && value.hashCode() == entry.hashCode && entry.timestamp != now;
    }

    public static <T> AutoDisposeConverter<T> getCached(Object value, int id) {
        final long now = System.currentTimeMillis();
        // Completes on the first hit, which disposes the converted stream. For example, a stream
        // bound at 1000 ms and invalidated at 1500 ms is hit, while an invalidate at 1000 ms is
        // ignored.
        return AutoDispose.autoDisposable(cache.filter(entry -> isCacheHit(id, value, now, entry)).firstElement().ignoreElement());
    }

    private static boolean isCacheHit(int id, Object value, long now, CacheEntry entry) throws Exception {
        return id == entry.key && value.hashCode() == entry.hashCode && entry.timestamp != now;
    }

    public static void invalidate(Object value, int id) {
        putCache(value, id, System.currentTimeMillis());
    }

    static final class CacheEntry {
        final int hashCode;
        final int key;
        final long timestamp;
        CacheEntry(Object value, int id, long now) {
            hashCode = value.hashCode();
            key = id;
            timestamp = now;
        }
    }
}
