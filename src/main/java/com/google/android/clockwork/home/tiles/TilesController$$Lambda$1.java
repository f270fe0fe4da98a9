/*
 * Tile operator for forAllTiles that narrows the match to one tile instance. A tile is sent to
 * requestUpdate only when both its provider component and its config id equal the captured values.
 */
package com.google.android.clockwork.home.tiles;

import android.content.ComponentName;

final class TilesController$$Lambda$1 implements TilesController$TileOperator {
    private final TilesController arg$1;
    private final ComponentName arg$2;
    private final int arg$3;

    @Override
    public final void apply(int i, TilesController$Tile tile) {
        TilesController controller = this.arg$1;
        ComponentName componentName = this.arg$2;
        int i2 = this.arg$3;
        if (tile.config.componentName.equals(componentName) && tile.config.id == i2) {
            controller.requestUpdate(i);
        }
    }

    TilesController$$Lambda$1(TilesController controller, ComponentName componentName, int i) {
        this.arg$1 = controller;
        this.arg$2 = componentName;
        this.arg$3 = i;
    }
}
