/*
 * Keeps the tile indicator drawable in step with the pager by passing it a fractional page
 * position on every scroll callback.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;

public final class IndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    final TileIndicatorDrawable indicatorDrawable;

    public IndicatorPageListener(final TileIndicatorDrawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    @Override
    public final void onPageScrolled(final int n, final float n2, final int offsetPixels) {
        // Adding the offset gives the fractional page, so page 2 scrolled a quarter of the way
        // toward page 3 becomes 2.25.
        this.indicatorDrawable.setPosition(n + n2);
    }
}
