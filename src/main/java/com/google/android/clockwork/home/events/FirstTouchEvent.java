package com.google.android.clockwork.home.events;

/**
 * An initial touch event on the home screen activity.
 */
public final class FirstTouchEvent {

    public static final FirstTouchEvent INSTANCE = new FirstTouchEvent();

    /**
     * Private so the shared INSTANCE is the only object; it carries no state.
     */
    private FirstTouchEvent() {}

}
