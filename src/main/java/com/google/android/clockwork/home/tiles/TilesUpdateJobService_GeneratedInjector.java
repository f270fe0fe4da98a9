/*
 * Hilt entry point that injects fields into a TilesUpdateJobService instance.
 */
package com.google.android.clockwork.home.tiles;

public interface TilesUpdateJobService_GeneratedInjector {
  void injectTilesUpdateJobService(TilesUpdateJobService tilesUpdateJobService);
}
