/*
 * Int constants for the tray's position: fully open, partially open or fully retracted.
 */
package com.google.android.clockwork.home.module.jovi;

final class TrayState {
    public static final int FULLY_OPEN_ = 1;
    public static final int PARTIALLY_OPEN_ = 2;
    public static final int FULLY_RETRACTED_ = 3;
    private static final int[] VALUES = {1, 2, 3};
}
