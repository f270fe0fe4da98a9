package com.google.android.clockwork.home2.module.hotword;

/**
 * Manages the binding and requests to the Google searchbox hotword service.
 */
public interface HotwordServiceClient {

    /** Bind to the service if not already. */
    void ensureConnected();

    /**
     * Request hotword detection to start, binding to the service if necessary.
     */
    void start();

    /**
     * Request hotword detection to stop, binding to the service if necessary.
     */
    void stop();

    /** Return whether the service has been requested to start by calling {@link #start} */
    boolean isStarted();
}
