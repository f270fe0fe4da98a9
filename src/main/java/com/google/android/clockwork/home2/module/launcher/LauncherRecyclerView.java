/*
 * A WearableRecyclerView subclass that refuses rotary-encoder generic motion events while passing
 * all other generic motion events to the default handling.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.Context;
import android.support.wearable.input.RotaryEncoder;
import android.support.wearable.view.WearableRecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Modified {@link WearableRecyclerView} that ignores generic motion events from rotary input.
 */
public class LauncherRecyclerView extends WearableRecyclerView {

    public LauncherRecyclerView(final Context context, final AttributeSet attrs,
            final int defStyle) {
        super(context, attrs, defStyle);
    }

    public LauncherRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LauncherRecyclerView(Context context) {
        super(context);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        // Do not allow rotation ticks at this level.
        boolean fromRotaryEncoder = RotaryEncoder.isFromRotaryEncoder(event);
        // Returning false reports rotary events as unhandled, so this view does not act on them
        // and the event stays available to other handlers.
        return fromRotaryEncoder ? false : super.onGenericMotionEvent(event);
    }
}
