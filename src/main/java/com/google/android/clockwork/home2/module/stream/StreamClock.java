/*
 * Creates a centred TextClock that shows hours and minutes in 12- or 24-hour format. It is added
 * to the given view manager at full width with a fixed height from resources, starts hidden, and
 * is kept out of accessibility. hide() sets it back to gone.
 */
package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.TextClock;

import com.google.android.clockwork.home.view.PositionLayout;
import com.google.android.wearable.app.R;

public final class StreamClock {
  public final TextClock mTextClock;

  public StreamClock(Context context, ViewManager viewManager) {
    mTextClock = new TextClock(context);
    mTextClock.setId(R.id.stream_clock);
    mTextClock.setFormat12Hour("h:mm");
    mTextClock.setFormat24Hour("H:mm");
    mTextClock.setTextAppearance(R.style.w2_StreamClock);
    mTextClock.setGravity(Gravity.CENTER);

    // A width of -1 is the match-parent value, so the clock spans the container's width.
    viewManager.addView(mTextClock,
        new PositionLayout.LayoutParams(-1, context.getResources().getDimensionPixelSize(R.dimen.w2_stream_clock_height)));
    mTextClock.setVisibility(View.GONE);
    mTextClock.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  public final void hide() {
    mTextClock.setVisibility(View.GONE);
  }
}
