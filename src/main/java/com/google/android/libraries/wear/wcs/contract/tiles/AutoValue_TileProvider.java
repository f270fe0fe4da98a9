/*
 * Immutable description of a tile provider made of nine values, which all take part in equals,
 * hashCode and toString. configAction is the only field compared and hashed null-safely, because
 * the builder accepts null for it but rejects null for the other reference fields. autoToBuilder
 * copies all nine values into a fresh builder so that an altered copy can be built.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;

final class AutoValue_TileProvider extends TileProvider {
  private final String appLabel;
  private final ComponentName componentName;
  private final String configAction;
  private final int iconResId;
  private final boolean isHighCost;
  private final boolean isMultiInstancesSupported;
  private final String tileDescription;
  private final String tileLabel;
  private final int tileType;

  /**
   * No checks here. AutoValue_TileProvider_Builder.autoBuild only calls this with componentName,
   * appLabel, tileLabel and tileDescription non-null, and equals and hashCode dereference those
   * four.
   */
  AutoValue_TileProvider(ComponentName componentName, String appLabel, String tileLabel, String tileDescription, int iconResId, boolean isHighCost, String configAction, boolean isMultiInstancesSupported, int tileType) {
    this.componentName = componentName;
    this.appLabel = appLabel;
    this.tileLabel = tileLabel;
    this.tileDescription = tileDescription;
    this.iconResId = iconResId;
    this.isHighCost = isHighCost;
    this.configAction = configAction;
    this.isMultiInstancesSupported = isMultiInstancesSupported;
    this.tileType = tileType;
  }

  @Override
  public TileProvider.Builder autoToBuilder() {
    return new AutoValue_TileProvider_Builder(this);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TileProvider and compares through its getters, stopping at the first mismatch;
    // the primitive fields use ==.
    if (o instanceof TileProvider) {
      TileProvider that = (TileProvider) o;
      if (this.componentName.equals(that.getComponentName()) && this.appLabel.equals(that.getAppLabel()) && this.tileLabel.equals(that.getTileLabel()) && this.tileDescription.equals(that.getTileDescription()) && this.iconResId == that.getIconResId() && this.isHighCost == that.getIsHighCost()) {
        String configAction = this.configAction;
        // configAction may be null: two nulls match, while a null against a value does not.
        if ((configAction == null ? that.getConfigAction() == null : configAction.equals(that.getConfigAction()))
            && this.isMultiInstancesSupported == that.getIsMultiInstancesSupported() && this.tileType == that.getTileType()) {
          return true;
        }
      }
    }
    return false;
  }

  @Override
  public String getAppLabel() {
    return this.appLabel;
  }

  @Override
  public ComponentName getComponentName() {
    return this.componentName;
  }

  @Override
  public String getConfigAction() {
    return this.configAction;
  }

  @Override
  public int getIconResId() {
    return this.iconResId;
  }

  @Override
  public boolean getIsHighCost() {
    return this.isHighCost;
  }

  @Override
  public boolean getIsMultiInstancesSupported() {
    return this.isMultiInstancesSupported;
  }

  @Override
  public String getTileDescription() {
    return this.tileDescription;
  }

  @Override
  public String getTileLabel() {
    return this.tileLabel;
  }

  @Override
  public int getTileType() {
    return this.tileType;
  }

  @Override
  public int hashCode() {
    // Folds each field into a running hash: multiply the hash so far by 1000003, then XOR in the
    // next field's hash.
    int hashCode = ((((((((this.componentName.hashCode() ^ 1000003) * 1000003) ^ this.appLabel.hashCode()) * 1000003) ^ this.tileLabel.hashCode()) * 1000003) ^ this.tileDescription.hashCode()) * 1000003) ^ this.iconResId;
    // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
    // gives.
    int i = true != this.isHighCost ? 1237 : 1231;
    String configAction = this.configAction;
    // A null configAction contributes 0, which keeps the hash in step with the null-tolerant
    // equals.
    int i2 = 0;
    if (configAction != null) {
      i2 = configAction.hashCode();
    }
    // The remaining fields continue the same chain; tileType is XORed in last, with no trailing
    // multiply.
    return (((((hashCode * 1000003) ^ i) * 1000003) ^ i2) * 1000003 ^ (true != this.isMultiInstancesSupported ? 1237 : 1231)) * 1000003 ^ this.tileType;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TileProvider{");
    sb.append("componentName=");
    sb.append(this.componentName);
    sb.append(", ");
    sb.append("appLabel=");
    sb.append(this.appLabel);
    sb.append(", ");
    sb.append("tileLabel=");
    sb.append(this.tileLabel);
    sb.append(", ");
    sb.append("tileDescription=");
    sb.append(this.tileDescription);
    sb.append(", ");
    sb.append("iconResId=");
    sb.append(this.iconResId);
    sb.append(", ");
    sb.append("isHighCost=");
    sb.append(this.isHighCost);
    sb.append(", ");
    sb.append("configAction=");
    // A null configAction prints as the text null.
    sb.append(this.configAction);
    sb.append(", ");
    sb.append("isMultiInstancesSupported=");
    sb.append(this.isMultiInstancesSupported);
    sb.append(", ");
    sb.append("tileType=");
    sb.append(this.tileType);
    sb.append("}");
    return sb.toString();
  }
}
