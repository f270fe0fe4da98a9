/*
 * Writes the pivot X and Y captured at construction back onto the icon when the animation ends.
 */
package com.google.android.clockwork.home2.module.stream;

import android.animation.Animator;
import android.support.wearable.view.SimpleAnimatorListener;
import android.view.View;

/** Restores the icon's pivot when the animation ends. */
final class HideClockAnimation$3 extends SimpleAnimatorListener {
        public final View icon;
        /**
         * Pivot coordinates to restore, in the icon's own pixel space.
         */
        public final float iconPivotX;
        public final float iconPivotY;

        HideClockAnimation$3(View icon, float px, float py) {
            this.icon = icon;
            iconPivotX = px;
            iconPivotY = py;
        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // A null icon is allowed; the stored pivots are then unused.
            if (icon != null) {
                icon.setPivotX(iconPivotX);
                icon.setPivotY(iconPivotY);
            }
        }
    }
