/*
 * A RecyclerView that scrolls itself in response to rotary input from a watch crown and consumes
 * those events. Every other generic motion event goes to the normal RecyclerView handling.
 */
package com.google.android.wearable.libs.contactpicker.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import android.support.wearable.input.RotaryEncoder;

public class GreedyRecyclerView extends RecyclerView {
    public GreedyRecyclerView(final Context context) {
        this(context, null, 0);
    }

    @Override
    public final boolean onGenericMotionEvent(final MotionEvent motionEvent) {
        // The axis value is negated so that turning the
        // crown forward moves the content up.
        if (motionEvent.getAction() == MotionEvent.ACTION_SCROLL && RotaryEncoder.isFromRotaryEncoder(motionEvent)) {
            // The axis value times the context's scaled scroll factor is rounded to whole pixels:
            // an axis value of 0.5 with a factor of 48 gives scrollBy(0, -24).
            this.scrollBy(0, Math.round(-RotaryEncoder.getRotaryAxisValue(motionEvent) * RotaryEncoder.getScaledScrollFactor(this.getContext())));
            return true;
        }
        // The superclass still handles the event, but false is returned whatever it decides.
        super.onGenericMotionEvent(motionEvent);
        return false;
    }

    public GreedyRecyclerView(final Context context, final AttributeSet set) {
        this(context, set, 0);
    }

    public GreedyRecyclerView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        ViewConfiguration.get(context).getScaledTouchSlop();
    }
}
