/*
 * Fades the clock view by applying each animation frame's Float value as its alpha through
 * DrawUtil.setAcceleratedAlpha.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.clockwork.home.view.DrawUtil;

/** Applies the animated alpha value to the clock view. */
final class HideClockAnimation$1 implements ValueAnimator.AnimatorUpdateListener {
        public final View clockView;

        HideClockAnimation$1(View clockView) {
            this.clockView = clockView;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            // The cast requires an animator that produces Float values.
            DrawUtil.setAcceleratedAlpha(clockView, (Float) animation.getAnimatedValue());
        }
    }
