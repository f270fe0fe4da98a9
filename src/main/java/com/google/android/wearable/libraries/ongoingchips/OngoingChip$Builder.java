package com.google.android.wearable.libraries.ongoingchips;

import android.app.PendingIntent;

/** Builds an {@link OngoingChip} from the fields set on it; unset fields stay null or 0. */
public final class OngoingChip$Builder {
    public int iconResId;
    public String text;
    public PendingIntent pendingIntent;
    public OngoingChipAction action;
    public OngoingChipChronometer chronometer;
    public int priority;

    public final OngoingChip build() {
        return new OngoingChip(iconResId, text, pendingIntent, action, chronometer, priority);
    }
}
