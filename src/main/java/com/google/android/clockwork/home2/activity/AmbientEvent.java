package com.google.android.clockwork.home2.activity;

import android.os.Bundle;

/** Bus event for notification of switching to/from ambient mode. */
public final class AmbientEvent {
    /**
     * HomeActivityBase sends 0 on entering ambient, 1 on update and 2 on exit.
     */
    public final int type;
    public final Bundle ambientDetails;

    /**
     * Update and exit events use this constructor and carry null details.
     */
    AmbientEvent(int type) {
        this(type, null);
    }

    AmbientEvent(int type, Bundle ambientDetails) {
        this.type = type;
        this.ambientDetails = ambientDetails;
    }
}
