/*
 * Create and destroy pass through unconditionally, so the widget's registry is created and
 * destroyed with the host even if it was never started. The four middle events are gated by the
 * registry's started field, which is read afresh at each event.
 */
package com.google.android.clockwork.home.jovi.widget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import unnamed.WidgetLifecycleRegistry;

/**
 * Forwards the host's lifecycle events to a {@code WidgetLifecycleRegistry}; pause, resume,
 * start and stop are only forwarded while the registry is active.
 */
public class WidgetLifecycle$HostObserver implements DefaultLifecycleObserver {
    /**
     * Shared with the widget; this observer keeps no state of its own.
     */
    final WidgetLifecycleRegistry widgetLifecycle;

    public WidgetLifecycle$HostObserver(WidgetLifecycleRegistry lifecycle) {
        this.widgetLifecycle = lifecycle;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        // Because started is checked per event, a pause can be forwarded even when the matching
        // resume arrived while started was false and was dropped.
        if (this.widgetLifecycle.started) {
            this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        if (this.widgetLifecycle.started) {
            this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        if (this.widgetLifecycle.started) {
            this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        if (this.widgetLifecycle.started) {
            this.widgetLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

}
