/*
 * Connects tile pages to their TilesManager. It creates TileContainerLayout views in the owner's
 * context with two TilesManagerHolder callbacks, and moves the owner's pager to a given page.
 */
package unnamed;

import android.view.ViewGroup;

public final class TileViewFactory implements TileViewHost {
    public final TilesManager owner;

    public TileViewFactory(final TilesManager owner) {
        this.owner = owner;
    }

    @Override
    public final ViewGroup createTileView() {
        return new TileContainerLayout(this.owner.context, new TilesManagerHolder(this.owner), new TilesManagerHolder(this.owner));
    }

    @Override
    public final void showPage(final int n) {
        // The owner's pager moves without the smooth scroll.
        this.owner.viewPager.setCurrentItem(n, false);
    }
}
