/*
 * Publishes a fixed set of demo calendar events, placed relative to a retail base time, as local
 * data items, and posts a notification for each event starting soon. The constructor builds three
 * default events. resetEventData first deletes the data items of the events it published last
 * time, then publishes either the given list or the defaults and remembers that list for the next
 * reset. Each event is written to "/calendar_sync/instances/" followed by its id, so ids also key
 * the deletes.
 */
package com.google.android.clockwork.wcs.agenda;

import com.google.common.base.Strings;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.Reminder;
import com.google.android.clockwork.common.calendar.gms.EventInstanceConverter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$DeleteRequestBuilder;
import com.google.android.gms.wearable.DataMap;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import dagger.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;
import unnamed.ReminderBuilder;

public final class AgendaRetailDataGenerator {
    public final Context context;
    /**
     * Events published by the last reset; null until the first call, so the first reset deletes
     * nothing.
     */
    private List currentEvents;
    private final ImmutableList defaultEvents;
    private final Lazy dataApiWriter;

    public AgendaRetailDataGenerator(Context context, Lazy dataApiWriter) {
        this.context = context;
        this.dataApiWriter = dataApiWriter;
        // The three defaults have ids 0, 1 and 2 and run 10–30, 50–110 and 170–230 minutes after
        // the base time; only the first starts inside the 15-minute notification window, and only
        // it has a description and attendees (two empty ones).
        this.defaultEvents = ImmutableList.of(createEventInstance(
                        context.getString(R.string.w2_retail_cal_event_title),
                        context.getString(R.string.w2_retail_cal_event_location),
                        TimeUnit.MINUTES.toMillis(10),
                        TimeUnit.MINUTES.toMillis(30),
                        0,
                        context.getString(R.string.w2_retail_cal_event_description),
                        ImmutableList.of(Attendee.EMPTY, Attendee.EMPTY)),
                createEventInstance(
                        context.getString(R.string.w2_retail_cal_event_title_2),
                        context.getString(R.string.w2_retail_cal_event_location_2),
                        TimeUnit.MINUTES.toMillis(50),
                        TimeUnit.MINUTES.toMillis(110),
                        1,
                        null,
                        null),
                createEventInstance(
                        context.getString(R.string.w2_retail_cal_event_title_3),
                        context.getString(R.string.w2_retail_cal_event_location_3),
                        TimeUnit.MINUTES.toMillis(170),
                        TimeUnit.MINUTES.toMillis(230),
                        2,
                        null,
                        null));
    }

    private final EventInstance createEventInstance(String title, String location,
            long beginOffsetMs, long endOffsetMs, int id, String description, List attendees) {
        // Begin and end are the offsets added to the base time read when the event is created, so
        // the defaults are fixed at construction.
        long currentMs = (Long) RetailBaseTimeProvider.INSTANCE.get(this.context);
        EventInstance event = new EventInstance();
        // The same number serves as instance id, event id and reminder event id, and it selects
        // the data item path.
        event.id = (long) id;
        event.eventId = (long) id;
        event.title = title;
        event.location = location;
        event.begin = beginOffsetMs + currentMs;
        event.end = endOffsetMs + currentMs;
        event.eventColor = this.context.getColor(R.color.w2_retail_calendar_color);
        event.description = description;
        event.attendees = attendees;

        // Each event gets one 10-minute reminder tied to the same id.
        ReminderBuilder reminderBuilder = Reminder.newBuilder();
        reminderBuilder.setMinute(10);
        reminderBuilder.setEventId((long) id);

        event.reminders = ImmutableList.of(reminderBuilder.build());
        return event;
    }

    /**
     * A null list republishes the default events.
     */
    public final void resetEventData(List events) {
        if (this.currentEvents != null) {
            // Deletes are issued asynchronously and only for items on the local node, one per
            // previously published id; they are not awaited before the puts below.
            for (EventInstance instance : (List<EventInstance>) this.currentEvents) {
                DataApiWriter writer = (DataApiWriter) this.dataApiWriter.get();
                DataApiWriter$DeleteMatcher$DeleteRequestBuilder requestBuilder =
                        DataApiWriter$DeleteMatcher.fromLocalNode();
                long id = instance.id;
                writer.deleteDataItemsAsync(requestBuilder.withPath(
                        new StringBuilder(45).append("/calendar_sync/instances/").append(id).toString()));
            }
        }

        // Stored before publishing, so the next reset deletes exactly these ids.
        this.currentEvents = events != null ? events : this.defaultEvents;

        for (EventInstance instance : (List<EventInstance>) this.currentEvents) {
            long id = instance.id;
            // For id 2 this gives "/calendar_sync/instances/2"; 45 is only the builder's initial
            // capacity.
            String path = new StringBuilder(45).append("/calendar_sync/instances/").append(id).toString();
            DataMap map = EventInstanceConverter.toDataMap(instance);
            ((DataApiWriter) this.dataApiWriter.get()).putDataItemForLocalNodeAsync(path, map.toByteArray(),
                    new HashMap());

            // Measured against the base time, not the wall clock; events already past give a
            // negative value and are notified too. Default event 0 begins 10 minutes after the
            // base, 10 < 15, so it is notified, while event 1 at 50 minutes is not.
            long timeToEvent = instance.begin - ((Long) RetailBaseTimeProvider.INSTANCE.get(this.context));
            if (timeToEvent < TimeUnit.MINUTES.toMillis(15)) {
                Context context = this.context;
                NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
                NotificationManager notificationManager =
                        (NotificationManager) context.getSystemService("notification");
                // The notification id is the event id narrowed to int and the tag is the channel
                // name, so events whose ids share their low 32 bits replace each other's
                // notification.
                int id32 = (int) instance.id;
                Bundle eventInstanceBundle = new Bundle();
                eventInstanceBundle.putInt("DISPLAY_TYPE", 1);
                eventInstanceBundle.putParcelable("EVENT_INSTANCE", instance);
                Bundle customDisplayBundle = new Bundle();
                // The event travels in a nested bundle under "customDisplayBundle" with display
                // type 1, and "android.substName" replaces the app name shown on the notification.
                customDisplayBundle.putBundle("customDisplayBundle", eventInstanceBundle);
                customDisplayBundle.putString(
                        "android.substName", this.context.getString(R.string.agenda_app_name));

                NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context,
                        "retail_agenda_notification_channel");
                builder.setSmallIcon(R.drawable.ic_event_vector);
                builder.setContentTitle(instance.title);
                builder.setContentText(Strings.nullToEmpty(instance.description));
                builder.setCategory("event");
                int eventColor = instance.eventColor;
                // A zero event color falls back to the calendar color.
                if (eventColor == 0) {
                    eventColor = instance.calColor;
                }
                builder.setColor(eventColor);
                builder.setLocalOnly(true);
                builder.setOnlyAlertOnce(true);
                builder.setWhen(instance.begin);
                builder.setShowWhen(true);

                // Tapping opens a VIEW intent on the calendar event URI for eventId, carrying the
                // begin time and the event itself as extras.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI,
                        instance.eventId));
                intent.putExtra("beginTime", instance.begin);
                intent.putExtra("event_instance", instance);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                PendingIntent contentIntent = PendingIntent.getActivity(this.context, 0,
                        intent, 0x8000000);
                builder.setContentIntent(contentIntent);

                builder.addExtras(customDisplayBundle);

                Notification notification = builder.build();
                notificationManagerCompat.notify(
                        "retail_agenda_notification_channel", id32, notification);
            }
        }
    }
}
