/*
 * Watches a pager adapter for data changes. On each change it passes the adapter and the pager's
 * current page to the indicator drawable so the drawable can rebuild its icons.
 */
package unnamed;

import android.database.DataSetObserver;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.home.module.tiles.TileIndicatorDrawable;

/** Rebuilds the tile indicator's icons whenever the pager's tiles change. */
public final class TileIndicatorDataSetObserver extends DataSetObserver {
    private final TileIndicatorDrawable indicatorDrawable;
    private final PagerAdapter adapter;
    private final ViewPager pager;

    public TileIndicatorDataSetObserver(TileIndicatorDrawable indicatorDrawable,
            PagerAdapter adapter, ViewPager pager) {
        this.indicatorDrawable = indicatorDrawable;
        this.adapter = adapter;
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        // The adapter must be a TilePagerAdapter, or this cast throws ClassCastException. The
        // current item is read when each change arrives, not stored, so it matches the pager's
        // page at that moment.
        indicatorDrawable.updateIcons((TilePagerAdapter) adapter, pager.getCurrentItem());
    }
}
