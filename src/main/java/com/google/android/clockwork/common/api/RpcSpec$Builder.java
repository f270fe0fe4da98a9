/*
 * Abstract builder for RpcSpec that exposes only build(); RpcSpec.builder presets the payload type
 * on it.
 */
package com.google.android.clockwork.common.api;

public abstract class RpcSpec$Builder {
    public abstract RpcSpec build();
}
