package com.google.android.clockwork.common.wearable.wearmaterial.time;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Calendar;

/**
 * Text showing the current time of day, in the 12- or 24-hour form the user chose. The time comes
 * from the clock set in {@link #clock} (the system clock until one is
 * set). The owner refreshes it on time ticks and time zone changes, and reloads the settings when
 * the 12/24-hour choice changes.
 */
public class WearTimeText extends TextView {
    /** Source of the current time in milliseconds; null uses the system clock. */
    public WearTimeText$$ExternalSyntheticLambda1 clock;

    /** The calendar in the current default time zone; replaced when the zone changes. */
    public Calendar calendar = Calendar.getInstance();

    /** Scroll distance over which a list fades and shrinks this text; its own height once laid out. */
    public float maxFadeOutScroll = 1.0f;

    private boolean use24HourFormat;

    public WearTimeText(Context context) {
        this(context, null);
    }

    public WearTimeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        reloadSettings();
    }

    /** Reads the user's 12/24-hour choice again. */
    public final void reloadSettings() {
        use24HourFormat = DateFormat.is24HourFormat(getContext());
    }

    /** Sets the text to the time the clock gives now. */
    public final void updateTime() {
        WearTimeText$$ExternalSyntheticLambda1 clock = this.clock;
        calendar.setTimeInMillis(clock != null ? clock.getAsLong() : System.currentTimeMillis());
        setText(DateFormat.format(use24HourFormat ? "H:mm" : "h:mm", calendar));
    }

    /** Shows the current time again, after a tick or a time zone or settings change. */
    public final void refresh() {
        updateTime();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        if (height > 0) {
            maxFadeOutScroll = height;
        }
    }
}
