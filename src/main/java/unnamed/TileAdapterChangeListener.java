package unnamed;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.sysui.mainui.module.tiles.TileIndicatorDrawable;
import com.google.common.base.Supplier;

/**
 * Tells the tile indicator when its pager gets a new adapter, so it subscribes to that adapter's
 * data set changes with the same icon supplier.
 */
public final class TileAdapterChangeListener implements ViewPager.OnAdapterChangeListener {
    final TileIndicatorDrawable indicatorDrawable;
    final Supplier iconProvider;

    public TileAdapterChangeListener(TileIndicatorDrawable indicatorDrawable, Supplier iconProvider) {
        this.indicatorDrawable = indicatorDrawable;
        this.iconProvider = iconProvider;
    }

    @Override
    public final void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        this.indicatorDrawable.onAdapterChanged(this.iconProvider, pager, oldAdapter, newAdapter);
    }
}
