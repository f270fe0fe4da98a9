/*
 * Abstract parcelable reminder with an event id, a minute offset and a method. Instances come from
 * newBuilder and are flattened by writeToParcel in a fixed order that CREATOR reads back.
 */
package com.google.android.clockwork.common.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.CalendarParcelCreator;
import unnamed.ReminderBuilder;

public abstract class Reminder implements Parcelable {
    public static final Parcelable.Creator CREATOR;

    /**
     * Setting all three fields to 0 here means build succeeds even if the caller overrides none of
     * them.
     */
    public static ReminderBuilder newBuilder() {
        AutoValue_Reminder$Builder builder = new AutoValue_Reminder$Builder();
        builder.setEventId(0L);
        builder.setMinute(0);
        builder.setMethod(0);
        return builder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public abstract long getEventId();

    public abstract int getMinute();

    public abstract int getMethod();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order is long, int, int; the reading side must mirror it exactly.
        parcel.writeLong(getEventId());
        parcel.writeInt(getMinute());
        parcel.writeInt(getMethod());
    }

    static {
        CREATOR = new CalendarParcelCreator(16);
    }
}
