/*
 * Adapts a horizontally scrolling RecyclerView to FavoritesList. Scroll is read and set as a
 * horizontal pixel offset, and scaling applies to the whole view. A ready flag holds at most one
 * pending runnable, which runs when the list becomes ready.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.support.v7.widget.RecyclerView;

import com.google.common.base.Preconditions;

final class RecyclerViewFavoritesList implements FavoritesList {
    private Runnable onReadyRunnable;
    /**
     * Starts ready, so runnables run at once until setReady(false) is called.
     */
    private boolean ready = true;
    private final RecyclerView recyclerView;

    RecyclerViewFavoritesList(RecyclerView recyclerView) {
        this.recyclerView = (RecyclerView) Preconditions.checkNotNull(recyclerView);
    }

    @Override
    public final int getScrollPosition() {
        return this.recyclerView.computeHorizontalScrollOffset();
    }

    @Override
    public final int getMaxScroll() {
        return this.recyclerView.computeHorizontalScrollRange();
    }

    @Override
    public final void setScrollPosition(int targetPosition) {
        // scrollBy takes a delta, so the target is turned into an offset from the current
        // position: at offset 100, a target of 250 scrolls by 150.
        this.recyclerView.scrollBy(targetPosition - this.recyclerView.computeHorizontalScrollOffset(), 0);
    }

    @Override
    public final float getScale() {
        // Only the X scale is read; setScale keeps X and Y equal.
        return this.recyclerView.getScaleX();
    }

    @Override
    public final void setScale(float scale) {
        this.recyclerView.setScaleX(scale);
        this.recyclerView.setScaleY(scale);
    }

    @Override
    public final boolean isReady() {
        return this.ready;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
        // The pending runnable runs once and is then cleared; setting ready to false leaves it in
        // place.
        if (this.ready && this.onReadyRunnable != null) {
            this.onReadyRunnable.run();
            this.onReadyRunnable = null;
        }
    }

    @Override
    public final void setOnNextReadyRunnable(Runnable runnable) {
        Preconditions.checkNotNull(runnable);
        if (this.ready) {
            runnable.run();
        } else {
            // Only one runnable is kept, so a second call before the list is ready replaces the
            // first.
            this.onReadyRunnable = runnable;
        }
    }
}
