/*
 * LifecycleRegistry for a widget that tracks a host owner. host is non-null only while attached,
 * and started records whether ViewContext.activate let the widget follow the host; hostObserver is
 * registered on the host's lifecycle while attached.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

import androidx.lifecycle.LifecycleRegistry;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

import com.google.android.clockwork.home.jovi.widget.WidgetLifecycle$HostObserver;
import com.google.common.base.Preconditions;

public final class WidgetLifecycleRegistry extends LifecycleRegistry {
    public LifecycleOwner host;
    public final LifecycleObserver hostObserver = new WidgetLifecycle$HostObserver(this);
    public boolean started;

    public WidgetLifecycleRegistry(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public final LifecycleOwner getHost() {
        LifecycleOwner lifecycleOwner = this.host;
        Preconditions.checkNotNull(lifecycleOwner, "Host should not be accessed when detached");
        return lifecycleOwner;
    }

    final boolean isAttached() {
        return this.host != null;
    }

    final void deactivate() {
        Preconditions.checkState(isAttached(), "Must attach before deactivating");
        // Only a started registry is changed; it falls back to CREATED when it had reached STARTED
        // or RESUMED, and stays put below that.
        if (this.started) {
            this.started = false;
            if (getHost().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                setCurrentState(Lifecycle.State.CREATED);
            }
        }
    }
}
