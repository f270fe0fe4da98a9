/*
 * Value class pairing a default message with an extension registry, and deriving equality, hashing
 * and a readable string from both fields.
 */
package com.google.android.libraries.storage.protostore.serializers;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;

public final class AutoValue_ProtoSerializer extends ProtoSerializer {
  public final MessageLite defaultValue;
  public final ExtensionRegistryLite extensionRegistryLite;

  public AutoValue_ProtoSerializer(MessageLite defaultValue,
      ExtensionRegistryLite extensionRegistryLite) {
    this.defaultValue = defaultValue;
    // The registry must not be null, but defaultValue is stored without a check.
    if (extensionRegistryLite == null) {
      throw new NullPointerException("Null extensionRegistryLite");
    }
    this.extensionRegistryLite = extensionRegistryLite;
  }

  @Override
  public final MessageLite defaultValue() {
    return defaultValue;
  }

  @Override
  public final ExtensionRegistryLite extensionRegistryLite() {
    return extensionRegistryLite;
  }

  @Override
  public final String toString() {
    return "ProtoSerializer{"
        + "defaultValue=" + defaultValue + ", "
        + "extensionRegistryLite=" + extensionRegistryLite
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any ProtoSerializer can compare equal, not only this class, because the other side's fields
    // are read through its accessors.
    if (o instanceof ProtoSerializer) {
      ProtoSerializer that = (ProtoSerializer) o;
      return (this.defaultValue.equals(that.defaultValue()))
           && (this.extensionRegistryLite.equals(that.extensionRegistryLite()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting at 1, each field's hash is mixed in by multiplying by 1000003 and then XORing, so
    // the order of the fields changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= defaultValue.hashCode();
    h$ *= 1000003;
    h$ ^= extensionRegistryLite.hashCode();
    return h$;
  }
}
