/*
 * Tile operator that asks again for data for each tile past its outdated time; -1 means the tile
 * has no expiry.
 */
package com.google.android.clockwork.home.tiles;

public final class TilesController$$Lambda$3 implements TilesController$TileOperator {
    private final TilesController arg$1;

    @Override
    public final void apply(int i, TilesController$Tile tile) {
        TilesController controller = this.arg$1;
        long currentTimeMs = controller.clock.getCurrentTimeMs();
        if (tile.outdatedTimeMs != -1 && currentTimeMs > tile.outdatedTimeMs) {
            // Resend only when an update arrived after the last request, or when that request is
            // over ten minutes old. A request at minute 0 with no answer is skipped at minute 5
            // and resent at minute 11.
            if (tile.lastUpdateMs > tile.lastUpdateRequestMs || currentTimeMs - tile.lastUpdateRequestMs > TilesController.MINIMUM_RETRY_UPDATE_OUTDATED_MILLISECONDS) {
                controller.sendUpdateRequest(i);
            }
        }
    }

    public TilesController$$Lambda$3(TilesController controller) {
        this.arg$1 = controller;
    }
}
