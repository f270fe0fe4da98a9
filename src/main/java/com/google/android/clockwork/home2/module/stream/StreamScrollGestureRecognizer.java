/*
 * Lets the stream react to a touch gesture only once a horizontal-independent drag is confirmed.
 * Each down event goes straight to the stream, while later events are copied into mQueuedEvents.
 * Every event is also fed to a DragGestureRecognizer. When that recognizer reports a validated
 * drag, the queued copies are replayed into the stream in arrival order and recycled. The return
 * code depends on the down result and the recognizer state, and all of this work happens in
 * onObservedTouchEvent.
 */
package com.google.android.clockwork.home2.module.stream;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.gesture.VelocityProvider;

import java.util.ArrayList;
import java.util.List;

/** GestureRecognizer for a StreamLayout's scrolling gesture. */
public final class StreamScrollGestureRecognizer implements GestureRecognizer {
    public final DraggableStream mStream;
    public final DragGestureRecognizer mDragRecognizer;
    /**
     * Holds copies of the non-down events not yet replayed; cleared on each down, then
     * replayed into the stream and cleared once the drag is validated.
     */
    public final List mQueuedEvents = new ArrayList();

    public StreamScrollGestureRecognizer(DraggableStream stream, int touchSlop) {
        this.mStream = stream;
        this.mDragRecognizer = new DragGestureRecognizer(touchSlop);
        // The recognizer's own velocity tracking is turned off, but the caller's velocityTracker
        // is still passed to it on every event.
        this.mDragRecognizer.trackVelocity = false;
        this.mDragRecognizer.setClient(1, new SimpleDragClient());
    }

    /**
     * Captured events get no handling, so the stream receives events only from
     * onObservedTouchEvent.
     */
    @Override
    public final void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
            MotionEvent event, VelocityProvider velocityTracker) {
    }

    @Override
    public final int onObservedTouchEvent(
      View target, MotionEvent event, VelocityProvider velocityTracker) {
        int result;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A down starts a new gesture, so copies left over from an earlier gesture are dropped
            // rather than replayed.
            mQueuedEvents.clear();
            if (mStream.onGestureRecognizerTouchEvent(event)) {
                result = 3;
            } else {
                result = 1;
            }
        } else {
            // A copy is stored because the caller may reuse the original event after this returns;
            // the copy is recycled once it is replayed.
            mQueuedEvents.add(MotionEvent.obtain(event));
            result = 1;
        }
        // The drag recognizer runs after queueing, so the event that validates the drag is already
        // in the queue and reaches the stream in the replay.
        mDragRecognizer.onTouchEvent(event, velocityTracker);
        switch (mDragRecognizer.getValidatedDrag()) {
            case 0:
                // Only a 1 becomes 0 here, so a 3 from a down that the stream accepted is kept.
                if (result == 1) {
                    result = 0;
                }
                break;
            case 1:
                // Replay the events queued since the down event once the drag is validated.
                for (MotionEvent e : (List<MotionEvent>) mQueuedEvents) {
                    mStream.onGestureRecognizerTouchEvent(e);
                    e.recycle();
                }
                mQueuedEvents.clear();
                result = 3;
                break;
            default:
                result = 1;
                break;
        }
        return result;
    }

}
