/*
 * Drives the heads-up window's show and hide lifecycle from its view animator's callbacks. It
 * reads the appearing and ending flags, which are set before an animation starts, and clears them.
 * Starting a hide detaches touch handling. When an appear finishes, an automatic fade is scheduled
 * unless the notification is interactive. When a hide finishes, the root view is removed from the
 * window manager. A cancel restores touch handling and clears both flags.
 */
package com.google.android.clockwork.home.hun;

import android.animation.Animator;

final class HeadsUpNotification$1 implements Animator.AnimatorListener {
    private final HeadsUpNotificationWindow controllerListener;

    HeadsUpNotification$1(HeadsUpNotificationWindow headsUpNotificationControllerListener) {
        this.controllerListener = headsUpNotificationControllerListener;
    }

    public final void onAnimationStart(Animator animator) {
        // Only a hide animation detaches the touch listener; onAnimationCancel puts it back if
        // that hide is interrupted.
        if (this.controllerListener.ending) {
            this.controllerListener.view.setOnTouchListener(null);
        }
    }

    public final void onAnimationEnd(Animator animator) {
        if (!this.controllerListener.appearing) {
            if (this.controllerListener.ending) {
                // Removal is skipped when the root view is no longer attached.
                if (this.controllerListener.rootView.isAttachedToWindow()) {
                    try {
                        this.controllerListener.windowManager.removeView(this.controllerListener.rootView);
                    } catch (IllegalArgumentException e) {
                        // The view is no longer attached to the window manager.
                    }
                }
                this.controllerListener.ending = false;
            }
        } else {
            // Fade out automatically after appearing unless the HUN is interactive.
            if (!this.controllerListener.interactiveHunEnabled) {
                this.controllerListener.animator.cancel();
                this.controllerListener.ending = true;
                // Reuses the same animator for a 500 ms fade to alpha 0 after a 2000 ms delay.
                // Because ending is now set, the end of this fade takes the removal branch above.
                this.controllerListener.animator.setDuration(500).alpha(0.0f).setStartDelay(2000);
                this.controllerListener.animator.start();
            }
            // Cleared after the fade starts so that the fade's own end is handled as a hide, not
            // as another appear.
            this.controllerListener.appearing = false;
        }
    }

    public final void onAnimationCancel(Animator animator) {
        if (this.controllerListener.ending) {
            this.controllerListener.view.setOnTouchListener(this.controllerListener.viewTouchListener);
        }
        // After a cancel, the window counts as neither showing nor hiding until the next animation
        // sets a flag again.
        this.controllerListener.appearing = false;
        this.controllerListener.ending = false;
    }

    public final void onAnimationRepeat(Animator animator) {
    }
}
