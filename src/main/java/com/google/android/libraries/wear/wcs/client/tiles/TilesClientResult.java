/*
 * Status codes for tiles client calls; convertApiResult maps any non-zero code to UNKNOWN_ERROR.
 */
package com.google.android.libraries.wear.wcs.client.tiles;

public @interface TilesClientResult {
  int SUCCESS = 0;
  int UNKNOWN_ERROR = -1;
  int UNKNOWN_LISTENER = 2;
}
