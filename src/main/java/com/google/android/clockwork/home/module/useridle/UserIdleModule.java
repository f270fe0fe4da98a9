/*
 * Tracks an interaction session from any interactivity event until ambient mode starts, then emits
 * a single UserIdleEvent on the bus. The ambient and interactivity handlers share the inSession
 * flag. initialize must run before destroy, because destroy uses the stored bus.
 */
package com.google.android.clockwork.home.module.useridle;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.InteractivityEvent;
import com.google.android.clockwork.home.events.UserIdleEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

/** Tracks user interaction sessions and emits a {@link UserIdleEvent} when a session ends. */
public final class UserIdleModule implements BasicModule, ModuleBus$Registrant {
    private ModuleBus moduleBus;
    /** Set by any interactivity event, cleared when the session ends in ambient. */
    private boolean inSession;

    @Override
    public void initialize(ModuleBus moduleBus) {
        this.moduleBus = moduleBus;
        moduleBus.register(this);
    }

    @Override
    public void destroy() {
        moduleBus.unregister(this);
    }

    @Subscribe
    public void onAmbientModeChange(AmbientEvent ambientEvent) {
        // Entering ambient (type 0) ends the session.
        if (ambientEvent.type == 0 && inSession) {
            // Emitted only while a session is open, so repeated ambient events with no interaction
            // in between produce one event. Example: interact, interact, ambient, ambient emits
            // once.
            moduleBus.emit(UserIdleEvent.INSTANCE);
            inSession = false;
        }
    }

    @Subscribe
    public void onInteractivityEvent(InteractivityEvent event) {
        // Further events in the same session just keep the flag set; no count is kept.
        inSession = true;
    }

    @Override
    public void dumpState(IndentingPrintWriter ipw, boolean verbose) {
        ipw.increaseIndent();
        ipw.printPair("inSession", inSession);
        ipw.print("\n");
        ipw.decreaseIndent();
    }
}
