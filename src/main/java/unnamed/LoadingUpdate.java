/*
 * Runnable that passes a tile's loading flag to the indicator drawable for that index. When the
 * tile is current, scrolling is idle and the tray is open, it also shows the indicator while
 * loading, or schedules its hide after loading ends.
 */
package unnamed;

public final class LoadingUpdate implements Runnable {
    public final TileViewFactory owner;
    public final int index;
    public final boolean loading;

    public LoadingUpdate(TileViewFactory tileViewFactory, int i, boolean z) {
        this.owner = tileViewFactory;
        this.index = i;
        this.loading = z;
    }

    @Override
    public final void run() {
        TileViewFactory tileViewFactory = owner;
        int i = index;
        boolean z2 = loading;
        // The drawable is updated for every index, whether or not the tile is current.
        tileViewFactory.owner.indicatorDrawable.setLoading(i, z2);
        TilesManager carouselViewController = tileViewFactory.owner;
        // All three conditions must hold; otherwise only the drawable changes.
        if (carouselViewController.currentTile == i && carouselViewController.scrollState == 0 && carouselViewController.tileController.isTrayOpen()) {
            if (z2) {
                tileViewFactory.owner.showIndicator(false);
                return;
            }
            // Once loading finishes, the indicator hides after 2000 ms.
            tileViewFactory.owner.scheduleHide(2000L);
        }
    }
}
