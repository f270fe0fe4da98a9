/*
 * Holds no members beyond a private constructor that blocks creation from outside.
 */
package com.google.android.clockwork.sysui.events;

public final class WetModeOnEvent$Companion {
    private WetModeOnEvent$Companion() {
    }
}
