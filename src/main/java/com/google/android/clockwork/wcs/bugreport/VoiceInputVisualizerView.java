/*
 * Draws a small level meter: a fixed grid of grey bars, with bars lit from the bottom of each
 * column while active. setAmplitude stores a clamped level and the active flag and calls
 * invalidate, and onSizeChanged records the height used as the bottom edge; onDraw reads both on
 * each redraw.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.ThreadLocalRandom;

public class VoiceInputVisualizerView extends View {
  private float amplitude = 0.0f;
  private boolean active;
    private final Paint barPaint = new Paint();
    private final Paint activePaint;
  private int viewHeight;

  public final void setAmplitude(int level, boolean isActive) {
    // Clamping to the 16-bit signed range keeps the level within the scale onDraw divides by
    // 32767.
    this.amplitude = (float) Math.min(32767, Math.max(-32768, level));
    this.active = isActive;
    invalidate();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // Background grid: 5 columns of 5 bars, drawn upward from the bottom edge.
    int bottom = this.viewHeight;
    int top = bottom - 10;
    int activeRight = 20;
    int left = 0;
    int right = 20;
    for (int column = 0; column < 5; column++) {
      int row = 0;
      while (row < 5) {
        canvas.drawRect((float) left, (float) bottom, (float) right, (float) top, this.barPaint);
        row++;
        bottom -= 12;
        top -= 12;
      }
      left += 25;
      right += 25;
      bottom = this.viewHeight;
      top = bottom - 10;
    }
    if (this.active) {
      int activeBottom = this.viewHeight;
      int activeTop = activeBottom - 10;
      int activeLeft = 0;
      int column = 0;
      while (column < 5) {
        // nextInt(-1, 1) excludes its upper bound, so jitter is -1 or 0 and the multiplier is 4 or
        // 5.
        int jitter = ThreadLocalRandom.current().nextInt(-1, 1);
        float level = amplitude;
        // For example, amplitude 3277 gives 3277 * 10 / 32767 ≈ 1.0001; times 5 that lights 5 bars
        // and times 4 it lights 4. Zero or negative levels light none, and the cap keeps each
        // column at 5 at most.
        int barCount = Math.min((int) ((level * 10.0f) / 32767.0f * ((float) (jitter + 5))), 5);
        int row = 0;
        while (row < barCount) {
          // The topmost lit bar is drawn in a different colour.
          if (row == barCount - 1) {
            activePaint.setColor(Color.BLUE);
          }
          canvas.drawRect((float) activeLeft, (float) activeBottom, (float) activeRight, (float) activeTop, this.activePaint);
          // Resetting to green after every bar keeps the lower bars and the following columns
          // green.
          this.activePaint.setColor(Color.GREEN);
          row++;
          activeBottom -= 12;
          activeTop -= 12;
        }
        activeLeft += 25;
        activeRight += 25;
        column++;
        activeBottom = this.viewHeight;
        activeTop = activeBottom - 10;
      }
    }
  }

    public VoiceInputVisualizerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.barPaint.setColor(Color.GRAY);
        this.barPaint.setStrokeWidth(1.0f);
        this.barPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.barPaint.setAntiAlias(true);
        Paint paint = new Paint();
        this.activePaint = paint;
        paint.setColor(Color.GREEN);
        this.activePaint.setStrokeWidth(1.0f);
        this.activePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.activePaint.setAntiAlias(true);
    }

  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    this.viewHeight = height;
  }
}
