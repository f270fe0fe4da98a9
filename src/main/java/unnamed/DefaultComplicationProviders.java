/*
 * Supplies the fixed set of old-to-new complication provider pairs that
 * ComplicationProviderMigrator walks. Each ComplicationMigration pairs a provider service
 * component with its replacement in the same package. The two old contacts components both map to
 * the same new contacts component.
 */
package unnamed;

import android.content.ComponentName;

import com.google.common.collect.ImmutableSet;

public final class DefaultComplicationProviders implements ComplicationProviderSource {

  private static final ComponentName topNotificationProvider =
      new ComponentName(
          "com.google.android.wearable.app",
          "com.google.android.clockwork.wcs.notification.complication.TopNotificationProviderService");

  private static final ComponentName homeTopNotificationProvider =
      new ComponentName(
          "com.google.android.wearable.app",
          "com.google.android.clockwork.home.complications.providers.TopNotificationProviderService");

  /**
   * ImmutableSet iterates in insertion order, so switches are requested in the order listed. Pairs
   * that are equal would collapse into one.
   */
  public final ImmutableSet providerPairs =
      ImmutableSet.of(
          ComplicationMigration.create(
              topNotificationProvider,
              homeTopNotificationProvider),
          ComplicationMigration.create(
              new ComponentName("com.google.android.wearable.app",
                  "com.google.android.clockwork.home.contacts.ContactsComplicationProviderService"),
              new ComponentName("com.google.android.wearable.app",
                  "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService")),
          ComplicationMigration.create(
              new ComponentName("com.google.android.wearable.app",
                  "com.google.android.clockwork.wcs.contacts.ContactsComplicationProviderService"),
              new ComponentName("com.google.android.wearable.app",
                  "com.google.android.clockwork.sysui.experiences.contacts.complications.ContactsComplicationProviderService")));
}
