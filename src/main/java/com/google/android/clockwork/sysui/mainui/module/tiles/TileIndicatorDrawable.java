/*
 * Draws one mark per tile page on a canvas centered in the bounds. The page nearest position draws
 * its icon in place of its mark, and that icon pulses while its page is loading. attachToPager
 * wires page-change and adapter-change listeners. If the pager already has an adapter, it also
 * registers a data-set observer and loads the icons. updateIcons replaces the icon list and resets
 * position, and setPosition redraws. Subclasses supply the two canvas transforms that place the
 * first mark and step between marks. setLoading starts or stops the shared TileDrawer, and draw
 * posts its next update only while the current page is loading.
 */
package com.google.android.clockwork.sysui.mainui.module.tiles;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.ArraySet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;
import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import unnamed.ElapsedTimes;
import com.google.common.base.Supplier;
import unnamed.IndicatorPageListener;
import unnamed.TileAdapterChangeListener;
import androidx.viewpager.widget.PagerAdapter;
import unnamed.TileDrawer;
import unnamed.TileIconsObserver;
import unnamed.TileStyle;

/** Handles drawing the tile pagination marks and the tile icons within the slots (if available). */
public abstract class TileIndicatorDrawable extends Drawable {
  /**
   * Marks more than 1.6 pages from position lose 30% of their alpha per extra page. For example,
   * distance 3.6 gives fade 0.6, so alpha 255 drops to 102.
   */
  private static final float FADE_RATE = 0.3f;
  private static final float FADE_START_DISTANCE = 1.6f;
  /**
   * Lower bound for the icon's edge, so an icon whose interpolation reaches 0 still gets a 2 px
   * square.
   */
  private static final int MIN_ICON_SIZE_PX = 2;

  private final List<Drawable> iconDrawables;
  private final TileDrawer loadingAnimator;
  /**
   * Page indices whose tiles are loading; their icons are drawn at alpha times loadingOpacity.
   */
  private final ArraySet<Integer> loadingIndices;
  private final RectF workingBounds;
  private final Rect iconRect;
  private final float iconSize;
  private final Interpolator iconInterpolator;
  private final Paint linePaint;
  private final TileStyle indicatorStyle;
  private final float markPadding;
  private final float markSize;
  private int alpha = 255;
  private float loadingOpacity = 1.0f;
  private PagerAdapter observedAdapter;
  private TileIconsObserver tileIconsObserver;
  /**
   * Fractional page position; page i is drawn at distance |position - i| from it.
   */
  protected float position;

  public TileIndicatorDrawable(
      Resources res, ElapsedTimes clock, TileStyle indicatorStyle, float iconSize) {
    iconDrawables = new ArrayList<>();
    loadingIndices = new ArraySet<>();
    workingBounds = new RectF();
    iconRect = new Rect();
    iconInterpolator = new DecelerateInterpolator();
    this.iconSize = iconSize;
    this.indicatorStyle = indicatorStyle;
    markSize = res.getDimension(indicatorStyle.backgroundRes); 
    linePaint = new Paint();
    linePaint.setColor(res.getColor(indicatorStyle.colorRes, null));
    linePaint.setAntiAlias(true);
    linePaint.setStrokeWidth(res.getDimension(2131165851));
    // The margin plus half the gap between icon and mark size puts the mark's center on the same
    // line as an icon's center.
    markPadding = res.getDimension(2131165848) + ((iconSize - markSize) / 2f);

    // Four opacity values with three step durations; draw treats step i as running from
    // opacities[i] to opacities[i+1].
    float[] opacites = {1.0f, 0.15f, 1.0f, 1.0f};
    long[] durations = {667L, 333L, 1000L};
    MultiTargetHolder kickStart = new MultiTargetHolder(this);
    
    if (clock == null) {
      throw new IllegalStateException("Clock must be provided.");
    }
    loadingAnimator =
        new TileDrawer(opacites, durations, clock, kickStart);

  }

