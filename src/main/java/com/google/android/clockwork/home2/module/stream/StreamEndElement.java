/*
 * Builds the footer that closes the notification stream and carries its clear-all control. A tap
 * fades the clear-all text and plays the icon animation together. When the icon animation ends,
 * the listener is asked to clear everything, and 450 ms later the control is restored unless
 * mStreamEmpty is set by then. mCentered is the only state the stream layout drives here; the
 * other StreamElement hooks do nothing, and the element reports no peek height.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.android.wearable.app.R;

public final class StreamEndElement implements StreamElement {
    /**
     * Runs the text fade from alpha 1 to 0 and is reused on every tap. It is never reversed, so
     * the text comes back only through the delayed restore.
     */
    public final ValueAnimator mFadeAnimator;
    public final View mRootView;
    public final AnimatedVectorDrawable mClearAllIconDrawable;
    public final View mClearAllText;
    public final TextView mNoNotifications;
    public final View mClearAll;
    public boolean mCentered;
    /**
     * Read only by the delayed restore and never written here, so it stays false unless set from
     * outside; when it is true, the faded control is left hidden after a clear.
     */
    public boolean mStreamEmpty;

    public StreamEndElement(
            final Context context,
            final ViewGroup rootView,
            final StreamAdapter.Listener listener) {
        mRootView = LayoutInflater.from(context).inflate(R.layout.w2_stream_end, rootView, false);

        mClearAll = mRootView.findViewById(R.id.clear_all);
        mNoNotifications = (TextView) mRootView.findViewById(R.id.no_notifications);
        mClearAllText = mRootView.findViewById(R.id.clear_all_text);
        ImageView clearAllIcon = (ImageView) mRootView.findViewById(R.id.clear_all_icon);
        // The layout's clear-all icon must hold an AnimatedVectorDrawable, since the cast fails
        // otherwise and the click handling drives that drawable's start, reset and callbacks.
        mClearAllIconDrawable = (AnimatedVectorDrawable) clearAllIcon.getDrawable();

        mFadeAnimator = new ValueAnimator();
        mFadeAnimator.setFloatValues(1f, 0f);
        mFadeAnimator.setInterpolator(new FastOutSlowInInterpolator());
        mFadeAnimator.setDuration(333);
        mFadeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                // Alpha goes on the text alone; the icon changes only through its own vector
                // animation.
                DrawUtil.setAcceleratedAlpha(mClearAllText, (Float) animation.getAnimatedValue());
            }
        });

        mClearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClearAllIconDrawable.registerAnimationCallback(new Animatable2.AnimationCallback() {
                    @Override
                    public void onAnimationEnd(final Drawable drawable) {
                        listener.clearAll();
                        // Removing the callback once it fires keeps each tap to one clearAll call;
                        // otherwise callbacks registered on earlier taps would fire again on the
                        // next icon run.
                        mClearAllIconDrawable.unregisterAnimationCallback(this);
                        // Restore the clear-all control after a short delay unless the stream is now empty
                        mRootView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!mStreamEmpty) {
                                    DrawUtil.setAcceleratedAlpha(mClearAllText, 1f);
                                    mClearAllIconDrawable.reset();
                                }
                            }
                        }, 450);
                    }
                });
                // Both start in the same frame, so the text fades over 333 ms while the icon
                // plays; clearAll waits for the icon's end, not the fade's.
                mFadeAnimator.start();
                mClearAllIconDrawable.start();
            }
        });
    }

    @Override
    public View getView() {
        return mRootView;
    }

    @Override
    public void setStreamItem(final StreamItem item) {
        // do nothing
    }

    @Override
    public int getPeekHeight() {
        return 0;
    }

    @Override
    public void setAmbientMode(final boolean inAmbientMode, final boolean animationDisabled) {
        // do nothing
    }

    @Override
    public void recycle() {
        // do nothing
    }

    @Override
    public void setCentered(
            final boolean centered,
            final boolean peekingOnly) {
        mCentered = centered;
    }

    @Override
    public boolean isCentered() {
        return mCentered;
    }

    @Override
    public void setExpansion(
            final float expansion,
            final float expansionLimitMinimum,
            final float expansionLimitMaximum,
            final boolean allowEnter,
            final boolean allowExit) {
        // do nothing
    }

    @Override
    public void onTimeTick() {
        // do nothing
    }

    @Override
    public void detached() {
        // do nothing
    }
}
