/*
 * Drives an android.arch Lifecycle from three inputs: the tray's position, a focus flag and a
 * setup stage. Observers see RESUMED only when the owner is focused and the tray is fully open.
 * Tray callbacks record the position and then call updateLifecycle. hasFocus and initState_ are
 * public fields that callers set directly, so after changing either, callers must call
 * updateLifecycle themselves.
 */
package com.google.android.clockwork.home.module.jovi;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;

import com.google.android.clockwork.home.uimodetray.TrayPositionListener;

final class TrayLifecycleOwner implements LifecycleOwner, TrayPositionListener {
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    public boolean hasFocus;
    /**
     * Starts retracted, which matches a closed tray before any callback arrives.
     */
    private int trayState_ = TrayState.FULLY_RETRACTED_;
    public int initState_ = InitState.CONSTRUCTED_;

    @Override // android.arch.lifecycle.LifecycleOwner
    public final Lifecycle getLifecycle() {
        return this.lifecycle;
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayFullyOpen() {
        this.trayState_ = TrayState.FULLY_OPEN_;
        updateLifecycle();
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayFullyRetracted() {
        this.trayState_ = TrayState.FULLY_RETRACTED_;
        updateLifecycle();
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onTrayPartiallyOpen(float trayOpennessFraction) {
        // Repeated partial-open callbacks during a drag change nothing, so the lifecycle is
        // recomputed only when the tray first becomes partially open.
        if (this.trayState_ != TrayState.PARTIALLY_OPEN_) {
            this.trayState_ = TrayState.PARTIALLY_OPEN_;
            updateLifecycle();
        }
    }

    @Override // com.google.android.clockwork.home.uimodetray.TrayPositionListener
    public final void onBeforeTrayOpen() {
    }

    /**
     * Example: initialized, focused and partially open gives STARTED. Losing focus then gives
     * CREATED whatever the tray position. DESTROYED_ gives DESTROYED.
     */
    final void updateLifecycle() {
        if (this.initState_ == InitState.CONSTRUCTED_) {
            markState(Lifecycle.State.INITIALIZED);
        } else if (this.initState_ == InitState.INITIALIZED_) {
            if (this.hasFocus) {
                if (this.trayState_ == TrayState.FULLY_OPEN_) {
                    markState(Lifecycle.State.RESUMED);
                } else if (this.trayState_ == TrayState.PARTIALLY_OPEN_) {
                    markState(Lifecycle.State.STARTED);
                } else if (this.trayState_ == TrayState.FULLY_RETRACTED_) {
                    markState(Lifecycle.State.CREATED);
                }
            } else {
                markState(Lifecycle.State.CREATED);
            }
        } else if (this.initState_ == InitState.DESTROYED_) {
            markState(Lifecycle.State.DESTROYED);
        }
    }

    private final void markState(Lifecycle.State state) {
        this.lifecycle.markState(state);
    }
}
