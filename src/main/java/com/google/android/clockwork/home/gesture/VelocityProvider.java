package com.google.android.clockwork.home.gesture;

/**
 * Provides the current velocity.
 */
public interface VelocityProvider {
    /**
     * Returns the horizontal velocity.
     */
    float getXVelocity();

    /**
     * Returns the vertical velocity.
     */
    float getYVelocity();
}
