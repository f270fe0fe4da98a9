/*
 * Mutable builder for TileInstance. The provider counts as set once it is non-null, and the id by
 * bit 1 of set$0. build returns the value only when both are present and otherwise throws
 * IllegalStateException naming each missing one.
 */
package com.google.android.libraries.wear.wcs.contract.tiles;

final class AutoValue_TileInstance_Builder extends TileInstance.Builder {
  private int id;
  /**
   * Bit 1 marks that setId ran, so an id of 0 still counts as set.
   */
  private byte set$0;
  private TileProvider tileProvider;

  public AutoValue_TileInstance_Builder() {
  }

  @Override
  public TileInstance build() {
    // set$0 is 1 only after setId, since no other bit is ever set here.
    if (this.set$0 == 1) {
      TileProvider tileProvider = this.tileProvider;
      if (tileProvider != null) {
        return new AutoValue_TileInstance(tileProvider, this.id);
      }
    }
    // Example: calling only setTileProvider yields "Missing required properties: id".
    StringBuilder sb = new StringBuilder();
    if (this.tileProvider == null) {
      sb.append(" tileProvider");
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
  public TileInstance.Builder setId(int id) {
    this.id = id;
    this.set$0 = (byte) (this.set$0 | 1);
    return this;
  }

  @Override
  public TileInstance.Builder setTileProvider(TileProvider tileProvider) {
    // Null is rejected here, so build's null check only catches a provider that was never set.
    if (tileProvider != null) {
      this.tileProvider = tileProvider;
      return this;
    }
    throw new NullPointerException("Null tileProvider");
  }
}
