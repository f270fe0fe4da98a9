/*
 * Callback run for each tile with its position, -1 for the jovi tile.
 */
package com.google.android.clockwork.home.tiles;

public interface TilesController$TileOperator {
    void apply(int i, TilesController$Tile tile);
}
