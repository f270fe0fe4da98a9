/*
 * Collects a WatchSpecificSetting's values one setter at a time, and build turns them into an
 * immutable AutoValue_WatchSpecificSetting. Each overridden setter returns this, so calls chain.
 * name and payloadType are null-checked in void helpers, and featureName is checked inline. build
 * requires name, featureName, payloadType, readers and writers, while fallbackValue and both
 * converters may remain null. Fields survive build, so repeated builds give equal settings.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

public final class AutoValue_WatchSpecificSetting$Builder extends WatchSpecificSetting.Builder {

  private String name;
  private String featureName;
  private Class payloadType;
  private ImmutableList readers;
  private ImmutableList writers;
  private Object fallbackValue;
  private Function toBytesConverter;
  private SettingSpec$FromBytesConverter fromBytesConverter;

  public AutoValue_WatchSpecificSetting$Builder() {
  }

  @Override
  public final SettingSpec$Builder setName(String wearUnsharedSettingName) {
    setName$ar$ds$d6a4d983_0(wearUnsharedSettingName);
    return this;
  }

  /**
   * Throws NullPointerException on null before assigning, so a stored name is never null; setName
   * delegates here.
   */
  public final void setName$ar$ds$d6a4d983_0(String wearUnsharedSettingName) {
    if (wearUnsharedSettingName == null) {
      throw new NullPointerException("Null name");
    }
    this.name = wearUnsharedSettingName;
  }

  @Override
  public final SettingSpec$Builder setFeatureName(String featureName) {
    if (featureName == null) {
      throw new NullPointerException("Null featureName");
    }
    this.featureName = featureName;
    return this;
  }

  @Override
  public final SettingSpec$Builder setPayloadType(Class payloadType) {
    setPayloadType$ar$ds$a9244ffb_0(payloadType);
    return this;
  }

  public final void setPayloadType$ar$ds$a9244ffb_0(Class payloadType) {
    if (payloadType == null) {
      throw new NullPointerException("Null payloadType");
    }
    this.payloadType = payloadType;
  }

  @Override
  public final SettingSpec$Builder setReaders(App[] readers) {
    // ImmutableList.copyOf takes a snapshot, so the caller may reuse its array afterwards; a null
    // array or any null element throws NullPointerException.
    this.readers = ImmutableList.copyOf(readers);
    return this;
  }

  @Override
  public final SettingSpec$Builder setWriters(App[] writers) {
    this.writers = ImmutableList.copyOf(writers);
    return this;
  }

  @Override
  public final SettingSpec$Builder setFallbackValue(final Object fallbackValue) {
    // Left unchecked because fallbackValue and the converters are optional; null simply reaches
    // the built setting.
    this.fallbackValue = fallbackValue;
    return this;
  }

  @Override
  public final SettingSpec$Builder setToBytesConverter(
      final Function toBytesConverter) {
    this.toBytesConverter = toBytesConverter;
    return this;
  }

  @Override
  public final SettingSpec$Builder setFromBytesConverter(
      final SettingSpec$FromBytesConverter fromBytesConverter) {
    this.fromBytesConverter = fromBytesConverter;
    return this;
  }

  @Override
  public final WatchSpecificSetting build() {
    // Every required field is tested before construction. For example, with only name unset the
    // exception message is "Missing required properties: name", since each appended name starts
    // with a space.
    if (this.name == null
        || this.featureName == null
        || this.payloadType == null
        || this.readers == null
        || this.writers == null) {
      StringBuilder sb = new StringBuilder();
      if (this.name == null) {
        sb.append(" name");
      }
      if (this.featureName == null) {
        sb.append(" featureName");
      }
      if (this.payloadType == null) {
        sb.append(" payloadType");
      }
      if (this.readers == null) {
        sb.append(" readers");
      }
      if (this.writers == null) {
        sb.append(" writers");
      }
      String valueOf = String.valueOf(sb);
      // 28 matches the length of "Missing required properties:", so the buffer is sized for the
      // full message.
      StringBuilder sb2 = new StringBuilder(28 + valueOf.length());
      sb2.append("Missing required properties:");
      sb2.append(valueOf);
      throw new IllegalStateException(sb2.toString());
    }
    return new AutoValue_WatchSpecificSetting(
        this.name,
        this.featureName,
        this.payloadType,
        this.readers,
        this.writers,
        this.fallbackValue,
        this.toBytesConverter,
        this.fromBytesConverter);
  }
}
