/*
 * Draws a page indicator for a pager of tiles, with one mark per page. The current page is shown
 * as its icon, which shrinks as the pager moves off it, and marks fade with distance from the
 * position. Subclasses set the arrangement through two hooks: draw calls
 * transformToInitialPosition once, then transformBetweenPaginationMarks after every page.
 * attachToPager hooks a pager's page and adapter changes to this drawable, and updateIcons and
 * setPosition supply pages and position. While the page at the current position is loading, its
 * icon pulses with an opacity driven by a keyframe animator whose frames are scheduled from draw.
 */
package com.google.android.clockwork.home.module.tiles;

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

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.Clock;
import unnamed.TileStyle;
import unnamed.KeyframeAnimator;
import unnamed.KeyframeAnimatorBuilder;
import unnamed.KeyframeAnimatorCallback;
import unnamed.TileIndicatorDataSetObserver;
import unnamed.TileIndicatorPageListener;
import unnamed.TilePagerAdapter;

/** Abstract class that handles drawing a TileIndicator of a given style. */
public abstract class TileIndicatorDrawable extends Drawable {

    private static final int MIN_ICON_SIZE_PX = 2;

    private static final float FADE_RATE = 0.3f;
    private static final float FADE_START_DISTANCE = 1.6f;
    /**
     * One entry per adapter page, in page order. The entry is null where the tile has no icon, so
     * indices stay aligned with pages.
     */
    private final List iconDrawables = new ArrayList<>();
    /**
     * Indices of pages whose tiles are loading; the animator runs while this set is non-empty.
     */
    private final ArraySet loadingIndices = new ArraySet<>();
    private final RectF workingBounds = new RectF();
    private final Rect iconRect = new Rect();

    /**
     * Pager position in pages, fractional while swiping. Subclasses read it to place the first
     * mark.
     */
    protected float position;

    private final float iconSize;
    private final TileStyle indicatorStyle;
    private final float markSize;
    private final float markPadding;
    private final Paint linePaint;
    private final Interpolator iconInterpolator = new DecelerateInterpolator();
    private final KeyframeAnimator loadingAnimator;

    private int alpha = 0xFF;
    private float loadingOpacity = 1f;
    private PagerAdapter observedAdapter;
    private TileIndicatorDataSetObserver dataSetObserver;

    public TileIndicatorDrawable(Resources resources,
            Clock clock, TileStyle indicatorStyle, float iconSize) {
        this.iconSize = iconSize;
        this.indicatorStyle = indicatorStyle;
        markSize = resources.getDimension(indicatorStyle.backgroundRes);

        linePaint = new Paint();
        linePaint.setColor(resources.getColor(indicatorStyle.colorRes, null));
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(resources.getDimension(2131165765));

        // Adding half the size difference puts mark centres at the same distance from the middle
        // as icon centres, which draw offsets by radius - markPadding - markSize / 2.
        markPadding = resources.getDimension(2131165762)
                + (iconSize - markSize) / 2f;

        KeyframeAnimatorBuilder loadingAnimatorBuilder = new KeyframeAnimatorBuilder();
        loadingAnimatorBuilder.clock = clock;
        // Opacity keyframes: 1 down to 0.15 over 667 ms, back to 1 over 333 ms, then held at 1 for
        // 1000 ms.
        loadingAnimatorBuilder.values = new float[] { 1.0f, 0.15f, 1.0f, 1.0f };
        loadingAnimatorBuilder.durations = new long[] { 667, 333, 1000 };
        loadingAnimatorBuilder.callback = loadingOpacity -> {
            this.loadingOpacity = loadingOpacity;
            if (isVisible()) {
                invalidateSelf();
            }
        };
        // Checks the builder's settings. With the settings above, four values for three durations,
        // all checks pass and the return leaves loadingAnimator assigned.
        long[] durations = loadingAnimatorBuilder.durations;
        if (durations != null) {
            int durationCount = durations.length;
            if (durationCount != 0) {
                float[] values = loadingAnimatorBuilder.values;
                if (values == null) {
                    throw new IllegalStateException("Values must be specified when more than one duration has been given");
                }
                if (values.length - durationCount != 1) {
                    throw new IllegalStateException("Number of values specified must be one greater than the number of durations.");
                }
                Clock animatorClock = loadingAnimatorBuilder.clock;
                if (animatorClock == null) {
                    throw new IllegalStateException("Clock must be provided.");
                }
                KeyframeAnimatorCallback callback = loadingAnimatorBuilder.callback;
                if (callback == null) {
                    throw new IllegalStateException("Callback must be provided.");
                }
                loadingAnimator = new KeyframeAnimator(values, durations, animatorClock, callback);
                return;
            }
        }
        throw new IllegalStateException("At least one duration must be specified.");
    }

