/*
 * Creates a centered TextClock with its own id and style, adds it to the given ViewManager with
 * width -1 and a height read in pixels from resources, and leaves it hidden and out of
 * accessibility. Only hide is offered here, so showing it requires using textClock directly.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.widget.TextClock;

import com.google.android.clockwork.home.view.PositionLayout$LayoutParams;
import com.google.android.wearable.app.R;

/**
 * A clock view added to the stream's view hierarchy, hidden until shown.
 */
public final class StreamClock {
    public final TextClock textClock;

    public StreamClock(Context context, ViewManager viewManager) {
        textClock = new TextClock(context);

        textClock.setId(R.id.stream_clock);
        // Both formats show hours without a leading zero; TextClock picks one according to the
        // device's 12/24-hour setting.
        textClock.setFormat12Hour("h:mm");
        textClock.setFormat24Hour("H:mm");
        textClock.setTextAppearance(R.style.w2_StreamClock);
        textClock.setGravity(Gravity.CENTER);
        viewManager.addView(textClock, new PositionLayout$LayoutParams(-1,
                context.getResources().getDimensionPixelSize(R.dimen.w2_stream_clock_height)));

        // The clock starts hidden even though it is already in the hierarchy.
        textClock.setVisibility(View.GONE);

        // Accessibility services skip the clock.
        textClock.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    /**
     * Hides the clock.
     */
    public final void hide() {
        textClock.setVisibility(View.GONE);
    }
}
