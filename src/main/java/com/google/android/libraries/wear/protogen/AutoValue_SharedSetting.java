/*
 * Holds one SharedSetting's eight values in final fields, set once by the constructor and returned
 * by the getters; the two converter getters are protected. equals, hashCode and toString all read
 * the same eight fields, so two instances with equal values behave alike as map keys. The
 * constructor checks nothing: name, featureName, payloadType, readers and writers are expected to
 * be non-null, as the builder's build enforces, while fallbackValue and both converters may be
 * null.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

final class AutoValue_SharedSetting extends SharedSetting {

  private final String name;
  private final String featureName;
  private final Class payloadType;
  private final ImmutableList readers;
  private final ImmutableList writers;
  private final Object fallbackValue;
  private final Function toBytesConverter;
  private final SettingSpec$FromBytesConverter fromBytesConverter;

  public AutoValue_SharedSetting(
      final String name,
      final String featureName,
      final Class payloadType,
      final ImmutableList readers,
      final ImmutableList writers,
      final Object fallbackValue,
      final Function toBytesConverter,
      final SettingSpec$FromBytesConverter fromBytesConverter) {
    this.name = name;
    this.featureName = featureName;
    this.payloadType = payloadType;
    this.readers = readers;
    this.writers = writers;
    this.fallbackValue = fallbackValue;
    this.toBytesConverter = toBytesConverter;
    this.fromBytesConverter = fromBytesConverter;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final String getFeatureName() {
    return featureName;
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
  public final ImmutableList getWriters() {
    return writers;
  }

  @Override
  public final Object getFallbackValue() {
    return fallbackValue;
  }

  @Override
  protected final Function getToBytesConverter() {
    return toBytesConverter;
  }

  @Override
  protected final SettingSpec$FromBytesConverter getFromBytesConverter() {
    return fromBytesConverter;
  }

  @Override
  public final String toString() {
    final String _s = this.name;
    final String _s1 = this.featureName;
    final String _s2 = String.valueOf(this.payloadType);
    final String _s3 = String.valueOf(this.readers);
    final String _s4 = String.valueOf(this.writers);
    final String _s5 = String.valueOf(this.fallbackValue);
    final String _s6 = String.valueOf(this.toBytesConverter);
    final String _s7 = String.valueOf(this.fromBytesConverter);
    // Capacity is the field texts' lengths plus 124, the summed length of the fixed labels from
    // "SharedSetting{name=" (19) through the closing brace (1). name and featureName are appended
    // without String.valueOf, so they must be non-null.
    StringBuilder sb = new StringBuilder(_s.length() + 124 + _s1.length()
        + String.valueOf(_s2).length() + String.valueOf(_s3).length()
        + String.valueOf(_s4).length() + String.valueOf(_s5).length()
        + String.valueOf(_s6).length() + String.valueOf(_s7).length());
    sb.append("SharedSetting{name=");
    sb.append(_s);
    sb.append(", featureName=");
    sb.append(_s1);
    sb.append(", payloadType=");
    sb.append(_s2);
    sb.append(", readers=");
    sb.append(_s3);
    sb.append(", writers=");
    sb.append(_s4);
    sb.append(", fallbackValue=");
    sb.append(_s5);
    sb.append(", toBytesConverter=");
    sb.append(_s6);
    sb.append(", fromBytesConverter=");
    sb.append(_s7);
    sb.append("}");

    return sb.toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SharedSetting, not only this class, and compares through its getters. The five
    // required fields use plain equals, and the three optional ones count two nulls as equal.
    if (o instanceof SharedSetting) {
      final SharedSetting that = (SharedSetting) o;
        return (this.name.equals(that.getName()))
         && (this.featureName.equals(that.getFeatureName()))
         && (this.payloadType.equals(that.getPayloadType()))
         && (this.readers.equals(that.getReaders()))
         && (this.writers.equals(that.getWriters()))
         && ((this.fallbackValue == null) ? (that.getFallbackValue() == null) : this.fallbackValue.equals(that.getFallbackValue()))
         && ((this.toBytesConverter == null) ? (that.getToBytesConverter() == null) : this.toBytesConverter.equals(that.getToBytesConverter()))
         && ((this.fromBytesConverter == null) ? (that.getFromBytesConverter() == null) : this.fromBytesConverter.equals(that.getFromBytesConverter()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the fields in the same order equals checks them: multiply by 1000003, then XOR in the
    // field's hash, with a null optional field adding 0. Starting from 1, the first step gives
    // 1000003 before name's hash is XORed in; int overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.featureName.hashCode();
    h *= 1000003;
    h ^= this.payloadType.hashCode();
    h *= 1000003;
    h ^= this.readers.hashCode();
    h *= 1000003;
    h ^= this.writers.hashCode();
    h *= 1000003;
    h ^= (this.fallbackValue == null) ? 0 : this.fallbackValue.hashCode();
    h *= 1000003;
    h ^= (this.toBytesConverter == null) ? 0 : this.toBytesConverter.hashCode();
    h *= 1000003;
    h ^= (this.fromBytesConverter == null) ? 0 : this.fromBytesConverter.hashCode();
    return h;
  }
}
