package com.google.android.clockwork.home.module.tiles;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.home.tiles.TileContentsHandle;
import com.google.android.wearable.app.R;

/**
 * The page indicator at the bottom of the tile pager.
 */
public final class TilePageIndicator {

  /** Scale of an icon that isn't highlighted at all. */
  private static final float MIN_SCALE = 0.6666666F;
  /** Extra scale added to an icon when it is fully highlighted. */
  private static final float SCALE_RANGE = 0.33333334F;

  private final int iconSize;
  public final ViewGroup container;

  public TilePageIndicator(final ViewGroup container) {
    this.container = container;
    this.iconSize = container.getResources().getDimensionPixelSize(
        R.dimen.page_indicator_icon_size);
  }

  /**
   * Rebuilds one icon view per adapter page. Call it again whenever the tile count or order
   * changes. A page with no handle or no icon still gets an empty view, so icon indexes stay
   * aligned with page positions.
   */
  public final void updateIcons(final TilePagerAdapter adapter, final int position) {
    container.removeAllViews();
    for (int i = 0; i < adapter.getCount(); ++i) {
      ImageView imageView = new ImageView(container.getContext());

      final TileContentsHandle handle =
          adapter.tilesController.getHandle(i, adapter.tilesUi);
      final Drawable icon = (handle != null ? handle.getTileIcon() : null);
      if (icon != null) {
        imageView.setImageDrawable(icon);
      }

      container.addView(imageView, iconSize, iconSize);
    }

    // Update the position once the new icons have been laid out.
    container.post(new Runnable() {
      @Override
      public void run() {
        updatePosition(position, 0);
      }
    });

    // Hide the indicator when there is at most one tile.
    container.setVisibility(adapter.getCount() <= 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * @param position An int indicating the first visible child of the pager
   * @param positionOffsetPixels An int indicating how many pixels into the next page we are on.
   */
  /*package*/ void updatePosition(final int position, final int positionOffsetPixels) {
    // Fractional page position, assuming each page is one display width. For example, page 2 with
    // 90 of 360 pixels scrolled gives 2.25.
    final float totalPosition = position
        + positionOffsetPixels / (float) container.getResources().getDisplayMetrics().widthPixels;

    // Shift the page indicator so that it's centered underneath the currently visible tiles
    container.setTranslationX(container.getWidth()/2 - (
        iconSize/2 + iconSize*totalPosition));

    // Start with no icons highlighted.
    for (int i = 0; i < container.getChildCount(); i++) {
      container.getChildAt(i).setScaleX(MIN_SCALE);
      container.getChildAt(i).setScaleY(MIN_SCALE);
    }

    // Highlight position icon.
    final float unitPosition = totalPosition - position;
    // The current page's icon shrinks from 1.0 toward MIN_SCALE as the next page scrolls in. At a
    // fraction of 0.25 it is 0.6667 + 0.75 * 0.3333 = 0.9167.
    final float unselectedOpacity =
        MIN_SCALE
        + (1 - unitPosition) * SCALE_RANGE;
    // The icon at position is skipped when updateIcons has not created it; the icon at
    // position + 1 is required while scrolling. getChildAt returns null for a missing icon.
    final View currentIcon = container.getChildAt(position);
    if (currentIcon != null) {
      currentIcon.setScaleX(unselectedOpacity);
      currentIcon.setScaleY(unselectedOpacity);
    }

    // If second tile is partially in view, then positionOffsetPixels will be greater
    // than 0, and we'll highlight the icon for the second tile a little bit too.
    if (positionOffsetPixels > 0) {
      // The next icon grows by the same fraction, so the two scales always sum to 2 * MIN_SCALE +
      // SCALE_RANGE.
      final float selectedLength = MIN_SCALE
          + unitPosition * SCALE_RANGE;
      container.getChildAt(position + 1).setScaleX(selectedLength);
      container.getChildAt(position + 1).setScaleY(selectedLength);
    }
  }
}