    private void addIcon(Drawable icon) {
        if (icon != null) {
            // This actually makes a clone of the given drawable so we can happily mess with it
            icon = icon.getConstantState().newDrawable().mutate();
            iconDrawables.add(icon);
        } else {
            iconDrawables.add(null);
        }
        invalidateSelf();
    }

    public void attachToPager(ViewPager pager) {
        pager.addOnPageChangeListener(new TileIndicatorPageListener(this));
        // Moves the data-set observer when the pager's adapter changes. The old adapter is
        // unregistered only if it is the one being observed.
        ViewPager.OnAdapterChangeListener adapterChangeListener = (changedPager, oldAdapter, newAdapter) -> {
            if (oldAdapter != null && oldAdapter == observedAdapter) {
                oldAdapter.unregisterDataSetObserver(dataSetObserver);
                observedAdapter = null;
            }
            if (newAdapter != null) {
                registerToDataSetChanges(changedPager, newAdapter);
            }
        };
        pager.addOnAdapterChangeListener(adapterChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            registerToDataSetChanges(pager, adapter);
            // A pager whose adapter is not a TilePagerAdapter throws ClassCastException on this
            // cast.
            updateIcons((TilePagerAdapter) pager.getAdapter(), pager.getCurrentItem());
        }
    }

