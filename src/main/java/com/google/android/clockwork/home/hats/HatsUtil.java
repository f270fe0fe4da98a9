/*
 * Keeps the HaTS survey state in the "HatsPrefs" preference store and uses it to decide whether
 * and when to show a survey stream item. Other code feeds it first activation time, last active
 * time, build changes, asked question sets and opt-out status. isUserEligible and
 * maybeSetHatsTriggerAlarm read those values back, and the alarm carries
 * TRIGGER_NOTIFICATION_ACTION with the question set id to HatsService. sendHatsNotification posts
 * the item under the tag "Hats", cancelHatsNotification removes it by the same tag, and
 * logUserOptOut reports opt-outs as a CwEvent. When the QUICK_TRIGGER_HATS flag is on, eligibility
 * checks are skipped and the alarm fires the next day instead of on the second Tuesday.
 */
package com.google.android.clockwork.home.hats;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.ArraySet;
import android.util.Log;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision$Builder;
import com.google.android.clockwork.common.stream.imageproviders.ImageProviders;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.wearable.app.R;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwHaTSOptOut;
import com.google.common.logging.Cw$CwHaTSOptOut$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Calendar;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Utility class for HaTS feature.
 */
public final class HatsUtil {
    private static final String TAG = "HatsUtil";

    /**
     * Every method reads and writes the same store, so these keys are the state shared between the
     * recording calls and the checks.
     */
    private static final String HATS_PREFS_STORE = "HatsPrefs";
    private static final String PREF_FIRST_ACTIVATION_TIME = "first_activation_timestamp";
    private static final String PREF_LAST_ACTIVE_TIME = "last_engaged_time";
    private static final String PREF_BUILD_VERSION = "build_version";
    private static final String PREF_SYSTEM_UPDATE_TIME = "system_update_timestamp";
    private static final String PREF_QUESTION_SETS_ASKED = "question_sets_asked";
    private static final String PREF_OPT_OUT = "opt_out";

    /**
     * Each action string is set on an Intent, and the matching EXTRA_ key below is put on it.
     */
    private static final String TRIGGER_NOTIFICATION_ACTION =
            "com.google.android.clockwork.hats.TRIGGER_NOTIFICATION";
    private static final String SET_OPT_OUT_STATUS_ACTION =
            "com.google.android.clockwork.hats.SET_OPT_OUT_STATUS";
    private static final String DISMISS_NOTIFICATION_ACTION =
            "com.google.android.clockwork.hats.DISMISS_NOTIFICATION";
    private static final String EXTRA_QUESTION_SET_ID = "extra_question_set_id";
    private static final String EXTRA_OPT_OUT_STATUS = "extra_opt_out_status";
    private static final String EXTRA_AUTO_DISMISS = "extra_auto_dismiss";

    /**
     * The day thresholds are converted to milliseconds with TimeUnit.DAYS before they are compared
     * against elapsed wall-clock time.
     */
    private static final int MIN_DAYS_IN_USE = 30;
    private static final int MAX_DAYS_SINCE_LAST_ACTIVE = 7;
    private static final int HATS_TRIGGER_TIME_HOUR = 12;

    /**
     * Twelve hours, added to the current time in setAutoDismissAlarm.
     */
    public static final long AUTO_DISMISS_TIMEOUT_MS = TimeUnit.HOURS.toMillis(12);

