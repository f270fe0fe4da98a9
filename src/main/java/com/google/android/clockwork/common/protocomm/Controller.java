package com.google.android.clockwork.common.protocomm;

/**
 * API for sending and receiving protobufs to/from a remote host.
 */
public interface Controller {
    /**
     * BaseController returns true only while both ready and running.
     */
    boolean isConnected();

    void start();

    void stop();
}
