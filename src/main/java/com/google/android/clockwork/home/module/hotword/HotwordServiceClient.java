package com.google.android.clockwork.home.module.hotword;

/**
 * A client that starts and stop hotword detection service.
 */
public interface HotwordServiceClient {
    /**
     * Reconnects to hotword service if needed.
     */
    void ensureConnected();

    boolean isStarted();

    /**
     * May return before the service connects. The request is replayed once it does.
     */
    void start();

    void stop();
}
