package com.google.android.clockwork.home.complications;

import android.content.ComponentName;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.Optional;

import unnamed.ComplicationStore;

/**
 * Maps the ids of the system complication providers (the public system provider ids: 1 battery,
 * 2 date, 3 time and date, 4 steps, 5 world clock, 6 app shortcut, 7 unread notifications, 8 pay,
 * 9 next event, 13 day of week, 15 most recent app, 16 day and date) to this app's provider
 * services. It is also the complication manager's store of the system providers (its supported
 * providers are the components of the system provider ids it asks for).
 */
public final class SystemProviderMapping implements ComplicationStore {
    private static final String PACKAGE = "com.google.android.wearable.app";
    private static final String PROVIDERS = "com.google.android.clockwork.home.complications.providers.";

    private static final ImmutableMap<Integer, String> ID_TO_CLASS_NAME =
            ImmutableMap.<Integer, String>builder()
                    .put(1, PROVIDERS + "BatteryProviderService")
                    .put(2, PROVIDERS + "DayOfMonthProviderService")
                    .put(3, PROVIDERS + "CurrentTimeProvider")
                    .put(4, PROVIDERS + "StepsProviderService")
                    .put(5, PROVIDERS + "WorldClockProviderService")
                    .put(6, PROVIDERS + "LauncherProviderService")
                    .put(7, PROVIDERS + "UnreadNotificationsProviderService")
                    .put(8, "com.google.android.clockwork.home.pay.complications.FastPayComplicationService")
                    .put(9, PROVIDERS + "NextEventProviderService")
                    .put(13, PROVIDERS + "DayOfWeekProviderService")
                    .put(15, PROVIDERS + "MostRecentAppProviderService")
                    .put(16, PROVIDERS + "DayAndDateProviderService")
                    .build();

    public SystemProviderMapping() {}

    /** The provider's component, or null for an id without a system provider. */
    public static ComponentName getSystemProviderComponent(int providerId) {
        String className = ID_TO_CLASS_NAME.get(providerId);
        return className == null ? null : new ComponentName(PACKAGE, className);
    }

    /** Every system provider id with its component. */
    @Override
    public ImmutableMap getSlots() {
        ImmutableMap.Builder<Integer, ComponentName> slots = ImmutableMap.builder();
        for (Map.Entry<Integer, String> entry : ID_TO_CLASS_NAME.entrySet()) {
            slots.put(entry.getKey(), new ComponentName(PACKAGE, entry.getValue()));
        }
        return slots.build();
    }

    /** The component of the system provider id, empty for an id without one. */
    @Override
    public Optional getConfig(int providerId) {
        return Optional.ofNullable(getSystemProviderComponent(providerId));
    }

    /** The mapping is fixed: there is nothing to clear. */
    @Override
    public void clear() {}
}
