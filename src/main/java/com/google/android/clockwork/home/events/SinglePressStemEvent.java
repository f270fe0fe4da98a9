package com.google.android.clockwork.home.events;

import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;

/**
 * A single press of a stem key.
 */
public final class SinglePressStemEvent {
    private final UiMode uiMode;

    /**
     * The key code of the pressed stem key.
     */
    private final int keyCode;

    /**
     * The key event that generated this event.
     */
    public final KeyEvent keyEvent;

    /**
     * The old component name if available (otherwise, <code>null</code>).
     */
    public final String oldComponentName;

    /**
     * The new component name.
     */
    public final String newComponentName;

    /**
     * oldComponentName may be null when no previous component is known; keyCode is kept alongside
     * keyEvent, which also has its own key code, and nothing here checks they agree.
     */
    public SinglePressStemEvent(
            UiMode uiMode,
            int keyCode,
            KeyEvent keyEvent,
            String oldComponentName,
            String newComponentName) {
        this.uiMode = uiMode;
        this.keyCode = keyCode;
        this.keyEvent = keyEvent;
        this.oldComponentName = oldComponentName;
        this.newComponentName = newComponentName;
    }
}
