/*
 * Receives the tap, long press and icon-animation-end events that RadialLayoutButtonUi passes to
 * each registered listener.
 */
package com.google.android.clockwork.home.module.quicksettings.button;

public interface RadialLayoutButtonUi$Listener {
    void onClick();

    void onIconAnimationComplete();

    boolean onLongClick();
}
