package com.google.android.clockwork.home.gesture;

import android.util.Pools;
import android.view.VelocityTracker;

/**
 * The velocity of the current gesture, shared by all recognizers that observe it. The velocity is
 * computed again only after new movements were added. Instances are pooled between gestures.
 */
public final class SharedVelocityTracker implements VelocityProvider {
    public static final Pools.SimplePool<SharedVelocityTracker> pool =
            new Pools.SimplePool<>(4);

    /** Set when movements were added since the velocity was last computed. */
    public boolean dirty;
    public VelocityTracker velocityTracker;

    private void computeIfDirty() {
        if (dirty) {
            // Pixels per second.
            velocityTracker.computeCurrentVelocity(1000);
            dirty = false;
        }
    }

    @Override
    public float getXVelocity() {
        computeIfDirty();
        return velocityTracker.getXVelocity();
    }

    @Override
    public float getYVelocity() {
        computeIfDirty();
        return velocityTracker.getYVelocity();
    }
}
