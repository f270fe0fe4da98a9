/*
 * Refreshes the tile indicator's icons whenever the observed data set changes, passing the icon
 * supplier and the pager's current page at that moment.
 */
package unnamed;

import com.google.common.base.Supplier;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;

public final class TileIconsObserver extends DataSetObserver {
    final Supplier iconSource;
    final ViewPager pager;
    final TileIndicatorDrawable indicatorDrawable;

    public TileIconsObserver(final TileIndicatorDrawable indicatorDrawable, final Supplier iconSource, final ViewPager pager) {
        super();
        this.indicatorDrawable = indicatorDrawable;
        this.iconSource = iconSource;
        this.pager = pager;
    }

    @Override
    public final void onChanged() {
        this.indicatorDrawable.updateIcons(this.iconSource, this.pager.getCurrentItem());
    }
}
