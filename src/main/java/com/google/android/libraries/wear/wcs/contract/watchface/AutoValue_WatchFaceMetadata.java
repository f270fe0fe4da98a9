/*
 * Concrete value class behind WatchFaceMetadata, holding a component name, a style-schema list, a
 * complication-slot list and a type int. The constructor rejects null for all three references, so
 * equals and hashCode can use them without guards. equals, hashCode and toString all derive from
 * the four values. equals reads the other object through its accessors, so any WatchFaceMetadata
 * with matching values compares equal.
 */
package com.google.android.libraries.wear.wcs.contract.watchface;

import com.google.common.collect.ImmutableList;

import android.content.ComponentName;


final class AutoValue_WatchFaceMetadata extends WatchFaceMetadata {

  private final ComponentName componentName;

  private final ImmutableList styleSchema;

  private final ImmutableList complicationSlotsMetadata;

  private final int watchFaceType;

  public AutoValue_WatchFaceMetadata(
      ComponentName componentName,
      ImmutableList styleSchema,
      ImmutableList complicationSlotsMetadata,
      int watchFaceType) {
    // The checks run in parameter order, so when several arguments are null only the first is
    // reported.
    if (componentName == null) {
      throw new NullPointerException("Null componentName");
    }
    this.componentName = componentName;
    if (styleSchema == null) {
      throw new NullPointerException("Null styleSchema");
    }
    this.styleSchema = styleSchema;
    if (complicationSlotsMetadata == null) {
      throw new NullPointerException("Null complicationSlotsMetadata");
    }
    this.complicationSlotsMetadata = complicationSlotsMetadata;
    this.watchFaceType = watchFaceType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WatchFaceMetadata) {
      WatchFaceMetadata that = (WatchFaceMetadata) o;
      // List equality is element by element and in order, so the same slots in a different order
      // make the objects unequal.
      return (this.componentName.equals(that.componentName()))
          && (this.styleSchema.equals(that.styleSchema()))
          && (this.complicationSlotsMetadata.equals(that.complicationSlotsMetadata()))
          && (this.watchFaceType == that.watchFaceType());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // This uses the same multiply-by-1000003-then-XOR mixing. No field is nullable here, so there
    // is no zero branch.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= componentName.hashCode();
    h$ *= 1000003;
    h$ ^= styleSchema.hashCode();
    h$ *= 1000003;
    h$ ^= complicationSlotsMetadata.hashCode();
    h$ *= 1000003;
    h$ ^= watchFaceType;
    return h$;
  }

  @Override
  public ImmutableList complicationSlotsMetadata() {
    return complicationSlotsMetadata;
  }

  @Override
  public ComponentName componentName() {
    return componentName;
  }

  @Override
  public ImmutableList styleSchema() {
    return styleSchema;
  }

  @Override
  public String toString() {
    String componentNameString = String.valueOf(this.componentName);
    String styleSchemaString = String.valueOf(this.styleSchema);
    String complicationSlotsMetadataString = String.valueOf(this.complicationSlotsMetadata);
    int watchFaceType = this.watchFaceType;
    // 102 is the 91 literal characters plus up to 11 characters for watchFaceType. It is only a
    // starting capacity, and the builder grows beyond it if needed.
    return new StringBuilder(102 + componentNameString.length() + styleSchemaString.length()
        + complicationSlotsMetadataString.length())
        .append("WatchFaceMetadata{")
        .append("componentName=").append(componentNameString)
        .append(", styleSchema=").append(styleSchemaString)
        .append(", complicationSlotsMetadata=").append(complicationSlotsMetadataString)
        .append(", watchFaceType=").append(watchFaceType)
        .append("}")
        .toString();
  }

  @Override
  public int watchFaceType() {
    return watchFaceType;
  }

}
