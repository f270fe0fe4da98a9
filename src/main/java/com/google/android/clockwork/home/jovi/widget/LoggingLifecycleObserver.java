/*
 * Lifecycle observer that writes a debug-gated log line for each of the six lifecycle events it
 * receives, and removes itself from the owner once that owner is destroyed.
 */
package com.google.android.clockwork.home.jovi.widget;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LogUtil;

public final class LoggingLifecycleObserver implements DefaultLifecycleObserver {
    private final String lifecycleOwnerName;
    private final String logTag;

    /**
     * Tag and name are fixed, so every instance logs the same text, for example
     * "cardLifecycleParent: onCreate" under SurfaceRenderer.
     */
    public LoggingLifecycleObserver() {
        this.logTag = "SurfaceRenderer";
        this.lifecycleOwnerName = "cardLifecycleParent";
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onCreate", this.lifecycleOwnerName);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onDestroy", this.lifecycleOwnerName);
        // Removing itself on destroy drops the registry's reference to this observer, so nothing
        // stays registered on a finished lifecycle.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onPause", this.lifecycleOwnerName);
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onResume", this.lifecycleOwnerName);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onStart", this.lifecycleOwnerName);
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onStop", this.lifecycleOwnerName);
    }

}
