/*
 * Turns an event instance into a stream item id: a hash of its begin time, end time and event id,
 * with a marker for all-day events, under the app's package name and a fixed tag.
 */
package com.google.android.clockwork.home.calendar;

import android.content.Context;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class CalendarEventIdGenerator {
    private final String packageName;

    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(Context context) {
                    return new CalendarEventIdGenerator(context.getPackageName());
                }
            }, "CalendarEventIdGenerator");

    public CalendarEventIdGenerator(String packageName) {
        this.packageName = packageName;
    }

    public final StreamItemIdAndRevision getId(EventInstance event) {
        // For example begin 1000, end 2000, eventId 7 and not all-day format to
        // "00000000001000-00000000002000-7", whose String hash becomes the id. An all-day event
        // gets a leading "z", so it hashes differently from a timed one with the same values. The
        // same instance always yields the same id, so a new post replaces the earlier card.
        int id = String.format(event.allDay ? "z%014d-%014d-%d" : "%014d-%014d-%d",
                event.begin, event.end, event.eventId).hashCode();
        StreamItemIdAndRevision$Builder builder = StreamItemIdAndRevision.newBuilder()
                .setPackageName(packageName);
        // CalendarEventService finds the calendar cards already in the stream by this tag.
        builder.tag = "cal_notif";
        builder.id = id;
        builder.notifKey = null;
        return builder.build();
    }
}
