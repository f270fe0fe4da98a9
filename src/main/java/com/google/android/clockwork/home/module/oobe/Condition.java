/*
 * Pairs a VisitedUiModeTracker with an OobeEngine as one condition that a tutorial state can wait
 * on.
 */
package com.google.android.clockwork.home.module.oobe;

public final class Condition {
    public final OobeEngine engine;
    public final VisitedUiModeTracker tracker;

    Condition(VisitedUiModeTracker tracker, OobeEngine engine) {
        this.tracker = tracker;
        this.engine = engine;
    }
}
