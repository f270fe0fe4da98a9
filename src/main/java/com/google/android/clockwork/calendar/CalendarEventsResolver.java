/*
 * Builds the calendar event instances for a window by chaining the CalendarEventQueries calls:
 * instances first, then attendees for their event ids, then reminders for the ids that remain.
 * Events whose owner declined are removed from both maps before reminders are fetched. Each
 * surviving instance then gets its event's attendee and reminder lists, and the result is returned
 * as an immutable list.
 */
package com.google.android.clockwork.calendar;

import android.provider.CalendarContract;
import android.support.v4.util.LongSparseArray;
import android.util.Log;

import com.google.android.clockwork.common.gestures.DeveloperGestureTracker$FlingEvent;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.contact.ContactInfo;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Resolves calendar event instances together with their attendees and reminders.
 */
public final class CalendarEventsResolver implements EventInstanceResolver {

    private final CalendarEventQueries calendarEventQueries;

    /** Legacy contact info loader; always null here. */
    private final ContactInfoLoader legacyContactInfoLoader;

    /** The Wearable Sync instance. */
    public static final LazyContextSupplier<CalendarEventsResolver> WEARABLE_INSTANCE =
            new LazyContextSupplier<>(new DeveloperGestureTracker$FlingEvent(),
                    "CalendarEventsResolver_Wearable");

    public CalendarEventsResolver(CalendarEventQueries calendarEventQueries) {
        // Throws NullPointerException on a null queries object, so later calls need no null check.
        this.calendarEventQueries =
                (CalendarEventQueries) Preconditions.checkNotNull(calendarEventQueries);
        this.legacyContactInfoLoader = null;
    }

    @Override
    public List<EventInstance> queryCalendarEventInstances(
            EventWindow window, boolean includeReminders) {
        if (Log.isLoggable("CwCal", Log.DEBUG)) {
            Log.d("CwCal", String.format("CalendarEventsResolver:queryCalendarEventInstances:window=%s",
                    window));
        }

        LongSparseArray<List<EventInstance>> instanceMap =
                calendarEventQueries.queryInstances(window);
        // A null map means there are no instances in the window, so the attendee and reminder
        // queries are skipped.
        if (instanceMap == null) {
            return ImmutableList.of();
        }

        LongSparseArray<List<Attendee>> attendeeMap =
                calendarEventQueries.queryAttendees(getEventIds(instanceMap));

        // Drop events that the calendar owner has declined.
        Set<Long> delete = new HashSet<>();
        // Ids to drop are gathered in a set and removed after the loop, because deleting while
        // walking by index could shift later entries past the cursor.
        for (int idx = 0, size = attendeeMap.size(); idx < size; ++idx) {
            long eventId = attendeeMap.keyAt(idx);
            List<EventInstance> instances = instanceMap.get(eventId, null);
            // An attendee entry with no matching instances is logged and skipped, so that event is
            // not dropped here.
            if (instances == null || instances.isEmpty()) {
                String instancesStr = String.valueOf(instances);
                Log.e("CwCal", new StringBuilder(46 + instancesStr.length())
                        .append("b/31471672: Expected event instances but got: ")
                        .append(instancesStr)
                        .toString());
                continue;
            }
            // The first instance's ownerAccount stands for every instance of the event.
            String calendarOwnerEmail = instances.get(0).ownerAccount;
            List<Attendee> attendees = attendeeMap.valueAt(idx);
            for (Attendee attendee : attendees) {
                // Only the first attendee whose email matches the owner decides. With owner O and
                // attendees [X accepted, O declined], the event id is queued, and any later O
                // entry is ignored.
                if (attendee.email.equals(calendarOwnerEmail)) {
                    if (attendee.status == CalendarContract.Attendees.ATTENDEE_STATUS_DECLINED) {
                        delete.add(eventId);
                    }
                    break;
                }
            }
        }
        // Removing the event from both maps keeps it out of the reminder query and the assembly
        // loop below.
        for (Long eventId : delete) {
            instanceMap.delete(eventId);
            attendeeMap.delete(eventId);
        }

        Map<String, ContactInfo> contactInfoMap = new HashMap<>();

        // When reminders are not wanted the array is empty, so each lookup below yields null and
        // instance.reminders becomes null.
        LongSparseArray<List<Reminder>> reminderMap = !includeReminders
                ? new LongSparseArray<>()
                : calendarEventQueries.queryReminders(getEventIds(instanceMap));
        List<EventInstance> instances =
                new ArrayList<>(instanceMap.size() /* best guess for minimum--may be wrong */);
        for (int idx = 0, size = instanceMap.size(); idx < size; ++idx) {
            long eventId = instanceMap.keyAt(idx);
            List<EventInstance> instanceValues = instanceMap.valueAt(idx);

            // Ids missing from a map give null rather than an empty list.
            List<Reminder> eventReminders = reminderMap.get(eventId, null);
            List<Attendee> eventAttendees = attendeeMap.get(eventId, null);

            for (EventInstance instance : instanceValues) {
                ContactInfo contactInfo = contactInfoMap.get(instance.ownerAccount);
                if (contactInfo != null) {
                    instance.ownerProfileAsset = contactInfo.profileAsset;
                }

                // All instances of one event share the same reminder and attendee list objects.
                instance.reminders = eventReminders;
                instance.attendees = eventAttendees;
            }

            instances.addAll(instanceValues);
        }

        return ImmutableList.copyOf(instances);
    }

    /**
     * Copies the keys in index order, and an empty array yields a zero-length result.
     */
    private static long[] getEventIds(LongSparseArray<?> array) {
        // Sparse arrays do not support .keySet()
        long[] eventIds = new long[array.size()];
        for (int idx = 0, size = array.size(); idx < size; ++idx) {
            eventIds[idx] = array.keyAt(idx);
        }
        return eventIds;
    }

}
