/*
 * Abstract builder for FeatureSpec: setters take varargs of capability, data and RPC specs plus an
 * LE flag, and build() returns the spec.
 */
package com.google.android.clockwork.common.api;

public abstract class FeatureSpec$Builder {
    public abstract void setAllCapabilitySpecs(CapabilitySpec... allCapabilitySpecs);

    public abstract void setAllDataSpecs(DataSpec... allDataSpecs);

    public abstract void setAllRpcSpecs(RpcSpec... allRpcSpecs);

    public abstract void setIsLeSupported(boolean isLeSupported);

    public abstract FeatureSpec build();
}
