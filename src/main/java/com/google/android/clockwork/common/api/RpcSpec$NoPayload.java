package com.google.android.clockwork.common.api;

/**
 * Constant that can be used to indicate RPC responses that do not return anything except for
 * success or failure.
 */
public final class RpcSpec$NoPayload {
    /**
     * Private so that the class serves only as a payload type, never as an instance.
     */
    private RpcSpec$NoPayload() {}
}
