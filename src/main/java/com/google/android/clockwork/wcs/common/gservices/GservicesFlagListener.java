package com.google.android.clockwork.wcs.common.gservices;

/**
 * Kept by GservicesFlagListenerRegistry and told when Gservices flags were updated; listeners that
 * only need to be registered keep the empty default.
 */
public interface GservicesFlagListener {
    /** Runs on the receiving thread before the update is handed to the background. */
    default void beforeNotify() {}

    default void onGservicesUpdated() {}
}
