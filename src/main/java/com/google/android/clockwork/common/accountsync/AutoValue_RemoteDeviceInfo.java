/*
 * Holds a remote device that is identified only by its node id. equals, hashCode and toString all
 * use nodeId alone, and toString prints null for the product name, SDK version and GMS Core
 * version.
 */
package com.google.android.clockwork.common.accountsync;

final class AutoValue_RemoteDeviceInfo extends RemoteDeviceInfo {
  public final String nodeId;

  static final class Builder extends RemoteDeviceInfo$Builder {
    public String nodeId;

    public Builder() {
    }
  }

  public AutoValue_RemoteDeviceInfo(String nodeId) {
    this.nodeId = nodeId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any RemoteDeviceInfo can be equal to this one; only the node id decides, because the other
    // getters return nothing.
    if (o instanceof RemoteDeviceInfo) {
      RemoteDeviceInfo other = (RemoteDeviceInfo) o;
      other.getProductName();
      if (!nodeId.equals(other.getNodeId())) {
        return false;
      }
      other.getSdkVersion();
      other.getGmsCoreVersion();
      return true;
    }
    return false;
  }

  @Override
  public final void getGmsCoreVersion() {
  }

  @Override
  public final String getNodeId() {
    return nodeId;
  }

  @Override
  public final void getProductName() {
  }

  @Override
  public final void getSdkVersion() {
  }

  @Override
  public final int hashCode() {
    // Only nodeId goes into the hash, which matches equals; a null nodeId makes this and equals
    // throw NullPointerException.
    return (0xd5009d89 ^ nodeId.hashCode()) * -721379959;
  }

  @Override
  public final String toString() {
    String nodeId = this.nodeId;
    // The capacity is only a starting size; StringBuilder grows if the text is longer.
    return new StringBuilder(15 + nodeId.length() + 69)
        .append("RemoteDeviceInfo{productName=null, nodeId=")
        .append(nodeId)
        .append(", sdkVersion=")
        .append((Object) null)
        .append(", gmsCoreVersion=")
        .append((Object) null)
        .append("}")
        .toString();
  }
}
