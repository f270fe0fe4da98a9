package com.google.android.clockwork.home.module.stream;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.clockwork.home.gesture.DragGestureRecognizer;
import com.google.android.clockwork.home.gesture.GestureRecognizer;
import com.google.android.clockwork.home.gesture.SimpleDragClient;
import com.google.android.clockwork.home.gesture.VelocityProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link GestureRecognizer} that listens for touch events that should be handled by the stream
 * layout. This gesture recognizer will only pass down events to the stream if the first
 * {@link MotionEvent#ACTION_DOWN} event was relevant to it, but then it may intercept children if
 * it detects a vertical drag.
 */
public final class StreamScrollGestureRecognizer implements GestureRecognizer {
  /**
   * Holds the events after the last ACTION_DOWN. They are replayed to the stream once a vertical
   * drag is validated, and the list is cleared after each replay and on the next ACTION_DOWN.
   */
  private final List<MotionEvent> queuedEvents = new ArrayList<>();
  private final DraggableStream stream;
  private final DragGestureRecognizer dragRecognizer;

  public StreamScrollGestureRecognizer(DraggableStream stream, int touchSlop) {
    this.stream = stream;
    this.dragRecognizer = new DragGestureRecognizer(touchSlop);
    this.dragRecognizer.trackVelocity = false;
    // Client for vertical drags.
    this.dragRecognizer.setClient(
        1,
        new SimpleDragClient());
  }

  @Override
  public void onCapturedTouchEvent$51662RJ4E9NMIP1FEPKMATPFAPKMATPR9HGMSP3IDTKM8BRMD5INEBQDDTQ6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TJMASRKELP6ABQMCLM6UOR9EHSL0SJFEPKM8PBI7CKLC___0(MotionEvent event, VelocityProvider provider) {
    // do nothing
  }

  /**
   * Returns 3 when the stream accepted ACTION_DOWN or a vertical drag is validated. Returns 0 when
   * no drag is detected and the stream declined ACTION_DOWN.
   */
  @Override
  public int onObservedTouchEvent(View view, MotionEvent event, VelocityProvider provider) {
    // If this is an ACTION_DOWN event, we need to first determine whether to even bother sending
    // events to the stream.
    int result = 1;
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      clearQueuedEvents();
      // Only ACTION_DOWN reaches the stream directly; its answer picks the starting result.
      result = stream.onGestureRecognizerTouchEvent(event)
          ? 3
          : 1;
    } else {
      // Later events are held back from the stream until a drag is validated.
      queuedEvents.add(MotionEvent.obtain(event));
    }

    // The drag recognizer sees every event, including ACTION_DOWN.
    dragRecognizer.onTouchEvent(event, provider);
    switch (dragRecognizer.getValidatedDrag()) {
      case 0:
        // If we're currently in ACTION_MOVE, but the initial ACTION_DOWN didn't involve the
        // stream, we can stop handling the touch event.
        if (result == 1) {
          result = 0;
        }
        break;

      case 1:
        result = 3;

        // When the user starts a vertical drag, take all the touch events that occured before we
        // determined this to be a valid vertical drag and pass them along to the stream.
        for (MotionEvent queuedEvent : queuedEvents) {
          stream.onGestureRecognizerTouchEvent(queuedEvent);
        }
        clearQueuedEvents();
        break;

      default:
        // Forces 1 even when the stream accepted ACTION_DOWN.
        result = 1;
        break;
    }

    return result;
  }

  private void clearQueuedEvents() {
    for (MotionEvent queuedEvent : queuedEvents) {
      queuedEvent.recycle();
    }
    queuedEvents.clear();
  }

}
