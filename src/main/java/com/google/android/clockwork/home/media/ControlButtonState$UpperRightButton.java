/*
 * Int constants for the upper right button state, numbered 1 to 6. VALUES lists them in that same
 * numeric order.
 */
package com.google.android.clockwork.home.media;

final class ControlButtonState$UpperRightButton {
    public static final int CUSTOM_ONE_ = 4;
    public static final int CUSTOM_ZERO_ = 3;
    public static final int NEXT_ = 2;
    public static final int NONE_3 = 1;
    public static final int THUMBS_DOWN_SELECTED_ = 6;
    public static final int THUMBS_DOWN_UNSELECTED_ = 5;
    private static final int[] VALUES;

    static {
        VALUES = new int[]{NONE_3, NEXT_, CUSTOM_ZERO_, CUSTOM_ONE_, THUMBS_DOWN_UNSELECTED_, THUMBS_DOWN_SELECTED_};
    }
}