    /**
     * Is the user eligible? Eligibility means active for more than 30 days, and the last engagement
     * was less than a week ago.
     *
     * Returns true if user is eligible for receiving HaTS survey notification, false otherwise.
     */
    public static boolean isUserEligible(Context context) {
        // NOTE that eligibility determination only applies if
        // GKeys.QUICK_TRIGGER_HATS is not true
        if (((Boolean) GKeys.QUICK_TRIGGER_HATS.retrieve()).booleanValue()) {
            return true;
        }

        // Starts true, and each failed check clears it; both checks always run, so both warnings
        // can be logged in one call.
        boolean isUserEligible = true;

        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        // Both timestamps default to 0 when never recorded, so elapsed time equals the current
        // epoch time: the activation check then passes and the last-active check fails.
        long firstActivationTimestamp = prefs.getLong(PREF_FIRST_ACTIVATION_TIME, 0);
        long lastActiveTimestamp = prefs.getLong(PREF_LAST_ACTIVE_TIME, 0);

        // For example, activation 40 days ago passes because 40 days is not under 30, while
        // activation 10 days ago fails.
        if (System.currentTimeMillis() - firstActivationTimestamp
                < TimeUnit.DAYS.toMillis(MIN_DAYS_IN_USE)) {
            Log.w(TAG, String.format("User not eligible for HaTS: activated less than %d days",
                    MIN_DAYS_IN_USE));
            isUserEligible = false;
        }

        // For example, last activity 3 days ago passes, while 8 days ago exceeds the 7-day limit
        // and makes the user ineligible.
        if (System.currentTimeMillis() - lastActiveTimestamp
                > TimeUnit.DAYS.toMillis(MAX_DAYS_SINCE_LAST_ACTIVE)) {
            Log.w(TAG, String.format("User not eligible for HaTS: last engaged more than %d days",
                    MAX_DAYS_SINCE_LAST_ACTIVE));
            isUserEligible = false;
        }

        Log.i(TAG, String.format("Is user eligible: %b", isUserEligible));

        return isUserEligible;
    }

    /**
     * Set spoofed first activation timestamp.
     */
    static void spoofActivationTime(Context context, long spoofedActivationTimestamp) {
        final SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);

