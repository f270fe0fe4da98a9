/*
 * Event that carries the id of a hint that was hidden.
 */
package com.google.android.clockwork.home2.module.oobe;

public final class OobeHintHiddenEvent {
    public final int mId;

    OobeHintHiddenEvent(int id) {
        this.mId = id;
    }
}
