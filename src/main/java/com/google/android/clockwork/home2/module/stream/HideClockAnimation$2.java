/*
 * Fades an icon view by applying each animation frame's Float value as its alpha through
 * DrawUtil.setAcceleratedAlpha.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.clockwork.home.view.DrawUtil;

/** Applies the animated alpha value to the icon view. */
final class HideClockAnimation$2 implements ValueAnimator.AnimatorUpdateListener {
        public final View icon;

        HideClockAnimation$2(View icon) {
            this.icon = icon;
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            // The cast requires a float-valued animator.
            DrawUtil.setAcceleratedAlpha(icon, (Float) animation.getAnimatedValue());
        }
    }
