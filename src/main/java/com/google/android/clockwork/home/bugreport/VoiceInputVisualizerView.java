/*
 * Draws a level meter of five columns, each of five segments stacked up from the view's bottom
 * edge. onSizeChanged stores the height used as the baseline. updateAmplitude stores a clamped
 * sample and the listening flag and requests a redraw. onDraw always paints the grey grid; while
 * listening, it overlays green segments in each column, topped by a blue one, with the count
 * scaled from the amplitude.
 */
package com.google.android.clockwork.home.bugreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ThreadLocalRandom;

public class VoiceInputVisualizerView extends View {
  private float amplitude = 0.0f;
  private boolean listening;

  private int viewHeight;

  private final Paint inactivePaint;
  private final Paint activePaint;
  {
    inactivePaint = new Paint();

    inactivePaint.setColor(Color.GRAY);
    inactivePaint.setStrokeWidth(1);
    inactivePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    inactivePaint.setAntiAlias(true);
  }


  {
    activePaint = new Paint();

    activePaint.setColor(Color.GREEN);
    activePaint.setStrokeWidth(1);
    activePaint.setStyle(Paint.Style.FILL_AND_STROKE);
    activePaint.setAntiAlias(true);
  }

  public VoiceInputVisualizerView(Context context, AttributeSet attrSet) {
    super(context, attrSet);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Columns are 20 px wide at 25 px steps and segments 10 px tall at 12 px steps, so the grid
    // spans 120 by 58 px.
    int startX = 0;
    int endX = 20;
    int startY = viewHeight;
    int endY = viewHeight - 10;

    for (int i = 0; i < 5; i++) {
      for (int j = 0; j < 5; j++) {
        canvas.drawRect(startX, startY, endX, endY, inactivePaint);
        startY -= 12;
        endY -= 12;
      }
      startX += 25;
      endX += 25;
      startY = viewHeight;
      endY = viewHeight - 10;
    }

    if (listening) {
      startX = 0;
      endX = 20;
      startY = viewHeight;
      endY = viewHeight - 10;

      for (int i = 0; i < 5; i++) {
        // Example: amplitude 3277 scales to about 1.0. nextInt(-1, 1) returns -1 or 0, giving a
        // factor of 4 or 5, so 4 or 5 segments. Negative amplitudes give none, and anything from
        // about 4096 up fills all five.
        int avgHeight = Math.min(
            (int) (amplitude * 10.0f / 32767.0f
                * (ThreadLocalRandom.current().nextInt(-1, 1) + 5)), 5);

        for (int j = 0; j < avgHeight; j++) {
          // The top segment of each column is blue, and the colour is reset to green after every
          // segment so the next column starts green.
          if (j == avgHeight - 1) {
            activePaint.setColor(Color.BLUE);
          }
          canvas.drawRect(startX, startY, endX, endY, activePaint);
          activePaint.setColor(Color.GREEN);

          startY -= 12;
          endY -= 12;
        }

        startX += 25;
        endX += 25;
        startY = viewHeight;
        endY = viewHeight - 10;
      }
    }
  }

  public final void updateAmplitude(int newAmplitude, boolean isListening) {
    // Clamped to the 16-bit range, matching the 32767 divisor used in onDraw.
    amplitude = Math.min(32767, Math.max(-32768, newAmplitude));
    listening = isListening;
    invalidate();
  }

  @Override
  public final void onSizeChanged(int width, int height, int oldw, int oldh) {
    // Only the height is kept; it is the baseline every segment is measured up from.
    viewHeight = height;
  }
}
