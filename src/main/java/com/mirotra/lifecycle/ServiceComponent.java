/*
 * Base for pluggable pieces of a BaseLifecycleService: it holds the owning service and offers
 * empty hooks that the service calls on attach, on each start command and on destroy. Subclasses
 * override only what they need.
 */
package com.mirotra.lifecycle;

import android.content.Intent;

import com.uber.autodispose.AutoDisposeConverter;

public abstract class ServiceComponent {
    protected final BaseLifecycleService service;

    public ServiceComponent(BaseLifecycleService service) {
        this.service = service;
    }

    /**
     * @param event Event
     * @param <T>   element type
     * @return flow
     * @see BaseLifecycleService#lifecycle
     */
    public final <T> AutoDisposeConverter<T> bindUntilEvent(BaseLifecycleService.Event event) {
        // Delegates to the owning service, so streams end on that service's own lifecycle events.
        return service.lifecycle(event);
    }

    public void onAttach() {
    }

    public void onStartCommand(Intent intent, int flags, int startId) {
    }

    public void onDetach() {
    }
}
