package com.google.android.libraries.wear.wcs.contract.tiles;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Values cross process boundaries as plain ints inside TileProvider parcels, so existing numbers
 * must keep their meaning.
 */
@IntDef({TileType.TILE_TYPE_REMOTEVIEWS, TileType.TILE_TYPE_PROTOTILES})
@Retention(RetentionPolicy.CLASS)
public @interface TileType {
  /** The tile is represented by a RemoteViews object. */
  int TILE_TYPE_REMOTEVIEWS = 0;

  /** The tile follows the ProtoTiles contract and represents its UI as a layout tree. */
  int TILE_TYPE_PROTOTILES = 1;
}
