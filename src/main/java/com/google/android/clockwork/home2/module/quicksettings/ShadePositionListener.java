package com.google.android.clockwork.home2.module.quicksettings;

/**
 * Listener for when the shade changes position w.r.t. the screen.
 */
public interface ShadePositionListener {
    /**
     * Called when the shade is fully open.
     */
    void onShadeFullyOpen();

    /**
     * Called when the shade is partially open (between 0.0 and 1.0).
     * @param openAmount A percentage of how far the shade is open, between 0.0 and 1.0. 1.0 means
     * fully extended, and 0.0 means not open at all.
     */
    void onShadePartiallyOpen(float openAmount);

    /**
     * Called when the shade is not open at all.
     */
    void onShadeFullyRetracted();
}
