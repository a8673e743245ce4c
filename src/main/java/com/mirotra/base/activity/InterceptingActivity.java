/*
 * Lets back presses be intercepted: each registered handler is asked in turn, the first that
 * returns true consumes the press, and only when none does is the default back behaviour run.
 */
package com.mirotra.base.activity;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings("WeakerAccess")
public abstract class InterceptingActivity extends com.trello.rxlifecycle3.components.support.RxAppCompatActivity {

    private Collection<BackPressHandler> handlers;

    public interface BackPressHandler {
        boolean consume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler list exists only from onCreate on, so the null check in onBackPressed covers
        // a back press that arrives before creation.
        handlers = new ArrayList<>();
    }

    @Override
    public void onBackPressed() {
        if (handlers != null) for (BackPressHandler h : handlers) {
            if (h.consume())
                return;
        }

        super.onBackPressed();
    }


}
