/*
 * Scrolls a stream layout toward where the finger went down. It animates an integer from zero to a
 * target distance and scrolls by each frame's change. A touch-down while the layout reports
 * position -1 arms the snap and sets the target, and later downward moves push the target further.
 * The first downward scroll while armed disarms the snap and starts the animation. Lifting or
 * cancelling the touch disarms it and cancels the animation, and the animation's end also disarms
 * it.
 */
package com.google.android.clockwork.home.module.stream;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

final class SnapToFingerAnimator extends ValueAnimator {
    /**
     * Last animated value already applied as scroll. It is reset to 0 at start, so the first frame
     * scrolls by its full value.
     */
    public int lastValue;
    public boolean readyForSnap;
    public float fingerPosition;

    public SnapToFingerAnimator(final StreamLayout layout, final float bottomOffset) {
        setDuration(400L);
        addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                SnapToFingerAnimator.this.readyForSnap = false;
            }

            @Override
            public final void onAnimationStart(Animator animation) {
                SnapToFingerAnimator.this.lastValue = 0;
            }
        });
        addUpdateListener(new AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator animation) {
                Integer animatedValue = (Integer) animation.getAnimatedValue();
                // Values 0, 30 and 75 scroll by 30 and then by 45. The total reached equals the
                // target once the final frame is applied.
                int delta = animatedValue.intValue() - SnapToFingerAnimator.this.lastValue;
                SnapToFingerAnimator.this.lastValue = animatedValue.intValue();
                layout.scrollBy(0, delta);
            }
        });
        layout.setOnTouchListener(new View.OnTouchListener() {
            @Override // android.view.View.OnTouchListener
            public final boolean onTouch(View view, MotionEvent event) {
                // The snap is armed only when the layout reports position
                // -1.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN && layout.getPosition() == -1.0f) {
                    updateFingerPosition(layout, event, bottomOffset);
                    readyForSnap = true;
                }
                // The target only follows the finger while it moves
                // further down.
                if (event.getActionMasked() == MotionEvent.ACTION_MOVE && readyForSnap
                        && event.getY() > fingerPosition) {
                    updateFingerPosition(layout, event, bottomOffset);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                    readyForSnap = false;
                    cancel();
                    // Every path returns false, leaving the event unconsumed so the layout still
                    // handles the touch itself.
                    return false;
                }
                return false;
            }
        });
        layout.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override // android.support.v7.widget.RecyclerView.OnScrollListener
            public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The flag is cleared before start. As a result, the scroll events caused by the
                // animation's own scrollBy calls cannot start it again.
                if (SnapToFingerAnimator.this.readyForSnap && dy > 0) {
                    SnapToFingerAnimator.this.readyForSnap = false;
                    start();
                }
            }
        });
    }

    final void updateFingerPosition(StreamLayout layout, MotionEvent event, float bottomOffset) {
        this.fingerPosition = event.getY();
        // Target equals the layout height minus the finger Y minus bottomOffset, truncated to an
        // int. For height 400, finger at 100 and offset 50, the target is 250.
        setIntValues(0, (int) ((layout.getHeight() - this.fingerPosition) - bottomOffset));
    }
}
