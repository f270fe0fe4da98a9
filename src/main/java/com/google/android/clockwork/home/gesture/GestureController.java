package com.google.android.clockwork.home.gesture;

import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Dispatches the touch events of a view to the gesture recognizers registered for the current UI
 * mode. Every recognizer observes the gesture until one captures it; from then on only the
 * capturing recognizer gets the events, until the next ACTION_DOWN.
 */
public final class GestureController implements GestureRegistry, Dumpable {
    public final View view;
    public final GestureController$Registry gestureRegistry = new GestureController$Registry();
    /** The recognizers of the current gesture. */
    public List recognizers = new ArrayList();
    /** The recognizers of the UI mode set last; they take over at the next ACTION_DOWN. */
    public List pendingRecognizers;
    /** Event time of the ACTION_DOWN that started the current gesture. */
    public long eventTimeMs = -1;
    /** 0 dispatches to every active recognizer, 1 only to the capturing one, 2 to none. */
    public int captureMode;
    public SharedVelocityTracker velocityTracker;
    public GestureRecognizer capturingRecognizer;

    public GestureController(View view) {
        this.view = view;
    }

    @Override
    public void registerRecognizer(UiMode uiMode, GestureRecognizer recognizer, int priority) {
        gestureRegistry.add(uiMode, recognizer, priority);
    }

    /** The recognizers of this mode handle the next gesture. */
    public void setUiMode(UiMode uiMode) {
        pendingRecognizers = gestureRegistry.get(uiMode);
    }

    /** Returns whether a recognizer captured the gesture with this event. */
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            // The same touch delivered again through the other listener.
            if (event.getEventTime() == eventTimeMs) {
                Log.d("GestureController", "Ignoring duplicate ACTION_DOWN event.");
                return true;
            }
            eventTimeMs = event.getEventTime();
            captureMode = 0;
            SharedVelocityTracker tracker = SharedVelocityTracker.pool.acquire();
            if (tracker == null) {
                tracker = new SharedVelocityTracker();
            }
            tracker.dirty = false;
            tracker.velocityTracker = VelocityTracker.obtain();
            velocityTracker = tracker;
            capturingRecognizer = null;
            if (pendingRecognizers != null) {
                recognizers = pendingRecognizers;
                pendingRecognizers = null;
            }
            for (Object wrapper : recognizers) {
                ((GestureController$RecognizerWrapper) wrapper).status = 1;
            }
        }
        if (velocityTracker == null) {
            // No gesture was started by an ACTION_DOWN.
            return false;
        }

        velocityTracker.dirty = true;
        velocityTracker.velocityTracker.addMovement(event);

        boolean consumed = false;
        switch (captureMode) {
            case 0:
                dispatch:
                for (Object item : recognizers) {
                    GestureController$RecognizerWrapper wrapper =
                            (GestureController$RecognizerWrapper) item;
                    if (wrapper.status == 0) {
                        continue;
                    }
                    if (wrapper.status == 1) {
                        wrapper.status = 2;
                    }
                    int result = wrapper.recognizer.onObservedTouchEvent(view, event, velocityTracker);
                    switch (result) {
                        case 0:
                            break;
                        case 1:
                            // Gives up: dropped from this gesture after a synthetic cancel.
                            wrapper.status = 0;
                            sendCancel(wrapper, event.getX(), event.getY());
                            break;
                        case 2:
                            captureMode = 1;
                            capturingRecognizer = wrapper.recognizer;
                            wrapper.status = 3;
                            deactivateNoncapturingRecognizers(event.getX(), event.getY());
                            consumed = true;
                            break dispatch;
                        case 3:
                            // Ends dispatch for the rest of the gesture without capturing.
                            captureMode = 2;
                            deactivateNoncapturingRecognizers(event.getX(), event.getY());
                            break dispatch;
                        default:
                            throw new RuntimeException("Illegal capture result: " + result);
                    }
                }
                break;
            case 1:
                Preconditions.checkNotNull(capturingRecognizer)
                        .onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(
                                event, velocityTracker);
                break;
            case 2:
                break;
            default:
                throw new RuntimeException("Unhandled dispatch mode: " + captureMode);
        }

        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            // The gesture is over; the tracker goes back to the pool.
            velocityTracker.velocityTracker.recycle();
            velocityTracker.velocityTracker = null;
            SharedVelocityTracker.pool.release(velocityTracker);
            velocityTracker = null;
        }
        return consumed;
    }

    /** A cancel event at the given position, for recognizers that leave the gesture. */
    public MotionEvent makeCancelEvent(float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, x, y, 0);
    }

    /** Drops every recognizer but the capturing one from the gesture, sending each a cancel. */
    public void deactivateNoncapturingRecognizers(float x, float y) {
        for (Object item : recognizers) {
            GestureController$RecognizerWrapper wrapper = (GestureController$RecognizerWrapper) item;
            if (wrapper.status != 0 && wrapper.status != 3) {
                wrapper.status = 0;
                sendCancel(wrapper, x, y);
            }
        }
    }

    private void sendCancel(GestureController$RecognizerWrapper wrapper, float x, float y) {
        MotionEvent cancel = makeCancelEvent(x, y);
        wrapper.recognizer.onObservedTouchEvent(view, cancel, velocityTracker);
        cancel.recycle();
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        writer.println("GestureController");
        writer.increaseIndent();
        writer.printPairLn("captureMode", captureMode);
        writer.printPairLn("capturingRecognizer", capturingRecognizer);
        for (Object item : recognizers) {
            GestureController$RecognizerWrapper wrapper = (GestureController$RecognizerWrapper) item;
            writer.println(wrapper.recognizer + " priority=" + wrapper.priority
                    + " status=" + wrapper.status);
        }
        writer.decreaseIndent();
    }
}
