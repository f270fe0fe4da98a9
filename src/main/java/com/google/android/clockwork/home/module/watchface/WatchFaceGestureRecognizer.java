/*
 * Observes touches over the watch face and forwards wallpaper touch events to it. Every event
 * first passes through a drag recognizer, whose client clears couldBeTap and sends a cancel once a
 * drag begins. When acceptsTaps is set, a down sends a touch and a second pointer rules out a tap.
 * An up sends a tap only if couldBeTap still holds, and a cancel sends a touch cancel. The
 * captured-event callback is empty.
 */
package com.google.android.clockwork.home.module.watchface;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.DragRecognizerClient;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.VelocityProvider;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;

public final class WatchFaceGestureRecognizer implements GestureRecognizer {
    public boolean acceptsTaps = false;
    private final DragRecognizerClient dragClient = new WatchFaceGestureRecognizer$1(this);
    private final DragGestureRecognizer dragRecognizer;
    /**
     * This is reset to true on each down, and cleared by a drag start or by a second pointer.
     */
    public boolean couldBeTap = true;
    public final WatchFaceController watchFaceController;

    public WatchFaceGestureRecognizer(WatchFaceController watchFaceController, int dragSlop) {
        this.watchFaceController = watchFaceController;
        dragRecognizer = new DragGestureRecognizer(dragSlop);
        dragRecognizer.mode = 1;
        // Registering dragClient lets drag starts reach couldBeTap and the watch face controller.
        dragRecognizer.setClient(3, dragClient);
    }

    @Override
    public final int onObservedTouchEvent(View observedArea, MotionEvent ev, VelocityProvider velocityProvider) {
        String action = null;
        // The drag recognizer sees every event even when taps are off, so a drag still sends its
        // cancel.
        dragRecognizer.onTouchEvent(ev, null);
        if (!acceptsTaps) {
            // With taps off, the switch is skipped and 1 is returned instead of 0.
            return 1;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                couldBeTap = true;
                action = "android.wallpaper.touch";
                break;
            case MotionEvent.ACTION_UP:
                if (couldBeTap) {
                    action = "android.wallpaper.tap";
                    break;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                action = "android.wallpaper.touch_cancel";
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                couldBeTap = false;
                break;
        }
        if (action != null) {
            // Coordinates are truncated to int here, while the drag client rounds them.
            watchFaceController.sendWallpaperTouchEvent(action, (int) ev.getX(), (int) ev.getY(), ev.getEventTime());
        }
        return 0;
    }

    @Override
    public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent ev, VelocityProvider velocityProvider) {
    }
}
