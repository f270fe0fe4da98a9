package com.google.android.clockwork.home.tiles;

import java.util.List;

/**
 * Describes a service that discovers and returns services that provide tile data. This may be
 * anything from scanning the package manager for services that support a particular intent, to
 * just returning a single default service.
 */
public interface TileServicesSupplier {

  /** Discovers and returns a list of tile provider services. */
  List<TilesController$Tile> getProviderServices();

  /** Returns the Jovi tile. */
  TilesController$Tile getJoviTile();
}
