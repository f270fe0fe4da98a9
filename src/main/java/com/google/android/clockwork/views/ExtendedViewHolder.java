/*
 * Scales a list item up when it becomes the central item and back down when it leaves the center.
 * It uses two 150 ms ObjectAnimators on the item view's scalingAnimatorValue property. The
 * constructor reads the min and max values from the view and puts it at the min. On each proximity
 * change the opposite animator is cancelled, and the new one starts from the view's current
 * proximity value, so an interrupted scale carries on from where it stopped. A view that does not
 * implement ExtendedOnCenterProximityListener gets no animators, and the callback does nothing for
 * it.
 */
package com.google.android.clockwork.views;

import android.animation.ObjectAnimator;
import android.support.wearable.view.WearableListView;
import android.view.View;

import com.google.android.clockwork.home.media.browser.MediaItemView;

/**
 * View holder whose item view may implement {@link ExtendedOnCenterProximityListener}
 * to be scaled as it moves to or away from the center.
 */
public final class ExtendedViewHolder extends WearableListView.ViewHolder {
    /**
     * These are captured once here; the non-animated branches read the listener's current min and
     * max instead.
     */
    private float minValue;
    private float maxValue;
    private ObjectAnimator scalingUpAnimator;
    private ObjectAnimator scalingDownAnimator;

    public ExtendedViewHolder(View view) {
        super(view);
        if (view instanceof ExtendedOnCenterProximityListener) {
            ExtendedOnCenterProximityListener listener = (ExtendedOnCenterProximityListener) view;
            minValue = listener.getProximityMinValue();
            listener.setScalingAnimatorValue(minValue);
            maxValue = listener.getProximityMaxValue();
            // The property name maps to setScalingAnimatorValue on the listener. Its start value
            // is replaced by setFloatValues before each run.
            scalingUpAnimator = ObjectAnimator.ofFloat(listener, "scalingAnimatorValue",
                    new float[]{minValue, maxValue});
            scalingUpAnimator.setDuration(150);
            scalingDownAnimator = ObjectAnimator.ofFloat(listener, "scalingAnimatorValue",
                    new float[]{maxValue, minValue});
            scalingDownAnimator.setDuration(150);
        }
    }

    /**
     * This delegates to the View constructor, so scaling only happens if the MediaItemView
     * implements the listener interface.
     */
    public ExtendedViewHolder(MediaItemView mediaItemView) {
        this((View) mediaItemView);
    }

    @Override
    public final void onCenterProximity(boolean isCentralItem, boolean animate) {
        // This guard also keeps the code away from the animators, which are null for other views.
        if (itemView instanceof ExtendedOnCenterProximityListener) {
            ExtendedOnCenterProximityListener listener =
                    (ExtendedOnCenterProximityListener) itemView;
            if (!isCentralItem) {
                scalingUpAnimator.cancel();
                if (animate) {
                    // An animator that is already running is left alone rather than restarted, so
                    // repeated callbacks do not jerk the scale.
                    if (!scalingDownAnimator.isRunning()) {
                        float currentValue = listener.getCurrentProximityValue();
                        // For example, with min 0.5 and a current value of 0.8 after an
                        // interrupted scale-up, this animates from 0.8 to 0.5 over the full 150
                        // ms.
                        scalingDownAnimator.setFloatValues(currentValue, minValue);
                        scalingDownAnimator.start();
                    }
                } else {
                    scalingDownAnimator.cancel();
                    listener.setScalingAnimatorValue(listener.getProximityMinValue());
                }
            } else if (animate) {
                scalingDownAnimator.cancel();
                if (!scalingUpAnimator.isRunning()) {
                    float currentValue = listener.getCurrentProximityValue();
                    scalingUpAnimator.setFloatValues(currentValue, maxValue);
                    scalingUpAnimator.start();
                }
            } else {
                scalingUpAnimator.cancel();
                scalingDownAnimator.cancel();
                listener.setScalingAnimatorValue(listener.getProximityMaxValue());
            }
            // The superclass callback is only reached for views that implement the listener
            // interface.
            super.onCenterProximity(isCentralItem, animate);
        }
    }
}
