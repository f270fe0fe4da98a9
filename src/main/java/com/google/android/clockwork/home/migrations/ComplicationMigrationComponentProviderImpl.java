/*
 * Lists the complication provider moves to perform: three old-to-new ComponentName pairs held in
 * an immutable set. ComplicationProvidersMigration reads this set both in shouldMigrate and in
 * migrate.
 */
package com.google.android.clockwork.home.migrations;

import android.content.ComponentName;

import com.google.common.collect.ImmutableSet;

public final class ComplicationMigrationComponentProviderImpl implements ComplicationProvidersMigration$ComplicationMigrationComponentProvider {

    private static final ComponentName TOP_NOTIFICATION_OLD_PROVIDER = new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.complications.providers.TopNotificationProviderService");
    private static final ComponentName TOP_NOTIFICATION_NEW_PROVIDER = new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService");
    /**
     * Two different old contacts providers map to the same new one. They stay separate entries
     * because equality compares both components, so each pair gets its own prefsKey and is
     * migrated on its own. The top-notification pair uses the constants above.
     */
    public final ImmutableSet componentMappings = ImmutableSet.of(ComplicationMigrationComponent.create(TOP_NOTIFICATION_OLD_PROVIDER, TOP_NOTIFICATION_NEW_PROVIDER), ComplicationMigrationComponent.create(new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.home.contacts.ContactsComplicationProviderService"), new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService")), ComplicationMigrationComponent.create(new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.wcs.contacts.ContactsComplicationProviderService"), new ComponentName("com.google.android.wearable.app", "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService")));
}
