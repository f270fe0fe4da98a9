package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.common.util.concurrent.ListenableFuture;


/** Provides remote control of a tileprovider. */
public interface RemoteTileClient {

  /** Sends update request to this tile. */
  ListenableFuture update();

  /** Signifies that the tile should be displayed. */
  ListenableFuture setFocus();

  /** Signifies that the tile should be hidden. */
  ListenableFuture setBlur();
}
