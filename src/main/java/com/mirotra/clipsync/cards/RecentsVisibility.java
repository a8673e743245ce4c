/*
 * Controls whether the app's tasks are shown in the recent-apps list as the host activity resumes
 * and stops. Each resume lists the tasks and clears the outside-flow flag. Each stop starts a
 * five-second timer that fires on the main thread and unlists the tasks unless keepInRecents set
 * the flag in the meantime. onResume, onStop and keepInRecents all use one ResultCache entry under
 * the same id.
 */
package com.mirotra.clipsync.cards;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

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

public class RecentsVisibility extends LifecyclePresenter {

    private final BaseActivity host;
    /**
     * Set by keepInRecents, cleared on each resume, and read once the stop timer fires to decide
     * whether to unlist.
     */
    private boolean outsideFlowStarted = false;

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
        // Clears the cache entry under the id that the stop timer is composed with, the same id
        // keepInRecents clears.
        ResultCache.invalidate(this, R.id.SystemBehaviorVM_finishActivity);
        // reset
        outsideFlowStarted = false;
        setListedInRecents(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Five seconds after stop, tasks are removed from recents unless keepInRecents ran since
        // the last resume.
        Single.timer(5L, TimeUnit.SECONDS)
                .compose(ResultCache.observeCached(this, R.id.SystemBehaviorVM_finishActivity))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDelayElapsed, ErrorReporter::report);
    }

    private void onDelayElapsed(Long aLong) throws Exception {
        if (outsideFlowStarted) return;
        setListedInRecents(false);
    }

    /**
     * True keeps tasks listed, false removes them. A missing ActivityManager makes this a no-op.
     */
    private static void setListedInRecents(boolean listed) {
        // Every AppTask of this app gets the same listed value.
        Optional.ofNullable(ContextCompat.getSystemService(ClipSyncApp.getInstance(), ActivityManager.class))
                .map(ActivityManager::getAppTasks)
                .stream()
                .flatMap(StreamSupport::stream)
                .forEach(t -> applyToTask(listed, t));
    }

    private static void applyToTask(boolean listed, ActivityManager.AppTask t) {
        // The argument is inverted: listed true calls setExcludeFromRecents(false).
        t.setExcludeFromRecents(!listed);
    }

    /**
     * Called when an outside flow starts, so the tasks stay listed for the user's return.
     */
    public void keepInRecents() {
        // Clears the cache entry before setting the flag, so the flag stays set until the next
        // onResume resets it.
        ResultCache.invalidate(this, R.id.SystemBehaviorVM_finishActivity);
        outsideFlowStarted = true;
        setListedInRecents(true);
    }
}
