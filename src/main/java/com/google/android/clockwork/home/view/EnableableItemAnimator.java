package com.google.android.clockwork.home.view;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

/**
 * A {@code DefaultItemAnimator} that can be enabled or disabled.
 *
 * <p>Note that when disabled, the {@code animate*} methods will return {@code false} and dispatch
 * the finished event immediately.
 */
public final class EnableableItemAnimator extends DefaultItemAnimator {

    /**
     * A boolean that indicates whether or not we should animate as usual. If false, we will not
     * perform any animation/related work.
     */
    public boolean enabled;

    /**
     * enabled is read on each call, so changing it leaves animations already queued untouched.
     */
    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        final boolean returnValue;
        if (enabled) {
            returnValue = super.animateRemove(holder);
        } else {
            // Finished is dispatched even when skipping, so RecyclerView can release the holder.
            // Returning false means no pending animation needs running.
            dispatchAnimationFinished(holder);
            returnValue = false;
        }
        return returnValue;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        final boolean returnValue;

        if (enabled) {
            returnValue = super.animateAdd(holder);
        } else {
            dispatchAnimationFinished(holder);
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        final boolean returnValue;

        if (enabled) {
            returnValue = super.animateMove(holder, fromX, fromY, toX, toY);
        } else {
            dispatchAnimationFinished(holder);
            returnValue = false;
        }

        return returnValue;
    }

    @Override
    public boolean animateChange(
            RecyclerView.ViewHolder oldHolder,
            RecyclerView.ViewHolder newHolder,
            int fromLeft,
            int fromTop,
            int toLeft,
            int toTop) {
        final boolean returnValue;

        // Either holder may be null. They can be the same holder, so it is finished only once.
        if (!enabled) {
            // Immediately dispatch the finished event - no need to animate anything.
            if (oldHolder != null) {
                dispatchAnimationFinished(oldHolder);
            }
            if (newHolder != null && newHolder != oldHolder) {
                dispatchAnimationFinished(newHolder);
            }
            returnValue = false;
        } else {
            returnValue =
                    super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop);
        }

        return returnValue;
    }
}
