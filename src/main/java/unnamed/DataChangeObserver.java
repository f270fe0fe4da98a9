/*
 * Reacts to adapter data changes: it moves the pager to a newly appended tile, stores the new
 * count, re-runs the page-selected logic and restores scale and expansion.
 */
package unnamed;

import android.database.DataSetObserver;

final class DataChangeObserver extends DataSetObserver {
    final TileCarouselController owner;

    public DataChangeObserver(TileCarouselController owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        int count = owner.getTileCount();
        TileCarouselController controller = this.owner;
        int previousCount = controller.selectedIndex;
        // A single tile was appended: move to it
        if (count == previousCount + 1) {
            controller.pager.setCurrentItem(previousCount);
            TileCarouselController current = this.owner;
            if (current.settingsVisible) {
                current.setForegroundEnabled(true);
            }
        }

        TileCarouselController updated = this.owner;
        updated.selectedIndex = count;
        updated.pageChangeListener.onPageSelected(updated.pager.getCurrentItem());
        owner.applyScale(0.54F, true);
        owner.setExpanded(true);
    }
}
