/*
 * Defines an immutable, parcelable record of six attendee fields whose concrete values come from
 * the generated AutoValue_Attendee subclass. Callers get a builder from newBuilder, fill it, and
 * call build. writeToParcel flattens the record through the abstract getters, and CREATOR rebuilds
 * it. EMPTY is a shared instance with all defaults.
 */
package com.google.android.clockwork.common.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AttendeeBuilder;
import unnamed.CalendarParcelCreator;

public abstract class Attendee implements Parcelable {
    public static final Attendee EMPTY;
    public static final Parcelable.Creator CREATOR;

    /**
     * Pre-sets the three tracked primitives to 0, so the builder's required-property check already
     * passes and build succeeds even if the caller sets nothing else.
     */
    public static AttendeeBuilder newBuilder() {
        AutoValue_Attendee$Builder builder = new AutoValue_Attendee$Builder();
        builder.setEventId(0L);
        builder.setStatus(0);
        builder.setRelationship(0);
        return builder;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public abstract long getEventId();

    public abstract String getEmail();

    public abstract String getName();

    public abstract int getStatus();

    public abstract int getRelationship();

    public abstract ContactInfo getContactInfo();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(getEventId());
        parcel.writeString(getEmail());
        parcel.writeString(getName());
        parcel.writeInt(getStatus());
        parcel.writeInt(getRelationship());
        parcel.writeParcelable(getContactInfo(), 0);
    }

    static {
        // With only newBuilder defaults this yields eventId 0, status 0 and relationship 0, while
        // email, name and contactInfo stay null.
        EMPTY = Attendee.newBuilder().build();
        CREATOR = new CalendarParcelCreator(13);
    }
}
