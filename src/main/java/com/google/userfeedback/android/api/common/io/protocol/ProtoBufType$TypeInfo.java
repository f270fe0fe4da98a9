package com.google.userfeedback.android.api.common.io.protocol;

/**
 * A struct combining information about a proto-buffer-type element.
 */
final class ProtoBufType$TypeInfo {
  /**
   * The type of the protocol-buffer element.
   */
  public final int type;
  /**
   * The data associated with the element.
   */
  public final Object data;

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || !(object instanceof ProtoBufType$TypeInfo)) {
      return false;
    }
    ProtoBufType$TypeInfo that = (ProtoBufType$TypeInfo) object;
    if (this.type != that.type) {
      return false;
    } else if (this.data == that.data) {
      return true;
    } else if (this.data != null && this.data.equals(that.data)) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Only type is hashed, which stays consistent with equals because equal entries share a type.
    return this.type;
  }

  /**
   * Creates type information w/ the given type and data.
   */
  public ProtoBufType$TypeInfo(int type, Object data) {
    this.type = type;
    this.data = data;
  }
  
  @Override
  public String toString() {
    return new StringBuilder(33 + String.valueOf(data).length()).append("TypeInfo{type=").append(type).append(", data=").append(data).append("}").toString();
  }
}
