/*
 * Mutable builder that collects DataSpec properties and checks them in build before creating an
 * immutable AutoValue_DataSpec. Callers set path and payloadType by writing the public fields
 * directly, and DataSpec.builder fills payloadType. The two flags are kept as Boolean wrappers so
 * that null means never set.
 */
package com.google.android.clockwork.common.api;

import com.google.android.libraries.wear.protogen.App;
import com.google.android.clockwork.api.DataApi$AutoSyncSchedule;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

public final class AutoValue_DataSpec$Builder extends DataSpec$Builder {
  public String path;
  private Boolean isPathPrefix;
  public Class payloadType;
  private DataApi$AutoSyncSchedule autoSyncSchedule;
  private Boolean isOnDemandRefreshSupported;
  private ImmutableList readers;
  private ImmutableList writers;
  /**
   * legacyCreator and the two converters are optional: build does not require them and passes null
   * through to the spec.
   */
  public App legacyCreator;
  public Function toBytesConverter;
  public DataSpec$FromBytesConverter fromBytesConverter;

  @Override
  public final void setIsPathPrefix(boolean stepIsPathPrefix) {
    this.isPathPrefix = stepIsPathPrefix;
  }

  @Override
  public final void setAutoSyncSchedule(DataApi$AutoSyncSchedule stepAutoSyncSchedule) {
    if (stepAutoSyncSchedule == null) {
      throw new NullPointerException("Null autoSyncSchedule");
    }
    this.autoSyncSchedule = stepAutoSyncSchedule;
  }

  @Override
  public final void setIsOnDemandRefreshSupported(boolean stepIsOnDemandRefreshSupported) {
    this.isOnDemandRefreshSupported = stepIsOnDemandRefreshSupported;
  }

  @Override
  public final void setReaders(App... readers) {
    // ImmutableList.copyOf copies the varargs array, so later changes to the caller's array do not
    // reach the spec. It throws on null elements, and calling the setter again replaces the
    // earlier list.
    this.readers = ImmutableList.copyOf(readers);
  }

  @Override
  public final void setWriters(App... writers) {
    this.writers = ImmutableList.copyOf(writers);
  }

  @Override
  public final DataSpec build() {
    // Each unset required property appends a space and its name. For example, missing path and
    // readers gives " path readers". An empty string means every required property was set.
    String str = "";
    if (this.path == null) {
      str = String.valueOf(str).concat(" path");
    }
    if (this.isPathPrefix == null) {
      str = String.valueOf(str).concat(" isPathPrefix");
    }
    if (this.payloadType == null) {
      str = String.valueOf(str).concat(" payloadType");
    }
    if (this.autoSyncSchedule == null) {
      str = String.valueOf(str).concat(" autoSyncSchedule");
    }
    if (this.isOnDemandRefreshSupported == null) {
      str = String.valueOf(str).concat(" isOnDemandRefreshSupported");
    }
    if (this.readers == null) {
      str = String.valueOf(str).concat(" readers");
    }
    if (this.writers == null) {
      str = String.valueOf(str).concat(" writers");
    }
    if (str.isEmpty()) {
      return new AutoValue_DataSpec(this.path, this.isPathPrefix.booleanValue(), this.payloadType,
          this.autoSyncSchedule, this.isOnDemandRefreshSupported.booleanValue(), this.readers,
          this.writers, this.legacyCreator, this.toBytesConverter, this.fromBytesConverter);
    }
    // 28 is the length of "Missing required properties:", so the message reads, for example,
    // "Missing required properties: path readers".
    StringBuilder sb = new StringBuilder(String.valueOf(str).length() + 28);
    sb.append("Missing required properties:").append(str);
    throw new IllegalStateException(sb.toString());
  }
}
