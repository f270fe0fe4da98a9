/*
 * Tile operator for forAllTiles that asks for an update of each tile whose provider component
 * equals the captured one. It passes the tile's position through, so the jovi tile gets -1.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;

final class TilesController$$Lambda$0 implements TilesController$TileOperator {
    private final TilesController arg$1;
    private final ComponentName arg$2;

    @Override
    public final void apply(int i, TilesController$Tile tile) {
        TilesController controller = this.arg$1;
        ComponentName componentName = this.arg$2;
        if (tile.config.componentName.equals(componentName)) {
            controller.requestUpdate(i);
        }
    }

    TilesController$$Lambda$0(TilesController controller, ComponentName componentName) {
        this.arg$1 = controller;
        this.arg$2 = componentName;
    }
}
