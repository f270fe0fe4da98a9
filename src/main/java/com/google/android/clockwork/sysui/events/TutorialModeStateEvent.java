/*
 * Immutable event recording whether tutorial mode is active; the private flag is read only through
 * equals, hashCode and toString.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class TutorialModeStateEvent implements SysUiEvent {
    private final boolean inTutorialMode;

    public TutorialModeStateEvent(boolean inTutorialMode) {
        this.inTutorialMode = inTutorialMode;
    }

    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TutorialModeStateEvent)) {
            return false;
        }
        TutorialModeStateEvent event = (TutorialModeStateEvent)o;
        // Only the flag decides equality.
        return this.inTutorialMode == event.inTutorialMode;
    }

    public final int hashCode() {
        // True hashes to 1 and false to 0, so two events are equal exactly when their hashes
        // match.
        if (this.inTutorialMode) {
            return 1;
        }
        return 0;
    }

    public final String toString() {
        return "TutorialModeStateEvent(isInTutorialMode=" + this.inTutorialMode + ")";
    }
}
