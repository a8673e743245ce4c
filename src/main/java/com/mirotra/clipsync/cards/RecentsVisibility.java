package com.mirotra.clipsync.cards;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import android.app.ActivityManager;

import androidx.core.content.ContextCompat;

import com.mirotra.base.lifecycle.LifecyclePresenter;
import com.mirotra.util.ErrorReporter;
import com.mirotra.rx.ResultCache;
import com.mirotra.clipsync.ClipSyncApp;
import com.mirotra.clipsync.R;
import com.mirotra.clipsync.ui.base.BaseActivity;

import java.util.concurrent.TimeUnit;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

/**
 * Toggles whether the app's tasks are listed in recents, based on resume, stop and outside flows.
 */
public class RecentsVisibility extends LifecyclePresenter {

    private final BaseActivity host;
    private boolean excludedFromRecents = false;

    public RecentsVisibility(BaseActivity host) {
        this.host = host;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Drops any cached delayed result from the last onStop before the flag is reset.
        ResultCache.invalidate(this, R.id.SystemBehaviorVM_finishActivity);
        // reset
        excludedFromRecents = false;
        setExcludedFromRecents(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Five seconds after stop, tasks are removed from recents unless hideFromRecents ran since
        // the last resume.
        Single.timer(5L, TimeUnit.SECONDS)
                .compose(ResultCache.observeCached(this, R.id.SystemBehaviorVM_finishActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<Long>) this::onDelayElapsed, (Consumer<Throwable>) ErrorReporter::report);
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        if (excludedFromRecents) return;
        setExcludedFromRecents(false);
    }

    /**
     * The argument is negated for the task: true keeps tasks listed, false removes them. A missing
     * ActivityManager makes this a no-op.
     */
    private static void setExcludedFromRecents(boolean exclude) {
        Optional.ofNullable(ContextCompat.getSystemService(ClipSyncApp.getInstance(), ActivityManager.class))
                .map(ActivityManager::getAppTasks)
                .stream()
                .flatMap(StreamSupport::stream)
                .forEach(t -> applyExcludeToTask(exclude, t));
    }

    private static void applyExcludeToTask(boolean exclude, ActivityManager.AppTask t) {
        t.setExcludeFromRecents(!exclude);
    }

    public void hideFromRecents() {
        ResultCache.invalidate(this, R.id.SystemBehaviorVM_finishActivity);
        // Setting this flag makes the pending onDelayElapsed return early.
        excludedFromRecents = true;
        setExcludedFromRecents(true);
    }
}
