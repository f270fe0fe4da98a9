package com.google.android.clockwork.common.api;

/**
 * Describes an Rpc used by the {@link CrossDeviceFeatureContract}.
 *
 * <p>The {@link #getPayloadType()} is assumed to form a common contract between the sides of the
 * RPC, or between the request and response.
 */
public abstract class RpcSpec {

  public abstract String getPath();

  public abstract Class getPayloadType();

  /**
   * The payload type is set here rather than through a setter, because RpcSpec$Builder exposes
   * none for it.
   */
  public static RpcSpec$Builder builder(Class payloadType) {
    AutoValue_RpcSpec$Builder builder = new AutoValue_RpcSpec$Builder();
    builder.payloadType = payloadType;
    return builder;
  }
}
