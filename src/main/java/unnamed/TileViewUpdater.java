/*
 * Tile-list listener with two behaviours chosen by kind: 0 shows or hides the page button, and any
 * other value opens settings for the current page's tile.
 */
package unnamed;

import android.view.View;
import java.util.List;


public final class TileViewUpdater implements TilesListener {
    private final int kind;
    public final TileCarouselController view;

    public TileViewUpdater(TileCarouselController view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onTilesLoaded(List tiles) {
        switch (kind) {
            case 0:
                TileCarouselController view1 = this.view;
                // The button is visible when any entry matches ItemPredicate.test19, and gone
                // otherwise.
                if (tiles.stream().anyMatch(ItemPredicate.test19)) {
                    view1.pageButton.setVisibility(View.VISIBLE);
                } else {
                    view1.pageButton.setVisibility(View.GONE);
                }
                break;
            default:
                TileCarouselController view2 = this.view;
                int currentItem = view2.pager.getCurrentItem();
                // Pages beyond the loaded list launch nothing.
                if (currentItem < tiles.size()) {
                    view2.settingsLauncher.handle(new android.content.Intent().setComponent(((TileListEntry) tiles.get(currentItem)).component));
                }
                break;
        }
    }
}
