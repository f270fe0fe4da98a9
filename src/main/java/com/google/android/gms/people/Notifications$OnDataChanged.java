package com.google.android.gms.people;

/**
 * Listener which is notified of social graph data changes.
 */
public interface Notifications$OnDataChanged {

    /**
     * Takes no arguments, so a listener learns only that data changed, not what changed.
     */
    void onDataChanged$5166KOBMC4NMOOBECSNL6T3ID5N6EEQCD9GNCO9FDHGMSPPFADQ74QBECSTKIAAM0();
}