  public void attachToPager(ViewPager pager, Supplier iconProvider) {
    pager.addOnPageChangeListener(new IndicatorPageListener(this));
    TileAdapterChangeListener tileStore =
        new TileAdapterChangeListener(this, iconProvider);
    pager.addOnAdapterChangeListener(tileStore);
    // An adapter set before attaching is handled here; later adapters arrive through the
    // adapter-change listener.
    PagerAdapter findThis = (PagerAdapter) pager.getAdapter();
    if (findThis != null) {
      registerToDataSetChanges(pager, iconProvider, findThis);
      updateIcons(iconProvider, pager.getCurrentItem());
    }
  }

  @Override
  public void draw(Canvas canvas) {
    // Only the bounds' width is used, for both the center offset and the radius, so the bounds are
    // treated as a square. For example, bounds 200 px wide at left 0, top 10 are centered at (100,
    // 110).
    workingBounds.set(getBounds());

    float cornerPosition = workingBounds.width() / 2;
    float verticalCenter = workingBounds.left + cornerPosition;
    float horizontalCenter = workingBounds.top + cornerPosition;
    canvas.save();
    canvas.translate(verticalCenter, horizontalCenter);
    transformToInitialPosition(canvas);
    for (int index = 0; index < iconDrawables.size(); ++index) {
      float rate = Math.abs(position - index);
      // Only the page nearest position gets an icon, and only if its slot is not null. For
      // example, at position 2.3 with iconSize 40, icon 2 has distance 0.3. The interpolator input
      // is 0.4, the decelerated output is 0.64, and the icon is 25 px.
      if (index == Math.round(position) && iconDrawables.get(index) != null) {
        float interpolatedValue = iconInterpolator.getInterpolation(1.0f - (2.0f * rate));
        int iconSize = Math.max(MIN_ICON_SIZE_PX, (((int) (interpolatedValue * this.iconSize))));
        iconRect.set(0, 0, iconSize, iconSize);
          
        // Centers the square on the origin, then lifts it onto the marks' center line.
        iconRect.offset(-iconSize / 2, -iconSize / 2);
        iconRect.offset(0, (int)-(cornerPosition - markPadding - markSize / 2.0f));
          
        Drawable target = iconDrawables.get(index);
        target.setAlpha(255);
        target.setBounds(iconRect);
        int i;
        if (loadingIndices.contains(index)) {
          i = (int)(alpha * loadingOpacity);
        } else {
          i = alpha;
        }
        target.setAlpha(i);
        target.draw(canvas);
      } else {
        // Every other page, and the nearest page when it has no icon, draws a mark faded by its
        // distance.
        float fade = Math.max(0.0f, ((rate - FADE_START_DISTANCE)) * FADE_RATE);
        int alpha = (int) ((this.alpha * ((1.0f - fade))));
        if (alpha > 0) {
          linePaint.setAlpha(alpha);
          TileStyle indicatorStyle = this.indicatorStyle;
          
          float offset = -(cornerPosition - markPadding);
          Paint linePaint = this.linePaint;
          
          float markSize = this.markSize;
          // Style ordinal 0 draws a line markSize long starting at offset; ordinal 1 draws a
          // circle with diameter markSize over the same span.
          switch (indicatorStyle.ordinal()) {
            case 0:
              canvas.drawLine(0.0f, offset, 0.0f, (offset + markSize), linePaint);
              break;
            case 1:
              float radius = markSize / 2.0f;
              canvas.drawCircle(0.0f, (offset + radius), radius, linePaint);
              break;
            default:
              throw null;
          }
        }
      }

      // Runs after every page, whether it drew an icon, a mark or nothing, so the slots stay
      // evenly spaced.
      transformBetweenPaginationMarks(canvas);
    }
    canvas.restore();
    
    // While the current page is loading and the animator runs (startTime is not -1), the next
    // update is posted after the animator's delay. If the active step keeps opacity constant, the
    // wait is extended to that step's end.
    if (isCurrentTileLoading()) {
      TileDrawer animator = loadingAnimator;
      if (animator.startTime != -1L) {
        long interval = animator.delay;
        float[] hopStyles = animator.opacities;
        int target = animator.index;
        if (hopStyles[target] == hopStyles[target + 1]) {
          long elapsedTime = animator.clock.getUpdatedAt();
          long distanceCovered =
              (elapsedTime + animator.delay - animator.startTime) % animator.totalDuration;
          // For example, with distanceCovered 1200 and active step 2: 1200 minus 667 minus 333
          // leaves 200 into the 1000 step, so the interval becomes the delay plus 800.
          int i = 0;

          // Extend the delay until the end of the current step when it is the active one.
          while (true) {
            long[] stepValues = animator.durations;
            
            long arrayLength = stepValues.length;
          
            // Three matches the number of durations given in the constructor.
            if (i >= 3) {
              break;
            }
            
            long total = stepValues[i];
            if (distanceCovered < total) {
              if (animator.index == i) {
                interval += total - distanceCovered;
              }
              break;
            }

            distanceCovered -= total;
            ++i;
          }
        }
        animator.handler.postDelayed(animator.updateRunnable, interval);
        return;

      }
    }
  }

