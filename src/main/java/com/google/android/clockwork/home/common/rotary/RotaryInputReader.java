package com.google.android.clockwork.home.common.rotary;

import android.content.Context;
import android.support.wearable.input.RotaryEncoder;
import android.view.MotionEvent;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/**
 * Turns rotary input (crown or bezel) into scroll distances in pixels. One instance per process,
 * from INSTANCE.
 */
public final class RotaryInputReader {
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(RotaryInputReader::new, "RotaryInputReader");

    private final float scrollFactor;

    RotaryInputReader(Context context) {
        this.scrollFactor = RotaryEncoder.getScaledScrollFactor(context);
    }

    /** True for a scroll event that comes from the rotary encoder. */
    public static boolean isRotaryScrollEvent(MotionEvent event) {
        return RotaryEncoder.isFromRotaryEncoder(event)
                && event.getActionMasked() == MotionEvent.ACTION_SCROLL;
    }

    /** The distance to scroll for this event; turning forward scrolls the content down. */
    public float getScrollDistance(MotionEvent event) {
        return -RotaryEncoder.getRotaryAxisValue(event) * scrollFactor;
    }
}
