/*
 * Collects a SharedSetting's values one setter at a time, and build turns them into an immutable
 * AutoValue_SharedSetting. Each overridden setter returns this, so calls can be chained. name and
 * payloadType are null-checked in void helpers, and featureName is checked inline. Fields are not
 * cleared by build, so one builder can produce several equal settings or be changed and built
 * again.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;

public final class AutoValue_SharedSetting$Builder extends SharedSetting.Builder {

  private String name;
  private String featureName;
  private Class payloadType;
  private ImmutableList readers;
  private ImmutableList writers;
  private Object fallbackValue;
  private Function toBytesConverter;
  private SettingSpec$FromBytesConverter fromBytesConverter;

  public AutoValue_SharedSetting$Builder() {
  }

  @Override
  public final SettingSpec$Builder setName(String sharedSettingName) {
    setName$ar$ds$89452982_0(sharedSettingName);
    return this;
  }

  /**
   * Rejects null with NullPointerException before assigning, so a stored name is never null;
   * setName routes through here.
   */
  public final void setName$ar$ds$89452982_0(String sharedSettingName) {
    if (sharedSettingName == null) {
      throw new NullPointerException("Null name");
    }
    this.name = sharedSettingName;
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
    setPayloadType$ar$ds(payloadType);
    return this;
  }

  public final void setPayloadType$ar$ds(Class payloadType) {
    if (payloadType == null) {
      throw new NullPointerException("Null payloadType");
    }
    this.payloadType = payloadType;
  }

  @Override
  public final SettingSpec$Builder setReaders(App[] readers) {
    // ImmutableList.copyOf snapshots the array, so later edits to the caller's array don't reach
    // the builder; a null array or null element throws NullPointerException.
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
    // No null check here: fallbackValue and both converters are optional and are passed to the
    // setting as given, null included.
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
  public final SharedSetting build() {
    // All five required fields are checked before anything is built. With only readers and writers
    // unset, the message reads "Missing required properties: readers writers", since each name
    // brings its own leading space.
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
      // 28 is the length of the "Missing required properties:" prefix, so the buffer fits the
      // whole message without growing.
      StringBuilder sb2 = new StringBuilder(28 + valueOf.length());
      sb2.append("Missing required properties:");
      sb2.append(valueOf);
      throw new IllegalStateException(sb2.toString());
    }
    return new AutoValue_SharedSetting(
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
