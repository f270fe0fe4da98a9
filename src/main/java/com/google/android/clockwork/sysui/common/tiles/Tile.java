package com.google.android.clockwork.sysui.common.tiles;

import android.content.ComponentName;

/**
 * Holds only the tile's component name.
 */
public final class Tile {

  /** The component name of the tile. */
  public ComponentName componentName;

  @Override
  public String toString() {
    // Not supported.
    throw null;
  }
}
