/*
 * Builder for RpcSpec. Callers assign the public path and payloadType fields directly. build
 * throws IllegalStateException naming each unset field, for example "Missing required properties:
 * payloadType", and otherwise creates an AutoValue_RpcSpec.
 */
package com.google.android.clockwork.common.api;

public final class AutoValue_RpcSpec$Builder extends RpcSpec$Builder {
  public String path;
  public Class payloadType;

  @Override
  public final RpcSpec build() {
    String str = "";
    if (this.path == null) {
      str = String.valueOf(str).concat(" path");
    }
    if (this.payloadType == null) {
      str = String.valueOf(str).concat(" payloadType");
    }
    if (str.isEmpty()) {
      return new AutoValue_RpcSpec(this.path, this.payloadType);
    }
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 28);
    sb.append("Missing required properties:").append(str);
    throw new IllegalStateException(sb.toString());
  }
}