  /**
   * The animator starts only when the first index is added and it is not already running. Removing
   * the last index cancels the pending update, marks the animator stopped with -1, and redraws so
   * no icon keeps the loading opacity.
   */
  public void setLoading(int index, boolean isLoading) {
    if (isLoading) {
      boolean wasEmpty = loadingIndices.isEmpty();
      loadingIndices.add(index);

      if (wasEmpty) {
        TileDrawer loadingAnimator1 = this.loadingAnimator;
        if (loadingAnimator1.startTime == -1L) {
          loadingAnimator1.startTime = loadingAnimator1.clock.getUpdatedAt();
          loadingAnimator1.index = -1;
          loadingAnimator1.start();
        }
      }
    } else {
      loadingIndices.remove(index);
      if (loadingIndices.isEmpty()) {
        TileDrawer loadingAnimator2 = loadingAnimator;
        loadingAnimator2.handler.removeCallbacks(loadingAnimator2.updateRunnable);
        loadingAnimator2.startTime = -1L;
        invalidateSelf();
      }
    }
  }

  /**
   * Keeps the adapter and its observer together so onAdapterChanged can unregister exactly that
   * pair.
   */
  private void registerToDataSetChanges(
      ViewPager pager, Supplier iconProvider, PagerAdapter adapter) {
    TileIconsObserver observer = new TileIconsObserver(this, iconProvider, pager);
    adapter.registerDataSetObserver(observer);
    observedAdapter = adapter;
    tileIconsObserver = observer;
  }

  public final void setPosition(float position) {
    this.position = position;
    invalidateSelf();
  }

  /**
   * Replaces every icon with the supplier's list, then sets position to the integer page, which
   * also redraws.
   */
  public final void updateIcons(Supplier tileIconsProvider, int currentTilePosition) {
    iconDrawables.clear();
    iconDrawables.addAll((Collection) tileIconsProvider.get());
    setPosition(currentTilePosition);
  }

  @Override
  public int getAlpha() {
    return alpha;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Rounds position to the nearest page, so 2.5 counts as page 3.
   */
  public boolean isCurrentTileLoading() {
    return loadingIndices.contains(Math.round(position));
  }

  public void onAdapterChanged(
      Supplier tileIconsProvider,
      ViewPager pager,
      PagerAdapter oldAdapter,
      PagerAdapter newAdapter) {
    // Unregisters only when the old adapter is the one being observed. The new adapter is
    // registered either way.
    if (oldAdapter != null && oldAdapter == observedAdapter && tileIconsObserver != null) {
      oldAdapter.unregisterDataSetObserver(tileIconsObserver);
      observedAdapter = null;
      tileIconsObserver = null;
    }
    if (newAdapter != null) {
      registerToDataSetChanges(pager, tileIconsProvider, newAdapter);
    }
  }

  /**
   * Stores the pulse opacity used for loading icons, and redraws only while the drawable is
   * visible.
   */
  public void onLoadingOpacityChanged(float opacity) {
    loadingOpacity = opacity;
    if (isVisible()) {
      invalidateSelf();
    }
  }

  /**
   * Does not invalidate, so a new alpha shows only on the next draw.
   */
  @Override
  public void setAlpha(int alpha) {
    this.alpha = alpha;
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {}

  /**
   * Applied after each page to move the origin to the next slot.
   */
  public abstract void transformBetweenPaginationMarks(Canvas canvas);

  /**
   * Applied once before page 0, with the origin at the bounds' center, to place page 0 relative to
   * position.
   */
  public abstract void transformToInitialPosition(Canvas canvas);
}
