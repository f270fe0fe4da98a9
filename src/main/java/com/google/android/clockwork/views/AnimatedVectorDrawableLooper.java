/*
 * Replays an AnimatedVectorDrawable on a Handler until it is stopped or a run count is used up.
 * start() runs or posts startAnimation, which shows the host view and starts the drawable. The
 * drawable's end callback posts a reset, lets each listener set its glow looper's delay, then runs
 * startAnimation again after repeatDelayMs. stop() sets the stop flag, drops pending starts and
 * hides the view. The stop, times and isResetting fields are shared by the runnables posted to the
 * handler.
 */
package com.google.android.clockwork.views;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.home.hintoverlay.CardinalHintLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A utility for repeatedly running an AnimatedVectorDrawable after a given delay
 * indefinitely or for a certain number of times.
 */
public final class AnimatedVectorDrawableLooper extends Animatable2.AnimationCallback {
    /**
     * A negative count means no limit, because startAnimation only decrements a positive count.
     * With times = 2, the first run leaves 1, the second leaves 0 and starts the fade, and any
     * later call returns early.
     */
    public int times = -1;

    public final View hostView;
    public final Handler handler;
    public final Runnable startAnimation = new Runnable() {
        @Override
        public final void run() {
            // This check also ends repeats that were already posted before stop() or before the
            // count ran out.
            if (stop || times == 0) {
                return;
            }
            hostView.setVisibility(View.VISIBLE);
            stop = false;
            if (times > 0) {
                times--;
                if (times == 0) {
                    // The fade runs alongside the last animation: 600 ms, with no start delay.
                    hostView.animate().alpha(0f).setStartDelay(0).setDuration(600).withLayer();
                }
            }
            drawable.start();
        }
    };
    public boolean stop;
    public long repeatDelayMs;
    /**
     * This is a raw list, so each element must be a CardinalHintLoopListener, or the cast in the
     * reset runnable throws ClassCastException.
     */
    public List listeners = new ArrayList<>();
    public long startDelayMs;
    public AnimatedVectorDrawable drawable;
    public boolean isResetting;

    public AnimatedVectorDrawableLooper(ImageView hostView,
                                        Handler handler) {
        // The ImageView's drawable must be an AnimatedVectorDrawable, or this cast throws; a null
        // drawable passes and only skips registering the callback.
        this(hostView, handler, (AnimatedVectorDrawable) hostView.getDrawable());
    }

    public AnimatedVectorDrawableLooper(View hostView,
                                        Handler handler,
                                        AnimatedVectorDrawable drawable) {
        this.hostView = hostView;
        this.handler = handler;
        this.drawable = drawable;
        if (this.drawable != null) {
            this.drawable.registerAnimationCallback(this);
        }
    }

    public final void setDrawable(AnimatedVectorDrawable drawable) {
        if (this.drawable != null) {
            this.drawable.unregisterAnimationCallback(this);
        }
        this.drawable = drawable;
        // Unlike the constructor, there is no null check here, so a null drawable throws when the
        // callback is registered.
        this.drawable.registerAnimationCallback(this);
    }

    public final void start() {
        stop = false;
        // Posting during a layout pass moves the visibility change out of that pass; a non-zero
        // start delay always goes through the handler.
        if (hostView.isInLayout() || startDelayMs != 0) {
            handler.postDelayed(startAnimation, startDelayMs);
        } else {
            startAnimation.run();
        }
    }

    public final void stop() {
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                hostView.setVisibility(View.GONE);
            }
        };
        // The flag makes any end callback or pending reset hide the view instead of repeating.
        stop = true;
        handler.removeCallbacks(startAnimation);
        // This follows the same rule as start(): hide now unless a layout pass is running.
        if (hostView.isInLayout()) {
            handler.post(runnable);
        } else {
            runnable.run();
        }
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        // isResetting keeps at most one reset posted, so further end callbacks that arrive before
        // it runs are ignored.
        if (!isResetting) {
            isResetting = true;
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    // This uses the field, not the callback argument, so it resets whichever
                    // drawable setDrawable installed last.
                    AnimatedVectorDrawableLooper.this.drawable.reset();
                    isResetting = false;
                    if (!stop) {
                        for (Iterator it = listeners.iterator(); it.hasNext();) {
                            CardinalHintLoopListener listener = (CardinalHintLoopListener) it.next();
                            CardinalHintLayout cardinalHintLayout = listener.cardinalHintLayout;
                            // If the layout changes direction, its glow looper waits 2000 ms
                            // before the next repeat, or 0 ms when numLoops is 0; otherwise the
                            // glow looper repeats at once.
                            if (cardinalHintLayout.changeDirection()) {
                                cardinalHintLayout.glowLooper.repeatDelayMs =
                                        cardinalHintLayout.numLoops == 0 ? 0 : 2000;
                            } else {
                                cardinalHintLayout.glowLooper.repeatDelayMs = 0;
                            }
                        }
                        // A zero delay runs startAnimation directly, so that repeat still counts
                        // against times.
                        if (repeatDelayMs != 0) {
                            handler.postDelayed(startAnimation, repeatDelayMs);
                        } else {
                            startAnimation.run();
                        }
                    } else {
                        hostView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
