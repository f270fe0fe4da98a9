package com.google.android.clockwork.views;

import android.support.wearable.view.WearableListView;

/**
 * Interface to extend the OnCenterProximityListener allowing the passing of extra data to
 * calculate scale based on proximity.
 */
public interface ExtendedOnCenterProximityListener extends WearableListView.OnCenterProximityListener {
    /**
     * Used to set the animator value that is set on a per-view basis but in order to be animated
     * from the ViewHolder requires that it be in the view itself.
     */
    void setScalingAnimatorValue(float value);

    /**
     * Returns the min value for the scaling animator animations.
     */
    float getProximityMinValue();

    /**
     * Returns the max value for the scaling animator animations.
     */
    float getProximityMaxValue();

    /**
     * Returns the current value from proximity events and NOT the value from the animator
     * animations themselves
     */
    float getCurrentProximityValue();
}
