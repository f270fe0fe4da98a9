/*
 * Owns a widget's view and its lifecycle, which follows a host LifecycleOwner. create wires the
 * widget, builds its view and attaches the WidgetLifecycleRegistry to the host in CREATED;
 * activate lets the registry mirror the host's state, deactivate returns it to CREATED, and finish
 * detaches it, sets DESTROYED and releases the view. After finish, activate and deactivate only
 * log.
 */
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.Lifecycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.clockwork.home.jovi.widget.Widget$1;
import com.google.common.base.Preconditions;

public final class ViewContext implements LifecycleOwner {
    public boolean finished;
    public final WidgetLifecycleRegistry lifecycleRegistry = new WidgetLifecycleRegistry(this);
    private View view;

    private ViewContext() {
    }

    public static ViewContext create(LifecycleOwner lifecycleOwner, ViewGroup viewGroup, LayoutInflater layoutInflater, BaseWidget baseWidget) {
        // Rejects a destroyed host before anything on the widget is changed.
        Preconditions.checkArgument(lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED, "Host is destroyed");
        ViewContext viewContext = new ViewContext();
        Preconditions.checkState(!baseWidget.initialized, "Already initialized");
        // The widget fields must be set before createView, because its getters throw while
        // inflater or owner are null.
        baseWidget.initialized = true;
        baseWidget.owner = viewContext;
        baseWidget.parent = viewGroup;
        baseWidget.inflater = layoutInflater;
        viewContext.view = baseWidget.createView();
        viewContext.lifecycleRegistry.addObserver(new Widget$1(viewContext));
        WidgetLifecycleRegistry widgetLifecycleRegistry = viewContext.lifecycleRegistry;
        Preconditions.checkArgument(lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED, "Host is destroyed");
        Preconditions.checkState(!widgetLifecycleRegistry.isAttached(), "Already attached");
        // Attaching means storing the host and observing its lifecycle; isAttached is true from
        // here until finish.
        widgetLifecycleRegistry.host = lifecycleOwner;
        lifecycleOwner.getLifecycle().addObserver(widgetLifecycleRegistry.hostObserver);
        // A fresh registry starts at INITIALIZED, so the widget reaches CREATED here and goes
        // further only once activate runs.
        if (widgetLifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) {
            widgetLifecycleRegistry.setCurrentState(Lifecycle.State.CREATED);
        }
        return viewContext;
    }

    public final View getView() {
        // Fails after finish, and for a widget whose createView returned null.
        Preconditions.checkState(!this.finished, "Widget is finished");
        Preconditions.checkState(this.view != null, "Widget is headless");
        View view2 = this.view;
        Preconditions.checkNotNull(view2);
        return view2;
    }

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void activate() {
        // After finish the host is null, so this only logs.
        if (this.lifecycleRegistry.isAttached()) {
            WidgetLifecycleRegistry widgetLifecycleRegistry = this.lifecycleRegistry;
            Preconditions.checkState(widgetLifecycleRegistry.isAttached(), "Must attach before activating");
            // A second activate while started is ignored; if the host is still INITIALIZED,
            // started is set but the widget state is left unchanged.
            if (!widgetLifecycleRegistry.started) {
                widgetLifecycleRegistry.started = true;
                if (widgetLifecycleRegistry.getHost().getLifecycle().getCurrentState() != Lifecycle.State.INITIALIZED) {
                    // For a host in RESUMED, the widget jumps straight to RESUMED.
                    widgetLifecycleRegistry.setCurrentState(widgetLifecycleRegistry.getHost().getLifecycle().getCurrentState());
                    return;
                }
                return;
            }
            return;
        }
        LogUtil.debugLoggable("Widget", "activate called after finish");
    }

    /** The surface's permissions are all granted: the widget follows its host again. */
    public final void onPermissionsGranted() {
        activate();
    }

    /** A surface permission is missing: the widget stops following its host until it is granted. */
    public final void onPermissionsDenied() {
        deactivate();
    }

    public final void deactivate() {
        if (this.lifecycleRegistry.isAttached()) {
            this.lifecycleRegistry.deactivate();
        } else {
            LogUtil.debugLoggable("Widget", "deactivate called after finish");
        }
    }

    public final void finish() {
        if (!this.finished) {
            this.finished = true;
            // Deactivation must come first, because the check below requires started to be false
            // before detaching.
            this.lifecycleRegistry.deactivate();
            WidgetLifecycleRegistry widgetLifecycleRegistry = this.lifecycleRegistry;
            Preconditions.checkState(!widgetLifecycleRegistry.started, "Must deactivate before detaching");
            if (widgetLifecycleRegistry.isAttached()) {
                widgetLifecycleRegistry.getHost().getLifecycle().removeObserver(widgetLifecycleRegistry.hostObserver);
                widgetLifecycleRegistry.host = null;
                // Observers of the widget's own lifecycle then see DESTROYED.
                widgetLifecycleRegistry.setCurrentState(Lifecycle.State.DESTROYED);
            }
            this.view = null;
            return;
        }
        LogUtil.debugLoggable("Widget", "finish called multiple times");
    }
}
