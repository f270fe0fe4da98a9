/*
 * Concrete value class behind ComplicationSlotMetadata. The constructor stores five values and
 * rejects a null supported-types list or null bounds, while extras may be null. equals, hashCode
 * and toString are all derived from those same five values. equals reads the other object through
 * its accessors, so any ComplicationSlotMetadata with matching values compares equal.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;

import android.graphics.Rect;
import android.os.Bundle;


final class AutoValue_ComplicationSlotMetadata extends ComplicationSlotMetadata {

  private final int complicationId;

  private final int boundsType;

  private final ImmutableList supportedTypes;

  private final Rect bounds;

  private final Bundle getExtras;

  public AutoValue_ComplicationSlotMetadata(
      int complicationId,
      int boundsType,
      ImmutableList supportedTypes,
      Rect bounds,
      Bundle getExtras) {
    this.complicationId = complicationId;
    this.boundsType = boundsType;
    // supportedTypes and bounds are dereferenced without a null guard in equals and hashCode, so
    // nulls are rejected here; extras stays nullable and gets explicit null branches instead.
    if (supportedTypes == null) {
      throw new NullPointerException("Null supportedTypes");
    }
    this.supportedTypes = supportedTypes;
    if (bounds == null) {
      throw new NullPointerException("Null bounds");
    }
    this.bounds = bounds;
    this.getExtras = getExtras;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ComplicationSlotMetadata) {
      ComplicationSlotMetadata that = (ComplicationSlotMetadata) o;
      // Fields are compared in declaration order, and the two ints are checked first. Extras are
      // equal when both are null or when Bundle.equals holds.
      return (this.complicationId == that.complicationId())
          && (this.boundsType == that.boundsType())
          && (this.supportedTypes.equals(that.supportedTypes()))
          && (this.bounds.equals(that.bounds()))
          && (this.getExtras == null ? that.getExtras() == null : this.getExtras.equals(that.getExtras()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is folded in by multiplying by 1000003 and then XOR-ing, with overflow wrapping
    // silently. For example, with complicationId 5 the value goes 1, then 1000003, then 1000006. A
    // null extras contributes 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= complicationId;
    h$ *= 1000003;
    h$ ^= boundsType;
    h$ *= 1000003;
    h$ ^= supportedTypes.hashCode();
    h$ *= 1000003;
    h$ ^= bounds.hashCode();
    h$ *= 1000003;
    h$ ^= (getExtras == null) ? 0 : getExtras.hashCode();
    return h$;
  }

  @Override
  public Rect bounds() {
    return bounds;
  }

  @Override
  public int boundsType() {
    return boundsType;
  }

  @Override
  public int complicationId() {
    return complicationId;
  }

  @Override
  public Bundle getExtras() {
    return getExtras;
  }

  @Override
  public ImmutableList supportedTypes() {
    return supportedTypes;
  }

  @Override
  public String toString() {
    int complicationId = this.complicationId;
    int boundsType = this.boundsType;
    String supportedTypesString = String.valueOf(this.supportedTypes);
    String boundsString = String.valueOf(this.bounds);
    String getExtrasString = String.valueOf(this.getExtras);
    // 114 is the 92 literal characters plus up to 11 characters for each int, covering a value
    // such as -2147483648. A null reference field prints as "null" through String.valueOf.
    return new StringBuilder(114 + supportedTypesString.length() + boundsString.length()
        + getExtrasString.length())
        .append("ComplicationSlotMetadata{")
        .append("complicationId=").append(complicationId)
        .append(", boundsType=").append(boundsType)
        .append(", supportedTypes=").append(supportedTypesString)
        .append(", bounds=").append(boundsString)
        .append(", getExtras=").append(getExtrasString)
        .append("}")
        .toString();
  }
}