        // apply() commits the edit in memory immediately and writes it to disk in the background.
        prefs.edit().putLong(PREF_FIRST_ACTIVATION_TIME, spoofedActivationTimestamp).apply();
    }

    /**
     * Record the system update time if we haven't seen the current build version.
     */
    public static void maybeRecordSystemUpdateTime(Context context) {
        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);

        // Defaulting to "" makes the first call on a fresh store differ from any real fingerprint,
        // so the current build and time get recorded.
        String oldBuild = prefs.getString(PREF_BUILD_VERSION, "");
        String currentBuild = Build.FINGERPRINT;
        long timestamp = System.currentTimeMillis();

        // The update time only changes when the fingerprint changes, so repeated calls on the same
        // build keep the first timestamp.
        if (!TextUtils.equals(oldBuild, currentBuild)) {
            prefs.edit()
                    .putString(PREF_BUILD_VERSION, currentBuild)
                    .putLong(PREF_SYSTEM_UPDATE_TIME, timestamp)
                    .apply();
        }
    }

    public static void recordLastActiveTime(Context context, long activeTimestamp) {
        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        // The value is overwritten unconditionally, so an older timestamp passed here replaces a
        // newer one.
        prefs.edit().putLong(PREF_LAST_ACTIVE_TIME, activeTimestamp).apply();
    }

    static void recordQuestionSetAsked(Context context, String questionSetId) {
        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        // A Set returned by getStringSet must not be modified, so a new ArraySet with room for one
        // more entry is filled and stored instead.
        Set<String> questionSetsAsked =
                prefs.getStringSet(PREF_QUESTION_SETS_ASKED, new ArraySet<String>());

        // An id already present leaves the store untouched.
        if (!questionSetsAsked.contains(questionSetId)) {
            Set<String> newQuestionSetsAsked =
                    new ArraySet<String>(questionSetsAsked.size() + 1);
            newQuestionSetsAsked.addAll(questionSetsAsked);
            newQuestionSetsAsked.add(questionSetId);

            prefs.edit()
                    .putStringSet(PREF_QUESTION_SETS_ASKED, newQuestionSetsAsked)
                    .apply();
        }
    }

    /**
     * Maybe set an alarm to trigger the StreamItem.
     *
     * If a question set id is already in the prefs, then that question set has been asked. We
     * should not set an alarm timer to ask it again.
     */
    public static void maybeSetHatsTriggerAlarm(Context context) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("Maybe set HaTS trigger alarm. "));
        }

        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        // Opt-out is checked first, so an opted-out user never gets the asked-set or alarm checks.
        if (prefs.getBoolean(PREF_OPT_OUT, false)) {
            Log.w(TAG, "User has opted out, skip triggering");
            return;
        }

        String questionSetId = context.getString(R.string.hats_question_set_id);

        // Only the id currently named in resources is checked, so changing that resource string
        // makes a new survey eligible to be scheduled again.
        boolean wasQuestionSetAsked =
                prefs.getStringSet(PREF_QUESTION_SETS_ASKED, new ArraySet<String>())
                        .contains(questionSetId);

        Log.i(TAG, "Question set " + questionSetId + (wasQuestionSetAsked
                ? " already asked" : " not yet asked"));
        if (wasQuestionSetAsked) {
            return;
        }

        Intent alarmIntent = new Intent(context, HatsService.class)
                .setAction(TRIGGER_NOTIFICATION_ACTION);
        alarmIntent.putExtra(EXTRA_QUESTION_SET_ID, questionSetId);
        // FLAG_NO_CREATE returns null instead of creating a PendingIntent, so a non-null result
        // means a matching one with request code 0 already exists; extras are not part of the
        // match.
        boolean isAlreadyScheduled = PendingIntent.getService(context, 0, alarmIntent,
                PendingIntent.FLAG_NO_CREATE) != null;

        Log.i(TAG, (isAlreadyScheduled ? "HaTS alarm already scheduled for " :
                "HaTS alarm not scheduled for ") + questionSetId);

        if (isAlreadyScheduled) {
            return;
        }

        // Quick trigger fires tomorrow at noon; otherwise on the second Tuesday of the month.
        if (((Boolean) GKeys.QUICK_TRIGGER_HATS.retrieve()).booleanValue()) {
            // FLAG_UPDATE_CURRENT reuses a matching PendingIntent but replaces its extras with the
            // current question set id.
            Intent triggerAlarmIntent = new Intent(context, HatsService.class)
                    .setAction(TRIGGER_NOTIFICATION_ACTION);
            triggerAlarmIntent.putExtra(EXTRA_QUESTION_SET_ID, questionSetId);

            PendingIntent triggerPendingIntent = PendingIntent.getService(context,
                    0,
                    triggerAlarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Only the date and hour change; minutes and seconds keep their current values, so a
            // call at 18:45 schedules the next day at 12:45.
            Calendar hatsTriggerTime = Calendar.getInstance();
            hatsTriggerTime.add(Calendar.DATE, 1);
            hatsTriggerTime.set(Calendar.HOUR_OF_DAY, HATS_TRIGGER_TIME_HOUR);
            long triggerTimeMillis = hatsTriggerTime.getTimeInMillis();
            Log.i(TAG, String.format("next HaTS trigger set for %s",
                    DateFormat.format("yyyy-MM-dd HH:mm:ss", triggerTimeMillis)));

            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, triggerPendingIntent);
        } else {
            Intent triggerAlarmIntent = new Intent(context, HatsService.class)
                    .setAction(TRIGGER_NOTIFICATION_ACTION);
            triggerAlarmIntent.putExtra(EXTRA_QUESTION_SET_ID, questionSetId);

            PendingIntent triggerPendingIntent = PendingIntent.getService(context,
                    0,
                    triggerAlarmIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);

            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Calendar now = Calendar.getInstance();
            // Setting DAY_OF_WEEK together with DAY_OF_WEEK_IN_MONTH resolves to the second
            // Tuesday of the current month at noon, with the current minutes and seconds kept.
            Calendar secondTuesday = Calendar.getInstance();
            secondTuesday.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
            secondTuesday.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
            secondTuesday.set(Calendar.HOUR_OF_DAY, HATS_TRIGGER_TIME_HOUR);

            // Move to next month if this month's trigger time has already passed
            if (now.getTimeInMillis() > secondTuesday.getTimeInMillis()) {
                // After the month moves forward, both fields are set again so the date resolves to
                // that month's second Tuesday; for example, a call on the 20th, after the second
                // Tuesday on the 10th, moves to the second Tuesday of next month.
                secondTuesday.add(Calendar.MONTH, 1);
                secondTuesday.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                secondTuesday.set(Calendar.DAY_OF_WEEK_IN_MONTH, 2);
            }
            long triggerTimeMillis = secondTuesday.getTimeInMillis();
            Log.i(TAG, String.format("next HaTS trigger set for %s",
                    DateFormat.format("yyyy-MM-dd HH:mm:ss", triggerTimeMillis)));

            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, triggerPendingIntent);
        }
    }

    // Sets a deletion timeout to automatically dismiss the HaTS notification if it wasn't swiped or canceled
    public static void setAutoDismissAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // For example, a call at 08:00 fires the dismiss intent at 20:00 the same day.
        long triggerTimeMillis = System.currentTimeMillis() + AUTO_DISMISS_TIMEOUT_MS;

        // Uses the request-code-1 delete intent, so this alarm does not replace the delete intent
        // attached to the stream item.
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTimeMillis, getDeleteIntent(context, true));
    }

    public static void setOptOutStatus(Context context, boolean optedOut) {
        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        // Only the flag is stored; it takes effect the next time maybeSetHatsTriggerAlarm or
        // isUserOptedOut reads it.
        prefs.edit().putBoolean(PREF_OPT_OUT, optedOut).apply();
    }

    public static boolean isUserOptedOut(Context context) {
        SharedPreferences prefs = CwPrefs.wrap(context, HATS_PREFS_STORE);
        return prefs.getBoolean(PREF_OPT_OUT, false);
    }

    public static void sendHatsNotification(Context context, StreamClient streamClient) {
        // Tapping the survey action opens HatsActivity by class name; flags 0 reuses an existing
        // matching PendingIntent unchanged.
        PendingIntent startSurveyPendingIntent = PendingIntent.getActivity(context, 0,
                new Intent().setClassName(context, "com.google.android.clockwork.home.hats.HatsActivity"), 0);

        // The extra set to true is what marks this intent as an opt-out request.
        Intent optOutIntent = new Intent(SET_OPT_OUT_STATUS_ACTION)
                .putExtra(EXTRA_OPT_OUT_STATUS, true);
        PendingIntent optOutPendingIntent =
                PendingIntent.getService(context, 0, optOutIntent, 0);

        NotificationCompat.Action.WearableExtender wearableExtender =
                new NotificationCompat.Action.WearableExtender();
        // These hints mark the action as launching an activity and ask for it to be shown inline
        // on the wearable.
        wearableExtender.setHintLaunchesActivity(true);
        wearableExtender.setHintDisplayActionInline(true);
        NotificationCompat.Action replyAction = new NotificationCompat.Action.Builder(R.drawable.ic_full_reply,
                context.getString(R.string.hats_take_survey),
                startSurveyPendingIntent).extend(wearableExtender).build();

        // Opt-out action would not show activity.
        NotificationCompat.Action optOutAction = new NotificationCompat.Action(R.drawable.ic_full_cancel,
                context.getString(R.string.opt_out),
                optOutPendingIntent);

        StreamItemDataImpl$Builder itemBuilder = new StreamItemDataImpl$Builder();
        // The tag "Hats" and the package name must match the id built in
        // cancelHatsNotification, or the cancel will not find this item.
        itemBuilder.tag = "Hats";
        // Tag and package name together form the item id; cancelHatsNotification builds the same
        // pair to remove it.
        itemBuilder.localPackageName = context.getPackageName();
        // Request code 0 distinguishes this dismissal intent from the auto-dismiss one.
        itemBuilder.deleteIntent = getDeleteIntent(context, false);
        itemBuilder.localOnly = true;

        ImageProviders mainPageBuilder = itemBuilder.mainPageBuilder$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBQJEHP6AOBD95Q6ARAGC5JMA922ELKMOP35E8TG____0;
        mainPageBuilder.title = context.getString(R.string.hats_notification_title);
        mainPageBuilder.notificationContentText = context.getString(R.string.hats_short_text);
        mainPageBuilder.hintHideIcon = true;
        // Index 0 is the survey action because it is added before the opt-out action, so tapping
        // the item content starts the survey.
        mainPageBuilder.contentActionIndex = 0;
        mainPageBuilder.addAction(replyAction).addAction(optOutAction).streamItemImageLoader =
                ImageProviders.newResourceBasedProvider(context.getResources(),
                        0,
                        context.getApplicationInfo().icon,
                        true);

        // Posts the built item through the given StreamClient; the caller supplies the client.
        streamClient.post(itemBuilder.buildWithChangeLog(null), 0, null);
    }

    private static PendingIntent getDeleteIntent(Context context, boolean isAutoDismiss) {
        // Both delete variants share this action and differ only by request code and the
        // auto-dismiss extra.
        Intent dismissIntent = new Intent(DISMISS_NOTIFICATION_ACTION);
        PendingIntent pendingIntent;

        if (isAutoDismiss) {
            // Because extras are ignored when PendingIntents are matched, only the request code
            // keeps the auto-dismiss intent separate from the item's delete intent.
            dismissIntent.putExtra(EXTRA_AUTO_DISMISS, true);
            // NOTE that we use different request codes so both PendingIntents can co-exist
            pendingIntent =
                    PendingIntent.getService(context, 1, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        } else {
            // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with the same request code
            // before creating a new one, so an earlier holder of that intent can no longer send
            // it.
            pendingIntent =
                    PendingIntent.getService(context, 0, dismissIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        }

        return pendingIntent;
    }

    public static void cancelHatsNotification(Context context, StreamClient streamClient) {
        // No revision is set; the package name and "Hats" tag match what sendHatsNotification
        // posts.
        StreamItemIdAndRevision$Builder id =
                StreamItemIdAndRevision.newBuilder().setPackageName(context.getPackageName());
        id.tag = "Hats";
        streamClient.cancel(id.build());
    }

    public static void logUserOptOut(Context context, CwEventLogger logger, String reason) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "logUserOptOut: " + reason);
        }

        // Each builder is created from the message's default instance and then merged with it,
        // giving a builder with every field at its default.
        GeneratedMessageLite eventDefault = Cw$CwEvent.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder eventLiteBuilder =
                eventDefault.createBuilder();
        eventLiteBuilder.mergeFrom(eventDefault);
        Cw$CwEvent$Builder eventBuilder = (Cw$CwEvent$Builder) eventLiteBuilder;

        GeneratedMessageLite optOutDefault = Cw$CwHaTSOptOut.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder optOutLiteBuilder =
                optOutDefault.createBuilder();
        optOutLiteBuilder.mergeFrom(optOutDefault);
        Cw$CwHaTSOptOut$Builder optOutBuilder = (Cw$CwHaTSOptOut$Builder) optOutLiteBuilder;

        String questionSetId = context.getString(R.string.hats_question_set_id);
        // copyOnWrite makes the builder's instance its own copy before its fields are written
        // directly.
        optOutBuilder.copyOnWrite();
        Cw$CwHaTSOptOut optOut = (Cw$CwHaTSOptOut) optOutBuilder.instance;
        // A null question set id throws before any field is set.
        if (questionSetId == null) {
            throw new NullPointerException();
        }
        // Bit 1 marks the question set id as present and bit 2 marks the reason; without these
        // bits the fields would not count as set.
        optOut.bitField0_ |= 1;
        optOut.questionSetUid_ = questionSetId;

        optOutBuilder.copyOnWrite();
        Cw$CwHaTSOptOut optOutWithReason = (Cw$CwHaTSOptOut) optOutBuilder.instance;
        optOutWithReason.bitField0_ |= 2;
        optOutWithReason.reason_ = reason;

        eventBuilder.copyOnWrite();
        Cw$CwEvent event = (Cw$CwEvent) eventBuilder.instance;
        // The opt-out message is built after both of its fields are set, then attached to the
        // event with presence bit 0x4000.
        event.hatsOptOut_ = (Cw$CwHaTSOptOut) optOutBuilder.build();
        event.bitField0_ |= 0x4000;

        // The logger receives the event builder, not a built message.
        logger.logEvent(eventBuilder);
    }

}
