/*
 * Reports clicks together with the point where the view was pressed. drawableHotspotChanged
 * records each press position in hotspotX and hotspotY, and the listener built by setListener
 * passes on the stored values. The hotspot returns to the view's centre when the size changes and
 * when the pressed state is cleared.
 */
package com.google.android.clockwork.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class ClickPositionAwareLinearLayout extends LinearLayout {
  public int hotspotX;
  public int hotspotY;
  public PositionAwareClickListener pressListener;

  /** Told of a click and of where in the view it was pressed. */
  public interface PositionAwareClickListener {
    void onClick(View view, int x, int y);
  }

  public ClickPositionAwareLinearLayout(Context context) {
    super(context);
  }

  public ClickPositionAwareLinearLayout(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  public ClickPositionAwareLinearLayout(Context context, AttributeSet attributeSet,
      int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);
  }

  public ClickPositionAwareLinearLayout(Context context, AttributeSet attributeSet,
      int defStyleAttr, int defStyleRes) {
    super(context, attributeSet, defStyleAttr, defStyleRes);
  }

  /** Clicks go to the listener with the last hotspot; null removes the click listener. */
  public final void setListener(PositionAwareClickListener listener) {
    this.pressListener = listener;
    setOnClickListener(listener == null ? null : view -> listener.onClick(view, hotspotX, hotspotY));
  }

  public final void drawableHotspotChanged(float x, float y) {
    super.drawableHotspotChanged(x, y);
    this.hotspotX = (int) x;
    this.hotspotY = (int) y;
  }

  protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    updateHotspot(w, h);
  }

  public final void setPressed(boolean pressed) {
    super.setPressed(pressed);
    if (!pressed) {
      // Clearing the pressed state recentres the hotspot, so a later click with no new hotspot
      // reports the centre.
      updateHotspot(getWidth(), getHeight());
    }
  }

  private final void updateHotspot(int w, int h) {
    // Integer halves: a 101 by 50 view gives 50 and 25.
    this.hotspotX = w / 2;
    this.hotspotY = h / 2;
  }
}
