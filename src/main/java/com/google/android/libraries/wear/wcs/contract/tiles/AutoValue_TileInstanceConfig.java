/*
 * Immutable value of a ComponentName plus an int id, compared, hashed and printed on both fields.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

import android.content.ComponentName;

final class AutoValue_TileInstanceConfig extends TileInstanceConfig {
  private final ComponentName componentName;
  private final int id;

  /**
   * Precondition: componentName must be non-null. AutoValue_TileInstanceConfig_Builder enforces
   * this, and equals and hashCode dereference it.
   */
  AutoValue_TileInstanceConfig(ComponentName componentName, int id) {
    this.componentName = componentName;
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TileInstanceConfig, comparing through its getters.
    if (o instanceof TileInstanceConfig) {
      TileInstanceConfig that = (TileInstanceConfig) o;
      if (this.componentName.equals(that.getComponentName()) && this.id == that.getId()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public ComponentName getComponentName() {
    return this.componentName;
  }

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public int hashCode() {
    // XORs the component hash with 1000003, multiplies, then XORs in the id.
    return ((this.componentName.hashCode() ^ 1000003) * 1000003) ^ this.id;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TileInstanceConfig{");
    sb.append("componentName=");
    sb.append(this.componentName);
    sb.append(", ");
    sb.append("id=");
    sb.append(this.id);
    sb.append("}");
    return sb.toString();
  }
}
