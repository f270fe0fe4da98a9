/*
 * Holds paints for drawing stream debug state and sends broadcasts through an Android Context. The
 * two constructors set disjoint state: the no-arg constructor builds only the paints, and the
 * Context constructor stores only the context.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;

import com.google.android.clockwork.common.content.BroadcastSender;

public final class StreamDebugRenderer implements BroadcastSender {
  private Paint bottomShortCardPaint;
  private Paint bottomTallCardPaint;
  private Paint deferUpdatesPaint;
  private TextPaint peekHeightPaint;
  private TextPaint positionPaint;
  private TextPaint pendingPositionPaint;
  private TextPaint superPeekTimerPaint;
  private Paint scrollingToFingerPaint;
  private Paint animatingItemsPaint;
  private Paint topShortCardPaint;
  private Paint topTallCardPaint;
  private Context context;

  public StreamDebugRenderer() {
    // The four text paints share a 12.0 text size and differ only in color.
    this.positionPaint = new TextPaint();
    this.positionPaint.setColor(Color.WHITE);
    this.positionPaint.setTextSize(12.0f);
    this.pendingPositionPaint = new TextPaint();
    this.pendingPositionPaint.setColor(Color.RED);
    this.pendingPositionPaint.setTextSize(12.0f);
    this.peekHeightPaint = new TextPaint();
    this.peekHeightPaint.setColor(Color.WHITE);
    this.peekHeightPaint.setTextSize(12.0f);
    this.superPeekTimerPaint = new TextPaint();
    this.superPeekTimerPaint.setColor(Color.BLUE);
    this.superPeekTimerPaint.setTextSize(12.0f);
    // The fill paints are for solid indicator shapes rather than text.
    this.deferUpdatesPaint = new Paint();
    this.deferUpdatesPaint.setColor(Color.RED);
    this.deferUpdatesPaint.setStyle(Paint.Style.FILL);
    this.animatingItemsPaint = new Paint();
    this.animatingItemsPaint.setColor(Color.BLUE);
    this.animatingItemsPaint.setStyle(Paint.Style.FILL);
    this.scrollingToFingerPaint = new Paint();
    this.scrollingToFingerPaint.setColor(Color.GREEN);
    this.scrollingToFingerPaint.setStyle(Paint.Style.FILL);
    // The four card paints set only color and a 5.0 stroke width, so they keep Paint's default
    // style.
    this.topShortCardPaint = new Paint();
    this.topShortCardPaint.setColor(Color.RED);
    this.topShortCardPaint.setStrokeWidth(5.0f);
    this.topTallCardPaint = new Paint();
    this.topTallCardPaint.setColor(Color.GREEN);
    this.topTallCardPaint.setStrokeWidth(5.0f);
    this.bottomTallCardPaint = new Paint();
    this.bottomTallCardPaint.setColor(Color.BLUE);
    this.bottomTallCardPaint.setStrokeWidth(5.0f);
    this.bottomShortCardPaint = new Paint();
    this.bottomShortCardPaint.setColor(-256);
    this.bottomShortCardPaint.setStrokeWidth(5.0f);
  }

  /**
   * Only the context is stored here, so every paint field stays null when an instance is built
   * this way.
   */
  public StreamDebugRenderer(Context context) {
    this.context = context;
  }

  @Override
  public final void sendBroadcast(Intent intent) {
    // Needs the Context constructor, since the no-arg one never assigns the context.
    context.sendBroadcast(intent);
  }
}
