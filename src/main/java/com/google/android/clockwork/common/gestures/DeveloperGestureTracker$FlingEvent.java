/*
 * Builds a CalendarEventsResolver for the given Context by wiring ContentResolverEventQueries to
 * the wearable calendar content resolver, the wearable URI creator and a new CalendarFilter. As a
 * LazyContextSupplier$InstanceCreator, it is the factory a supplier calls to create that instance.
 */
package com.google.android.clockwork.common.gestures;

import android.content.Context;

import com.google.android.clockwork.calendar.CalendarContentResolver;
import com.google.android.clockwork.calendar.CalendarEventsResolver;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.calendar.CalendarUriCreator;
import com.google.android.clockwork.calendar.ContentResolverEventQueries;
import com.google.android.clockwork.calendar.DefaultCalendarContentResolver;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;

public final class DeveloperGestureTracker$FlingEvent implements LazyContextSupplier$InstanceCreator {
    @Override
    public final Object createNewInstance(Context context) {
        // Each call creates its own filter, so separately created resolvers share none.
        CalendarFilter calendarFilter = new CalendarFilter();
        return new CalendarEventsResolver(new ContentResolverEventQueries((CalendarContentResolver) DefaultCalendarContentResolver.WEARABLE_INSTANCE.get(context), CalendarUriCreator.WEARABLE_INSTANCE, calendarFilter));
    }
}
