/*
 * After tiles load, enables the page button only if the selected index is in range and that entry
 * has a component.
 */
package unnamed;

import java.util.List;

public final class PageTilesCallback implements TilesListener {
    public final PageChangeListener owner;
    public final int index;

    public PageTilesCallback(PageChangeListener owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onTilesLoaded(List tiles) {
        PageChangeListener owner1 = this.owner;
        TileCarouselController controller = owner1.owner;
        // The bounds check handles an index past the list end, e.g. index 4 with 3 entries
        // disables the button.
        controller.setButtonEnabled(controller.pageButton, this.index < tiles.size() && ((TileListEntry) tiles.get(this.index)).component != null);
    }
}