    @Override public void draw(Canvas canvas) {
        workingBounds.set(getBounds());

        // Transform for pagination marks.
        float radius = workingBounds.width() / 2f;

        canvas.save();
        // Both offsets use half the width, which puts the origin at the centre when the bounds are
        // square.
        canvas.translate(workingBounds.left + radius,
                workingBounds.top + radius);

        transformToInitialPosition(canvas);

        int segment = 0;
        for (int ii = 0; ii < iconDrawables.size(); ii++) {
            float distance = Math.abs(position - ii);

            // Icon drawables are always centered at the position marker.
            if (ii == Math.round(position) && iconDrawables.get(ii) != null) {
                // Size is the DecelerateInterpolator of 1 - 2 * distance. At position 2.3 the
                // input is 0.4, giving 1 - 0.6 * 0.6 = 0.64 of iconSize. At distance 0.5 the input
                // is 0, so the icon is clamped to 2 px.
                int newIconSize = Math.max(MIN_ICON_SIZE_PX,
                        (int) (iconSize * iconInterpolator.getInterpolation(
                                1 - 2 * distance)));
                iconRect.set(0, 0, newIconSize, newIconSize);
                iconRect.offset(-newIconSize / 2, -newIconSize / 2);

                iconRect.offset(0, (int) -(radius - markPadding - markSize / 2f));

                Drawable icon = (Drawable) iconDrawables.get(ii);
                icon.setAlpha(0xFF);
                icon.setBounds(iconRect);
                // A loading page's icon multiplies the drawable alpha by the animator's opacity.
                if (loadingIndices.contains(ii)) {
                    icon.setAlpha((int) (alpha * loadingOpacity));
                } else {
                    icon.setAlpha(alpha);
                }
                icon.draw(canvas);

            } else {
                // Also reached for the current page when it has no icon. Marks within 1.6 pages
                // keep full alpha; beyond that, alpha falls by 0.3 per page. Distance 3 with alpha
                // 255 gives (1 - 0.42) * 255 = 147, and marks vanish past about 4.9 pages.
                int newAlpha = (int) ((1
                        - Math.max(0, (distance + -FADE_START_DISTANCE) * FADE_RATE)) * alpha);
                if (newAlpha > 0) {
                    linePaint.setAlpha(newAlpha);
                    float markTop = -(radius - markPadding);
                    // The first style draws line marks, the second one dots.
                    int ordinal = indicatorStyle.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw null;
                        }
                        float markRadius = markSize / 2f;
                        canvas.drawCircle(0f, markTop + markRadius, markRadius, linePaint);
                    } else {
                        canvas.drawLine(0f, markTop, 0f, markTop + markSize, linePaint);
                    }
                }
            }
            // Runs after every page, icon or mark, so the spacing stays even.
            transformBetweenPaginationMarks(canvas);
        }
        canvas.restore();
        // Frames are posted only from here, so the pulse advances only while the page at the
        // current position is loading and redraws keep coming.
        if (isCurrentTileLoading()) {
            if (loadingAnimator.startTime != -1L) {
                long delay = loadingAnimator.frameDelayMillis;
                float[] values = loadingAnimator.values;
                int segmentIndex = loadingAnimator.segmentIndex;
                // While the value does not change, wait for the end of the current segment.
                if (values[segmentIndex] == values[segmentIndex + 1]) {
                    // segment starts at 0 and walks the cycle to the time one frame ahead. With
                    // durations 667, 333 and 1000 and 1200 ms elapsed, it subtracts 667 and 333
                    // and lands in segment 2 with 200 ms gone. If that is the current segment, the
                    // post waits 800 ms more.
                    long elapsed = (loadingAnimator.clock.now() + loadingAnimator.frameDelayMillis
                            - loadingAnimator.startTime) % loadingAnimator.totalDuration;
                    while (true) {
                        long[] durations = loadingAnimator.durations;
                        if (segment >= durations.length) {
                            break;
                        }
                        long duration = durations[segment];
                        if (elapsed >= duration) {
                            elapsed -= duration;
                            segment++;
                            continue;
                        }
                        if (loadingAnimator.segmentIndex == segment) {
                            delay += duration - elapsed;
                        }
                        break;
                    }
                }
                loadingAnimator.handler.postDelayed(loadingAnimator.frameRunnable, delay);
            }
        }
    }

    public boolean isCurrentTileLoading() {
        // Rounds to the nearest page, so position 2.5 checks page 3.
        return loadingIndices.contains(Math.round(position));
    }

    public abstract void transformBetweenPaginationMarks(Canvas canvas);

    public abstract void transformToInitialPosition(Canvas canvas);

    private void registerToDataSetChanges(ViewPager pager, PagerAdapter adapter) {
        // observedAdapter records which adapter holds this observer, so the adapter-change
        // listener can unregister it.
        dataSetObserver = new TileIndicatorDataSetObserver(this, adapter, pager);
        adapter.registerDataSetObserver(dataSetObserver);
        observedAdapter = adapter;
    }

    public void setLoading(int position, boolean isLoading) {
        if (isLoading) {
            // Only the first loading page starts the animator, and only if startTime is -1, which
            // marks it stopped. Adding an index already present changes nothing.
            boolean starting = loadingIndices.isEmpty();
            loadingIndices.add(position);
            if (starting) {
                if (loadingAnimator.startTime == -1L) {
                    loadingAnimator.startTime = loadingAnimator.clock.now();
                    loadingAnimator.segmentIndex = -1;
                    loadingAnimator.runFrame();
                }
            }
        } else {
            loadingIndices.remove(position);
            // Once no page is loading, pending frames are cancelled and startTime is reset to mark
            // the animator stopped. The redraw then shows icons at plain alpha. Removing an absent
            // index also reaches this when the set is empty.
            if (loadingIndices.isEmpty()) {
                loadingAnimator.handler.removeCallbacks(loadingAnimator.frameRunnable);
                loadingAnimator.startTime = -1L;
                invalidateSelf();
            }
        }
    }

    public final void setPosition(float position) {
        this.position = position;
        invalidateSelf();
    }

    public final void updateIcons(TilePagerAdapter adapter, int currentPosition) {
        // Rebuilds the icon list from the adapter, then snaps the position to the whole page
        // currentPosition.
        iconDrawables.clear();
        for (int ii = 0; ii < adapter.getCount(); ii++) {
            addIcon(adapter.getTileAt(ii).icon);
        }
        setPosition(currentPosition);
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Only stored; it applies to marks and icons from the next draw.
        this.alpha = alpha;
    }

    @Override public void setColorFilter(ColorFilter colorFilter) {

    }
}
