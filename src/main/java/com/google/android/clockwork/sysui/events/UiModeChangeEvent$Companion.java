/*
 * Holds no members beyond a private constructor, so it cannot be created from outside the class.
 */
package com.google.android.clockwork.sysui.events;

public final class UiModeChangeEvent$Companion {
    private UiModeChangeEvent$Companion() {
    }
}
