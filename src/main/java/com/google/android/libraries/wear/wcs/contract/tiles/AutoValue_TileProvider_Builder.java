/*
 * Mutable builder for TileProvider. The reference fields count as set once they are non-null, and
 * their setters reject null, except setConfigAction, since configAction is optional. The four
 * primitives record being set in bits 1, 2, 4 and 8 of set$0, so a fully set builder holds 15.
 * autoBuild returns a TileProvider only when every required value is present; otherwise it throws
 * IllegalStateException naming each missing one.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;

final class AutoValue_TileProvider_Builder extends TileProvider.Builder {
  private String appLabel;
  private ComponentName componentName;
  private String configAction;
  private int iconResId;
  private boolean isHighCost;
  private boolean isMultiInstancesSupported;
  /**
   * Flags are needed because a default 0 or false can't be told apart from a value that was set on
   * purpose.
   */
  private byte set$0;
  private String tileDescription;
  private String tileLabel;
  private int tileType;

  /**
   * Copying from an existing TileProvider turns on all four primitive bits (15) and takes the
   * reference fields as they are, including a null configAction.
   */
  AutoValue_TileProvider_Builder(TileProvider source) {
    this.componentName = source.getComponentName();
    this.appLabel = source.getAppLabel();
    this.tileLabel = source.getTileLabel();
    this.tileDescription = source.getTileDescription();
    this.iconResId = source.getIconResId();
    this.isHighCost = source.getIsHighCost();
    this.configAction = source.getConfigAction();
    this.isMultiInstancesSupported = source.getIsMultiInstancesSupported();
    this.tileType = source.getTileType();
    this.set$0 = (byte) 15;
  }

  /**
   * Empty builder: set$0 starts at 0 and every reference field is null.
   */
  public AutoValue_TileProvider_Builder() {
  }

  @Override
  public TileProvider autoBuild() {
    // Builds only when all four bits are on and the four required references are non-null.
    if (this.set$0 == 15) {
      ComponentName componentName = this.componentName;
      if (componentName != null) {
        String appLabel = this.appLabel;
        if (appLabel != null) {
          String tileLabel = this.tileLabel;
          if (tileLabel != null) {
            String tileDescription = this.tileDescription;
            if (tileDescription != null) {
              return new AutoValue_TileProvider(componentName, appLabel, tileLabel, tileDescription, this.iconResId, this.isHighCost, this.configAction, this.isMultiInstancesSupported, this.tileType);
            }
          }
        }
      }
    }
    // Example: setting only componentName and tileType leaves set$0 at 8, giving "Missing required
    // properties: appLabel tileLabel tileDescription iconResId isHighCost
    // isMultiInstancesSupported".
    StringBuilder sb = new StringBuilder();
    if (this.componentName == null) {
      sb.append(" componentName");
    }
    if (this.appLabel == null) {
      sb.append(" appLabel");
    }
    if (this.tileLabel == null) {
      sb.append(" tileLabel");
    }
    if (this.tileDescription == null) {
      sb.append(" tileDescription");
    }
    if ((this.set$0 & 1) == 0) {
      sb.append(" iconResId");
    }
    if ((this.set$0 & 2) == 0) {
      sb.append(" isHighCost");
    }
    if ((this.set$0 & 4) == 0) {
      sb.append(" isMultiInstancesSupported");
    }
    if ((this.set$0 & 8) == 0) {
      sb.append(" tileType");
    }
    String valueOf = String.valueOf(sb);
    StringBuilder sb2 = new StringBuilder(valueOf.length() + 18);
    sb2.append("Missing required properties:");
    sb2.append(valueOf);
    throw new IllegalStateException(sb2.toString());
  }

  @Override
  public TileProvider.Builder setAppLabel(String appLabel) {
    if (appLabel != null) {
      this.appLabel = appLabel;
      return this;
    }
    throw new NullPointerException("Null appLabel");
  }

  @Override
  public TileProvider.Builder setComponentName(ComponentName componentName) {
    if (componentName != null) {
      this.componentName = componentName;
      return this;
    }
    throw new NullPointerException("Null componentName");
  }

  @Override
  public TileProvider.Builder setConfigAction(String configAction) {
    // No null check, since a null configAction is allowed and autoBuild does not require it.
    this.configAction = configAction;
    return this;
  }

  @Override
  public TileProvider.Builder setIconResId(int iconResId) {
    this.iconResId = iconResId;
    // Bit 1 marks iconResId, so a resource id of 0 still counts as set.
    this.set$0 = (byte) (this.set$0 | 1);
    return this;
  }

  @Override
  public TileProvider.Builder setIsHighCost(boolean isHighCost) {
    this.isHighCost = isHighCost;
    // Bit 2 marks isHighCost, so an explicit false still counts as set.
    this.set$0 = (byte) (this.set$0 | 2);
    return this;
  }

  @Override
  public TileProvider.Builder setIsMultiInstancesSupported(boolean isMultiInstancesSupported) {
    this.isMultiInstancesSupported = isMultiInstancesSupported;
    // Bit 4 marks isMultiInstancesSupported.
    this.set$0 = (byte) (this.set$0 | 4);
    return this;
  }

  @Override
  public TileProvider.Builder setTileDescription(String tileDescription) {
    if (tileDescription != null) {
      this.tileDescription = tileDescription;
      return this;
    }
    throw new NullPointerException("Null tileDescription");
  }

  @Override
  public TileProvider.Builder setTileLabel(String tileLabel) {
    if (tileLabel != null) {
      this.tileLabel = tileLabel;
      return this;
    }
    throw new NullPointerException("Null tileLabel");
  }

  @Override
  public TileProvider.Builder setTileType(int tileType) {
    this.tileType = tileType;
    // Bit 8 marks tileType; once bits 1, 2, 4 and 8 are all on, set$0 reaches 15.
    this.set$0 = (byte) (this.set$0 | 8);
    return this;
  }
}
