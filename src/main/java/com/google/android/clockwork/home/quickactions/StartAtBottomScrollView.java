/*
 * Nested scroll view that jumps to its bottom after each layout while startAtBottom is set. It
 * turns rotary encoder scroll events into vertical scrolling, scaled by a factor fixed at
 * construction.
 */
package com.google.android.clockwork.home.quickactions;

import android.view.InputDevice;
import android.view.View;
import android.content.Context;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class StartAtBottomScrollView extends NestedScrollView {
    private final float wheelScrollFactor;
    /**
     * Public and true by default; clear it to stop each later layout from scrolling back to the
     * bottom.
     */
    public boolean startAtBottom = true;

    public StartAtBottomScrollView(Context context) {
      this(context, null, 0);
    }

    public StartAtBottomScrollView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
    }

    public StartAtBottomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);

      // From Android O the platform's scaled vertical scroll factor is used; older versions use a
      // fixed 64.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        wheelScrollFactor = viewConfiguration.getScaledVerticalScrollFactor();
      } else {
        wheelScrollFactor = 64f;
      }
    }

    @Override
    protected final void onLayout(
        boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);

      if (startAtBottom) {
        fullScroll(View.FOCUS_DOWN);
      }
    }

    /** Scrolls the view on rotary encoder input. */
    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL && motionEvent.isFromSource(InputDevice.SOURCE_ROTARY_ENCODER)) {
        // Negated so a positive axis value scrolls toward the top; 1.0 with a factor of 64 gives
        // scrollBy(0, -64).
        scrollBy(0, Math.round(-motionEvent.getAxisValue(26) * wheelScrollFactor));

        return true;
      }

      return super.onGenericMotionEvent(motionEvent);
    }
}
