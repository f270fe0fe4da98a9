/*
 * Registers a recognizer for one UI mode at a given int priority.
 */
package com.google.android.clockwork.home.gesture;

import com.google.android.clockwork.home.common.uimode.UiMode;

public interface GestureRegistry {

    void registerRecognizer(UiMode uiMode, GestureRecognizer recognizer, int priority);

}
