package com.google.android.clockwork.home.events;

/**
 * An event indicating that wet mode should be turned on.
 */
public final class WetModeOnEvent {

    public static final WetModeOnEvent INSTANCE = new WetModeOnEvent();

    /**
     * A request that carries no data; WetModeStateEvent carries the on or off state instead.
     */
    private WetModeOnEvent() {}
}
