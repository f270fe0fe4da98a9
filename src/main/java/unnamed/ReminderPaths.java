/*
 * Path constants for the reminders feature. Each is built once at class load by
 * AnimatorResources.buildFeaturePath from the feature name and a suffix such as /get_reminders.
 */
package unnamed;

public final class ReminderPaths {
    public static final String getRemindersPath = AnimatorResources.buildFeaturePath("reminders", "/get_reminders");
    public static final String archiveReminderPath = AnimatorResources.buildFeaturePath("reminders", "/archive_reminder");
    public static final String openGsaPath = AnimatorResources.buildFeaturePath("reminders", "/open_gsa");
    public static final String openCompanionPath = AnimatorResources.buildFeaturePath("reminders", "/open_companion");
    public static final String snoozeReminderPath = AnimatorResources.buildFeaturePath("reminders", "/snooze_reminder");
}
