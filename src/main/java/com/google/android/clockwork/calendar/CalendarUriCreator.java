/*
 * Bundles the instances, attendees and reminders content URIs of one calendar provider into an
 * immutable object. The private constructor limits it to the two static instances, one for the
 * platform CalendarContract tables and one for WearableCalendarContract.
 */
package com.google.android.clockwork.calendar;

import android.net.Uri;
import android.provider.CalendarContract;
import android.support.wearable.provider.WearableCalendarContract;

import com.google.common.base.Preconditions;

/**
 * Contains uris for the CalendarProviders.
 */
public final class CalendarUriCreator {
    public final Uri instancesUri;
    public final Uri attendeesUri;
    public final Uri remindersUri;

    private static final CalendarUriCreator COMPANION_INSTANCE = new CalendarUriCreator(
            CalendarContract.Instances.CONTENT_URI,
            CalendarContract.Attendees.CONTENT_URI,
            CalendarContract.Reminders.CONTENT_URI);

    public static final CalendarUriCreator WEARABLE_INSTANCE = new CalendarUriCreator(
            WearableCalendarContract.Instances.CONTENT_URI,
            WearableCalendarContract.Attendees.CONTENT_URI,
            WearableCalendarContract.Reminders.CONTENT_URI);

    /**
     * Each URI is null-checked, so checkNotNull throws NullPointerException on a null argument and
     * a built instance never holds a null field.
     */
    private CalendarUriCreator(Uri instancesUri, Uri attendeesUri, Uri remindersUri) {
        this.instancesUri = (Uri) Preconditions.checkNotNull(instancesUri);
        this.attendeesUri = (Uri) Preconditions.checkNotNull(attendeesUri);
        this.remindersUri = (Uri) Preconditions.checkNotNull(remindersUri);
    }
}
