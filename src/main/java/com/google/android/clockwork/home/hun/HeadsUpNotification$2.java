/*
 * Lets the user drag the heads-up view vertically and decides on release whether to snap it back
 * or dismiss it. A down event stops any running show or hide animation and records the starting
 * translation. Each move adds the finger's delta to posY and shifts the view, never above its
 * resting translation of 0. A touch outside the window fades it out. The listener always returns
 * false, so the view still receives each event itself.
 */
package com.google.android.clockwork.home.hun;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

final class HeadsUpNotification$2 implements View.OnTouchListener {
    private final HeadsUpNotificationWindow controllerListener;

    private boolean dragged;
    private float lastTouchY;
    private float posY;
    private float startY;
    private int touchSlop;

    HeadsUpNotification$2(HeadsUpNotificationWindow headsUpNotificationControllerListener) {
        this.controllerListener = headsUpNotificationControllerListener;
    }

    @SuppressLint({"ClickableViewAccessibility"})
    public final boolean onTouch(View v, MotionEvent event) {
        // Computed before the switch from the previous event's posY, so on UP it reflects the last
        // MOVE; a negative value means the view ended below where the gesture started.
        float distY = this.startY - this.posY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Cancelling runs onAnimationCancel, which clears both flags and restores the
                // touch listener if a hide was underway.
                if (this.controllerListener.appearing || this.controllerListener.ending) {
                    this.controllerListener.animator.cancel();
                }
                this.startY = this.controllerListener.view.getTranslationY();
                this.posY = this.startY;
                this.dragged = false;
                this.lastTouchY = event.getY();
                this.touchSlop = ViewConfiguration.get(this.controllerListener.context).getScaledTouchSlop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Anything other than a drag past the slop that ends lower than it started replays
                // the icon appear animation over 250 ms, for example a tap or an upward drag.
                if (!this.dragged || !(distY < 0.0f)) {
                    this.controllerListener.runIconAppearAnimator(250);
                    break;
                } else if (!this.controllerListener.interactiveHunEnabled) {
                    // Dragged downwards: slide out and fade away.
                    this.controllerListener.animator.cancel();
                    this.controllerListener.ending = true;
                    this.controllerListener.animator.setDuration(500).alpha(0.0f).setStartDelay(0);
                    // The view also slides down by fabHeight while fading, and ending makes the
                    // animator's end callback remove the window.
                    this.controllerListener.animator.translationY((float) this.controllerListener.fabHeight);
                    this.controllerListener.animator.start();
                    break;
                }
                // In interactive mode a downward drag neither snaps back nor dismisses; the view
                // keeps its dragged translation.
                break;
            case MotionEvent.ACTION_MOVE:
                this.posY += event.getY() - this.lastTouchY;
                // posY keeps the unclamped total, so with startY 0, moving up 10 px then down 4 px
                // leaves posY at -6 while the view stays at 0.
                this.controllerListener.view.setTranslationY(Math.max(0.0f, this.posY));
                this.controllerListener.view.invalidate();
                this.lastTouchY = event.getY();
                // Once the movement exceeds the touch slop, dragged stays true for the rest of the
                // gesture, even if the finger comes back.
                boolean nowDragged = this.dragged || Math.abs(this.startY - this.posY) > ((float) this.touchSlop);
                this.dragged = nowDragged;
                break;
            case MotionEvent.ACTION_OUTSIDE:
                // Fades out in place, without the downward slide used for a drag dismissal.
                if (!this.controllerListener.interactiveHunEnabled) {
                    this.controllerListener.animator.cancel();
                    this.controllerListener.ending = true;
                    this.controllerListener.animator.setDuration(500).alpha(0.0f).setStartDelay(0);
                    this.controllerListener.animator.start();
                    break;
                }
                break;
        }
        return false;
    }
}
