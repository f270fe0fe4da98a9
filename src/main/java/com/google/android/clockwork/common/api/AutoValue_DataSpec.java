/*
 * Immutable DataSpec holding a path, a payload class, a sync schedule, reader and writer lists,
 * and an optional creator and byte converters. The constructor does no checks of its own and
 * relies on the builder's build to have rejected unset required values. equals, hashCode and
 * toString each cover all ten fields. legacyCreator and both converters may be null and are
 * handled null-safely in equals and hashCode, while the other reference fields are dereferenced
 * directly.
 */
package com.google.android.clockwork.common.api;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

public final class AutoValue_DataSpec extends DataSpec {

  public final String path;
  private final boolean isPathPrefix;
  private final Class payloadType;
  private final DataApi$AutoSyncSchedule autoSyncSchedule;
  private final boolean isOnDemandRefreshSupported;
  private final ImmutableList readers;
  private final ImmutableList writers;
  private final App legacyCreator;
  private final Function toBytesConverter;
  private final DataSpec$FromBytesConverter fromBytesConverter;

  /**
   * Stores values as given. The required reference fields are expected to be non-null because
   * toString, equals and hashCode call methods on them.
   */
  public AutoValue_DataSpec(
      String path,
      boolean isPathPrefix,
      Class payloadType,
      DataApi$AutoSyncSchedule autoSyncSchedule,
      boolean isOnDemandRefreshSupported,
      ImmutableList readers,
      ImmutableList writers,
      App legacyCreator,
      Function toBytesConverter,
      DataSpec$FromBytesConverter fromBytesConverter) {
    this.path = path;
    this.isPathPrefix = isPathPrefix;
    this.payloadType = payloadType;
    this.autoSyncSchedule = autoSyncSchedule;
    this.isOnDemandRefreshSupported = isOnDemandRefreshSupported;
    this.readers = readers;
    this.writers = writers;
    this.legacyCreator = legacyCreator;
    this.toBytesConverter = toBytesConverter;
    this.fromBytesConverter = fromBytesConverter;
  }

  @Override
  public final DataApi$AutoSyncSchedule getAutoSyncSchedule() {
    return autoSyncSchedule;
  }

  /**
   * The two converter getters are protected, so only DataSpec subclasses and code in the same
   * package can reach them.
   */
  @Override
  protected final DataSpec$FromBytesConverter getFromBytesConverter() {
    return fromBytesConverter;
  }

  @Override
  public final boolean getIsOnDemandRefreshSupported() {
    return isOnDemandRefreshSupported;
  }

  @Override
  public final boolean getIsPathPrefix() {
    return isPathPrefix;
  }

  @Override
  public final App getLegacyCreator() {
    return legacyCreator;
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
  public final ImmutableList getReaders() {
    return readers;
  }

  @Override
  protected final Function getToBytesConverter() {
    return toBytesConverter;
  }

  @Override
  public final ImmutableList getWriters() {
    return writers;
  }

  @Override
  public final String toString() {
    // Every non-String reference field goes through String.valueOf, so a null optional field
    // prints as "null" instead of throwing; path is used directly.
    String path = this.path;
    boolean isPathPrefix = this.isPathPrefix;
    String valueOf = String.valueOf(payloadType);
    String valueOf2 = String.valueOf(autoSyncSchedule);
    boolean isOnDemandRefreshSupported = this.isOnDemandRefreshSupported;
    String valueOf3 = String.valueOf(readers);
    String valueOf4 = String.valueOf(writers);
    String valueOf5 = String.valueOf(legacyCreator);
    String valueOf6 = String.valueOf(toBytesConverter);
    String valueOf7 = String.valueOf(fromBytesConverter);
    int length = path.length();
    int length2 = valueOf.length();
    int length3 = valueOf2.length();
    int length4 = valueOf3.length();
    int length5 = valueOf4.length();
    int length6 = valueOf5.length();
    int length7 = valueOf6.length();
    // 178 is 168 characters of fixed labels and braces plus 5 for each boolean, the length of
    // "false", so the buffer fits without growing.
    return new StringBuilder(
            length + 178 + length2 + length3 + length4 + length5 + length6 + length7 + valueOf7.length())
        .append("DataSpec{path=")
        .append(path)
        .append(", isPathPrefix=")
        .append(isPathPrefix)
        .append(", payloadType=")
        .append(valueOf)
        .append(", autoSyncSchedule=")
        .append(valueOf2)
        .append(", isOnDemandRefreshSupported=")
        .append(isOnDemandRefreshSupported)
        .append(", readers=")
        .append(valueOf3)
        .append(", writers=")
        .append(valueOf4)
        .append(", legacyCreator=")
        .append(valueOf5)
        .append(", toBytesConverter=")
        .append(valueOf6)
        .append(", fromBytesConverter=")
        .append(valueOf7)
        .append("}")
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // A non-DataSpec argument, including null, returns false because instanceof is false for null.
    if (o instanceof DataSpec) {
      DataSpec that = (DataSpec) o;
      // Compares field by field through the other object's getters, so any DataSpec subclass with
      // the same values is equal. Booleans use ==. The three optional fields match when both are
      // null or when equals holds.
      return this.path.equals(that.getPath())
          && this.isPathPrefix == that.getIsPathPrefix()
          && this.payloadType.equals(that.getPayloadType())
          && this.autoSyncSchedule.equals(that.getAutoSyncSchedule())
          && this.isOnDemandRefreshSupported == that.getIsOnDemandRefreshSupported()
          && this.readers.equals(that.getReaders())
          && this.writers.equals(that.getWriters())
          && (this.legacyCreator == null
              ? that.getLegacyCreator() == null
              : this.legacyCreator.equals(that.getLegacyCreator()))
          && (this.toBytesConverter == null
              ? that.getToBytesConverter() == null
              : this.toBytesConverter.equals(that.getToBytesConverter()))
          && (this.fromBytesConverter == null
              ? that.getFromBytesConverter() == null
              : this.fromBytesConverter.equals(that.getFromBytesConverter()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiply-then-XOR mixing over the same fields, in the same order, as equals. After path, for
    // example, h = 1000003 ^ path.hashCode(). 1231 and 1237 are the values Boolean.hashCode uses
    // for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= path.hashCode();
    h$ *= 1000003;
    h$ ^= (isPathPrefix ? 1231 : 1237);
    h$ *= 1000003;
    h$ ^= payloadType.hashCode();
    h$ *= 1000003;
    h$ ^= autoSyncSchedule.hashCode();
    h$ *= 1000003;
    h$ ^= (isOnDemandRefreshSupported ? 1231 : 1237);
    h$ *= 1000003;
    h$ ^= readers.hashCode();
    h$ *= 1000003;
    h$ ^= writers.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, consistent with equals treating two nulls as equal.
    h$ ^= (legacyCreator == null) ? 0 : this.legacyCreator.hashCode();
    h$ *= 1000003;
    h$ ^= (toBytesConverter == null) ? 0 : this.toBytesConverter.hashCode();
    h$ *= 1000003;
    h$ ^= (fromBytesConverter == null) ? 0 : this.fromBytesConverter.hashCode();
    return h$;
  }
}
