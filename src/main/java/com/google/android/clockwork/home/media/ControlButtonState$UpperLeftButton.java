/*
 * Possible contents of the upper left media button.
 */
package com.google.android.clockwork.home.media;

enum ControlButtonState$UpperLeftButton {
    NONE, PREVIOUS, CUSTOM_ZERO, THUMBS_UP_UNSELECTED, THUMBS_UP_SELECTED;
}
