/*
 * Receives the engine's current OobeStatus once when added and again after each engine event.
 */
package com.google.android.clockwork.home2.module.oobe;

public interface OobeListener {
    void onStatus(OobeStatus oobeStatus);
}
