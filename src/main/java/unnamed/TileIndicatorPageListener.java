package unnamed;

import androidx.viewpager.widget.ViewPager;

import com.google.android.clockwork.home.module.tiles.TileIndicatorDrawable;

/** Moves the tile indicator with the pager's scroll position. */
public final class TileIndicatorPageListener extends ViewPager.SimpleOnPageChangeListener {
    private final TileIndicatorDrawable indicatorDrawable;

    public TileIndicatorPageListener(TileIndicatorDrawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Page 2 scrolled 30% of the way gives 2.3.
        indicatorDrawable.setPosition(position + positionOffset);
    }
}
