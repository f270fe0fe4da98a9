/*
 * Replays one recorded stroke point as a touch event. It builds a MotionEvent whose position is
 * scaled from the writing guide's space to the output size and whose time is offset from the
 * replay start. It dispatches the event to the tutorial handwriting view and then recycles it.
 * Each instance carries all its inputs, so it can be posted and run later.
 */
package com.google.android.clockwork.home.handwriting;

import android.view.MotionEvent;

import com.google.android.libraries.handwriting.base.Stroke$Point;
import com.google.android.libraries.handwriting.base.StrokeList;

final class TouchEventRunnable implements Runnable {

  private final long downTime;
  private final long startTimeMs;
  private final Stroke$Point point;
  private final float firstStrokeTimeMs;
  private final int outputHeight;
  private final int outputWidth;
  private final int eventAction;
  private final StrokeList strokes;
  private final StrokeReplayer$TouchEventListener listener;

  TouchEventRunnable(
      long downTime,
      long startTimeMs,
      Stroke$Point point,
      float firstStrokeTimeMs,
      int eventAction,
      int outputWidth,
      StrokeList strokes,
      int outputHeight,
      StrokeReplayer$TouchEventListener listener) {
    this.downTime = downTime;
    this.startTimeMs = startTimeMs;
    this.point = point;
    this.firstStrokeTimeMs = firstStrokeTimeMs;
    this.eventAction = eventAction;
    this.outputWidth = outputWidth;
    this.strokes = strokes;
    this.outputHeight = outputHeight;
    this.listener = listener;
  }

  @Override
  public void run() {
    // Event time is startTimeMs plus the point's delay since the first stroke: point.t 250 with
    // firstStrokeTimeMs 100 gives startTimeMs + 150. x becomes outputWidth * x /
    // writingGuideWidth, so x 160 on a 320-wide guide with outputWidth 400 gives 200.
    MotionEvent event = MotionEvent.obtain(
            downTime,
            startTimeMs + (long) (point.t - firstStrokeTimeMs),
            eventAction,
            outputWidth * point.x / strokes.writingGuideWidth,
            outputHeight * point.y / strokes.writingGuideHeight,
            point.p,
            1,
            0,
            1,
            1,
            0,
            0);

    // The callback provided to the replayer gives us access to the
    // EmojiRecognizerActivity
    listener.owner.this$2.this$1$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFD1NMQP9FD1GMSP3NE9KN8QBECSNKARBFD9KL4PB3DTJMSQBQCLP42ORKD5R6IT3P4H2MQRRAD5AMIEO_0
            .this$0.tutorialHandwritingView.dispatchTouchEvent(event);
    // obtain takes the event from MotionEvent's pool, so it goes back once dispatch returns and
    // must not be used after this.
    event.recycle();
  }
}
