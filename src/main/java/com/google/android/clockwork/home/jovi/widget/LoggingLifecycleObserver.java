package com.google.android.clockwork.home.jovi.widget;

import unnamed.LifecycleHolder;
import unnamed.LogUtil;
import unnamed.ModuleLifecycle;

/**
 * Debug-logs each lifecycle callback under a fixed tag and owner name, so every instance logs the
 * same label.
 */
public final class LoggingLifecycleObserver implements ModuleLifecycle {
    private final String lifecycleOwnerName;
    private final String logTag;

    public LoggingLifecycleObserver() {
        this.logTag = "SurfaceRenderer";
        this.lifecycleOwnerName = "cardLifecycleParent";
    }

    @Override
    public final void onCreate(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onCreate", this.lifecycleOwnerName);
    }

    @Override
    public final void onDestroy(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onDestroy", this.lifecycleOwnerName);
        // Unregisters on destroy, so the lifecycle keeps no reference to this observer afterwards.
        owner.getLifecycle().removeObserver(this);
    }

    @Override
    public final void onPause(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onPause", this.lifecycleOwnerName);
    }

    @Override
    public final void onResume(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onResume", this.lifecycleOwnerName);
    }

    @Override
    public final void onStart(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onStart", this.lifecycleOwnerName);
    }

    @Override
    public final void onStop(LifecycleHolder owner) {
        LogUtil.debugLoggableFormat(this.logTag, "%s: onStop", this.lifecycleOwnerName);
    }

}
