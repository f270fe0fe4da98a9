/*
 * Mutable builder for TileInstanceConfig. The component name counts as set once it is non-null,
 * and the int id is tracked by bit 1 of set$0. build either returns the value or throws, listing
 * every missing property.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;

final class AutoValue_TileInstanceConfig_Builder extends TileInstanceConfig.Builder {
  private ComponentName componentName;
  private int id;
  /**
   * Bit 1 records that setId ran, since an int id of 0 can't signal unset.
   */
  private byte set$0;

  public AutoValue_TileInstanceConfig_Builder() {
  }

  @Override
  public TileInstanceConfig build() {
    // set$0 equals 1 exactly when setId has run, because that is the only bit this builder uses.
    if (this.set$0 == 1) {
      ComponentName componentName = this.componentName;
      if (componentName != null) {
        return new AutoValue_TileInstanceConfig(componentName, this.id);
      }
    }
    // Example: calling only setId gives the message "Missing required properties: componentName";
    // calling nothing lists both names.
    StringBuilder sb = new StringBuilder();
    if (this.componentName == null) {
      sb.append(" componentName");
    }
    if ((this.set$0 & 1) == 0) {
      sb.append(" id");
    }
    String valueOf = String.valueOf(sb);
    StringBuilder sb2 = new StringBuilder(valueOf.length() + 18);
    sb2.append("Missing required properties:");
    sb2.append(valueOf);
    throw new IllegalStateException(sb2.toString());
  }

  @Override
  public TileInstanceConfig.Builder setComponentName(ComponentName componentName) {
    // Null is rejected here, so build's null check only catches a component that was never set.
    if (componentName != null) {
      this.componentName = componentName;
      return this;
    }
    throw new NullPointerException("Null componentName");
  }

  @Override
  public TileInstanceConfig.Builder setId(int id) {
    this.id = id;
    this.set$0 = (byte) (this.set$0 | 1);
    return this;
  }
}
