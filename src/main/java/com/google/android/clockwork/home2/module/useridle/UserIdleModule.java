/*
 * Treats interaction as opening a session and emits UserIdleEvent once when an ambient event of
 * type 0 arrives during a session. Both subscriber methods share mInSession: interactivity sets it
 * and the type-0 path clears it.
 */
package com.google.android.clockwork.home2.module.useridle;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.InteractivityEvent;
import com.google.android.clockwork.home2.activity.UserIdleEvent;

/**
 * Tracks user interaction sessions and emits a {@link UserIdleEvent} when a session ends.
 */
public final class UserIdleModule implements BasicModule, ModuleBus$Registrant {
    public ModuleBus mModuleBus;
    public boolean mInSession;

    @Override
    public void initialize(ModuleBus moduleBus) {
        mModuleBus = moduleBus;
        mModuleBus.register(this);
    }

    @Override
    public void destroy() {
    }

    @Subscribe
    public void onAmbientModeChange(AmbientEvent ambientEvent) {
        switch (ambientEvent.type) {
            case 0: {
                // Emits at most once per session. For example, interactivity, interactivity, then
                // type 0 gives one event, and a further type 0 gives none until new interactivity
                // arrives. Any other type is ignored.
                if (mInSession) {
                    mModuleBus.emit(UserIdleEvent.INSTANCE);
                    mInSession = false;
                }
            }
        }
    }

    @Subscribe
    public void onInteractivityEvent(InteractivityEvent event) {
        // Each interactivity event sets the flag, however many arrive, without emitting anything.
        mInSession = true;
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("mInSession", mInSession);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
