/*
 * Immutable RpcSpec pairing a path with a payload class, with equals, hashCode and toString over
 * both values.
 */
package com.google.android.clockwork.common.api;

public final class AutoValue_RpcSpec extends RpcSpec {

  public final String path;
  private final Class payloadType;

  public AutoValue_RpcSpec(String path, Class payloadType) {
    this.path = path;
    this.payloadType = payloadType;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RpcSpec) {
      RpcSpec that = (RpcSpec) o;
      // Compares through the other object's getters, so any RpcSpec subclass with the same path
      // and payload class is equal.
      return this.path.equals(that.getPath()) && this.payloadType.equals(that.getPayloadType());
    }
    return false;
  }

  @Override
  public final String getPath() {
    return path;
  }

  @Override
  public final Class getPayloadType() {
    return payloadType;
  }

  @Override
  public final String toString() {
    String path = this.path;
    String valueOf = String.valueOf(payloadType);
    int length = path.length();
    // 28 is the length of the fixed text "RpcSpec{path=", ", payloadType=" and "}" (13 + 14 + 1).
    return new StringBuilder(length + 28 + valueOf.length())
        .append("RpcSpec{path=")
        .append(path)
        .append(", payloadType=")
        .append(valueOf)
        .append("}")
        .toString();
  }

  @Override
  public final int hashCode() {
    // The path hash is mixed in first, then the payload class hash, following the same order as
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= payloadType.hashCode();
    return h$;
  }
}
