/*
 * Immutable value of a tile provider plus an int instance id, compared, hashed and printed on both
 * fields.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

final class AutoValue_TileInstance extends TileInstance {
  private final int id;
  private final TileProvider tileProvider;

  /**
   * Precondition: tileProvider must be non-null. AutoValue_TileInstance_Builder enforces this, and
   * equals and hashCode dereference it.
   */
  AutoValue_TileInstance(TileProvider tileProvider, int id) {
    this.tileProvider = tileProvider;
    this.id = id;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TileInstance, comparing through its getters.
    if (o instanceof TileInstance) {
      TileInstance that = (TileInstance) o;
      if (this.tileProvider.equals(that.getTileProvider()) && this.id == that.getId()) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public TileProvider getTileProvider() {
    return this.tileProvider;
  }

  @Override
  public int hashCode() {
    // Same 1000003 mixing as the sibling value types, so equal instances hash alike.
    return ((this.tileProvider.hashCode() ^ 1000003) * 1000003) ^ this.id;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("TileInstance{");
    sb.append("tileProvider=");
    sb.append(this.tileProvider);
    sb.append(", ");
    sb.append("id=");
    sb.append(this.id);
    sb.append("}");
    return sb.toString();
  }
}
