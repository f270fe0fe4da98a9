/*
 * Removes the root view from the window manager right after it attaches whenever detachOnAttach
 * was set.
 */
package com.google.android.clockwork.home.hun;

import android.view.View;

final class HeadsUpNotification$3 implements View.OnAttachStateChangeListener {
    private final HeadsUpNotificationWindow controllerListener;

    HeadsUpNotification$3(HeadsUpNotificationWindow headsUpNotificationControllerListener) {
        this.controllerListener = headsUpNotificationControllerListener;
    }

    public final void onViewAttachedToWindow(View v) {
        if (this.controllerListener.detachOnAttach) {
            // Cleared before removal so a later attach of the same view is not removed again.
            this.controllerListener.detachOnAttach = false;
            this.controllerListener.windowManager.removeView(v);
        }
    }

    public final void onViewDetachedFromWindow(View v) {
    }
}
