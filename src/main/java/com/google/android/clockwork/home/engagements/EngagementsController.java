/*
 * Drives the engagement lifecycle: it picks which engagement to show next, sets wake-up alarms for
 * presentation and expiry, posts stream items and logs events. Progress lives in two bitmaps with
 * one bit per engagement id, one for presented and one for dismissed engagements. Both are loaded
 * from shared preferences in the constructor and written back the first time a bit is set.
 * Scheduling stops once every engagement has been dismissed; that marks the run finished and
 * disables the time-change receiver.
 */
package com.google.android.clockwork.home.engagements;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItemDataImpl;
import com.google.android.clockwork.home.logging.EngagementsLogger;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwUserEngagementLog;
import com.google.common.logging.Cw$CwUserEngagementLog$Builder;
import com.google.common.logging.Cw$CwUserEngagementLog$CwUserEngagementEvent;
import com.google.common.logging.Cw$CwUserEngagementLog$CwUserEngagementUserAction;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Calendar;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.common.stream.StreamItemDataImpl$Builder;

public final class EngagementsController {
    /**
     * Number of entries in ENGAGEMENTS and ENGAGEMENT_SCHEDULE, set in the static block.
     * getEngagement rejects any id outside 0 to this count minus one.
     */
    public static final int ENGAGEMENTS_COUNT;
    /**
     * Engagement ids in the order scheduleNextEngagement considers them. The position of an id
     * here selects its day in ENGAGEMENT_SCHEDULE.
     */
    public static final int[] ENGAGEMENTS = {0, 1};
    public final Context context;
    public final StreamClient streamClient;
    /**
     * Setup-completed timestamp in milliseconds; 0 means setup has not completed, which is what
     * isSetUp checks.
     */
    public long dayZeroTime;
    public boolean engagementsDisabled;
    private boolean engagementsFinished;
    private final CwEventLogger cwEventLogger;
    /**
     * Bit n set means engagement id n was dismissed; presentedEngagements below uses the same
     * layout for presented ones.
     */
    private long dismissedEngagements;
    private long presentedEngagements;
    /**
     * Created lazily and indexed by id, so each engagement object is built once.
     */
    private Engagement[] engagementsCache;
    /**
     * Day offset from day zero for each position in ENGAGEMENTS.
     */
    private static final int[] ENGAGEMENT_SCHEDULE;
    public final EngagementsPrefs prefs;

    public EngagementsController(Context context, CwEventLogger eventLogger,
            StreamClient streamClient, EngagementsPrefs prefs) {
        this.engagementsCache = null;
        this.dismissedEngagements = 0L;
        this.presentedEngagements = 0L;
        // Holds the application context, so the controller does not keep a shorter-lived context
        // alive.
        this.context = context.getApplicationContext();
        this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(eventLogger);
        // Falls back to prefs built from the given context when none is passed in.
        this.prefs = prefs == null ? new EngagementsPrefs(context) : prefs;
        this.dayZeroTime = this.prefs.prefs.getLong("engagements:setup_completed_timestamp", 0L);
        this.engagementsDisabled = this.prefs.getEngagementsDisabled();
        this.engagementsFinished = this.prefs.getEngagementsFinished();
        this.dismissedEngagements = this.prefs.prefs.getLong("engagements:dismissed_engagements",
                0L);
        this.presentedEngagements =
                this.prefs.prefs.getLong("engagements:presented_engagements", 0L);
        this.streamClient = streamClient;
    }

    public final void logEvent(int id, Cw$CwUserEngagementLog$CwUserEngagementEvent event) {
        this.cwEventLogger.logEvent(
                EngagementsLogger.createEvent(id, event));
    }

    public final void logUserActionEvent(int id, Cw$CwUserEngagementLog$CwUserEngagementUserAction userAction) {
        CwEventLogger eventLogger = this.cwEventLogger;
        Cw$CwEvent$Builder event =
                EngagementsLogger.createEvent(id,
                        Cw$CwUserEngagementLog$CwUserEngagementEvent.USER_ENGAGEMENT_USER_ACTION);
        Cw$CwEvent$Builder events = event;
        // Copies the event's existing user engagement log, or the default instance when there is
        // none, into a fresh builder. This keeps fields already set by createEvent while the user
        // action is added.
        GeneratedMessageLite currentLog = ((Cw$CwEvent) events.instance).userEngagementLog_;
        if (currentLog == null) {
            currentLog = Cw$CwUserEngagementLog.DEFAULT_INSTANCE;
        }
        Cw$CwUserEngagementLog$Builder builder =
                (Cw$CwUserEngagementLog$Builder) currentLog.dynamicMethod(
                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        builder.mergeFrom(currentLog);
        builder.copyOnWrite();
        Cw$CwUserEngagementLog
                userEngagementLog = (Cw$CwUserEngagementLog) builder.instance;
        // A null action throws here, before anything is logged.
        if (userAction == null) {
            throw new NullPointerException();
        }
        userEngagementLog.bitField0_ |= 4;
        userEngagementLog.userAction_ = userAction.value;
        events.setUserEngagementLog(builder);
        eventLogger.logEvent(events);
    }

    final void restartEngagements() {
        // Nothing restarts before setup completes, or once engagements are disabled or finished.
        if (!this.engagementsDisabled && !this.engagementsFinished && isSetUp()) {
            for (int i = 0; i < ENGAGEMENTS_COUNT; i++) {
                int engagementId = ENGAGEMENTS[i];
                // Only engagements already presented and not yet dismissed are presented again,
                // which reposts the item and resets its expiry alarm. Engagements not yet
                // presented are left to scheduleNextEngagement below.
                if (!isEngagementDismissed(engagementId) && isEngagementPresented(engagementId)) {
                    tryToPresentEngagement(engagementId);
                }
            }
            scheduleNextEngagement();
        }
    }

    final void onEngagementDismissed(int id) {
        Engagement engagement = getEngagement(id);
        if (engagement != null) {
            int engagementId = engagement.id;
            // Writes only when the bit is new, so dismissing the same id again causes no further
            // preference write.
            if ((this.dismissedEngagements & (1 << engagementId)) == 0) {
                this.dismissedEngagements |= 1 << engagementId;
                EngagementsPrefs prefs = this.prefs;
                long bitmap = this.dismissedEngagements;
                // apply writes asynchronously, but the in-memory bitmap is already updated, so
                // later checks on this object see the change at once.
                prefs.prefs.edit().putLong("engagements:dismissed_engagements", bitmap).apply();
            }
        }
    }

    final void setReceiverEnabled(Class receiver, boolean enabled) {
        int state = enabled
                ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
        // DONT_KILL_APP keeps the app's process running while the component state changes.
        int flag = PackageManager.DONT_KILL_APP;
        ComponentName componentName = new ComponentName(context, receiver);
        PackageManager packageManager = context.getPackageManager();
        packageManager.setComponentEnabledSetting(componentName, state, flag);
    }

    final Calendar getDayZero() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.dayZeroTime);
        return calendar;
    }

    final boolean isSetUp() {
        return this.dayZeroTime != 0L;
    }

    final void setEngagementsFinished() {
        this.engagementsFinished = true;
        this.prefs.prefs.edit().putBoolean("engagements:engagements_finished", true)
                .apply();
        // With nothing left to schedule, the time-change receiver is turned off.
        setReceiverEnabled(TimeChangedReceiver.class, false);
    }

    final void scheduleNextEngagement() {
        if (this.engagementsDisabled) {
            return;
        }

        Engagement nextEngagement = null;
        // Picks the first id, in ENGAGEMENTS order, that is neither dismissed nor presented. Both
        // schedule entries are day 1, so id 0 goes first and id 1 is picked only after id 0 has
        // been presented or dismissed.
        for (int i = 0; i < ENGAGEMENTS_COUNT; i++) {
            int id = ENGAGEMENTS[i];
            if (!isEngagementDismissed(id) && !isEngagementPresented(id)) {
                nextEngagement = getEngagement(id);
                break;
            }
        }

        if (nextEngagement != null) {
            int id = nextEngagement.id;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                    context.ALARM_SERVICE);
            Intent intent = EngagementsService.createPresentEngagementIntent(id);
            PendingIntent pendingIntent = EngagementsService.createPendingIntent(context, id,
                    intent);
            // Starts from day zero plus the engagement's day offset. A target already in the past
            // is clamped to now, so the alarm date is today or later.
            Calendar calendar = getDayZero();
            calendar.add(Calendar.DAY_OF_YEAR, nextEngagement.day);
            int earliestNotificationTimeHour = nextEngagement.getEarliestPresentationHour();
            int latestNotificationTimeHour = nextEngagement.getLatestPresentationHour();
            Calendar now = Calendar.getInstance();
            if (calendar.before(now)) {
                calendar.setTimeInMillis(now.getTimeInMillis());
            }
            // Move to the next day if today's presentation window has already passed
            Engagement.setCalendarTime(calendar, latestNotificationTimeHour);
            if (calendar.before(now)) {
                calendar.add(Calendar.DAY_OF_YEAR, 1);
            }
            // The alarm fires at the start of the presentation window, the earliest hour, on the
            // chosen day.
            Engagement.setCalendarTime(calendar, earliestNotificationTimeHour);
            // RTC_WAKEUP means wall-clock time that wakes the device.
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);
            // The time-change receiver stays enabled while a presentation alarm is set.
            setReceiverEnabled(TimeChangedReceiver.class, true);
        } else {
            // Reached only when every id is already presented or dismissed. The run counts as
            // finished only if no id is presented but undismissed, which here means every
            // engagement has been dismissed.
            boolean allEngagementsFinished = true;
            for (int j = 0; j < ENGAGEMENTS_COUNT; j++) {
                int id = ENGAGEMENTS[j];
                if (isEngagementPresented(id) && !isEngagementDismissed(id)) {
                    allEngagementsFinished = false;
                    break;
                }
            }

            if (allEngagementsFinished) {
                setEngagementsFinished();
            }
        }
    }

    final void tryToPresentEngagement(int id) {
        // A dismissed engagement is never posted again.
        if (!isEngagementDismissed(id)) {
            Engagement engagement = getEngagement(id);
            if (engagement == null) {
                Log.e("Engagements", "couldn't find engagement with id: " + id);
            } else {
                // The engagement may decline to post, yet it is still marked presented, logged and
                // given an expiry alarm below.
                postEngagementNotification(engagement);
                int engagementId = engagement.id;
                // Setting the presented bit is what removes this id from scheduleNextEngagement's
                // pick.
                if ((this.presentedEngagements & (1 << engagementId)) == 0) {
                    this.presentedEngagements |= 1 << engagementId;
                    EngagementsPrefs prefs = this.prefs;
                    long bitmap = this.presentedEngagements;
                    prefs.prefs.edit().putLong("engagements:presented_engagements", bitmap)
                            .apply();
                }

                logEvent(engagement.id,
                        Cw$CwUserEngagementLog$CwUserEngagementEvent.USER_ENGAGEMENT_PRESENTED);

                int engagementId1 = engagement.id;
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(
                        context.ALARM_SERVICE);
                Intent intent = EngagementsService.createExpireEngagementIntent(engagementId1);
                PendingIntent pendingIntent = EngagementsService.createPendingIntent(context,
                        engagementId1, intent);
                // An expiry already in the past is moved to one hour from now. For example, the
                // base expiration of today at 03:00, checked at 18:00, gets an alarm at 19:00.
                Calendar expirationCalendar = engagement.getExpirationTime();
                Calendar now = Calendar.getInstance();
                if (expirationCalendar.before(now)) {
                    now.add(Calendar.HOUR, 1);
                } else {
                    now = expirationCalendar;
                }
                alarmManager.set(AlarmManager.RTC_WAKEUP, now.getTimeInMillis(), pendingIntent);
                setReceiverEnabled(TimeChangedReceiver.class, true);
            }
        }
    }

    final void postEngagementNotification(Engagement engagement) {
        // May block the calling thread; the screen-lock engagement waits up to ten seconds for a
        // paired-node RPC.
        boolean shouldPostNotification = engagement.shouldPostNotification(this);
        if (!shouldPostNotification) {
            return;
        }

        int id = engagement.id;
        StreamItemDataImpl$Builder builder =
                engagement.getBuilder(this, context.getPackageName(),
                        "homeengagements");
        // The item is local only, and its delete intent is the engagement-dismissed intent for
        // this id.
        builder.localOnly = true;
        Context context = this.context;
        Intent intent = EngagementsService.createEngagementDismissedIntent(id);
        builder.deleteIntent = EngagementsService.createPendingIntent(context, id, intent);
        StreamItemDataImpl streamItem = builder.buildWithChangeLog(null);
        // The engagement id is passed as the post id.
        this.streamClient.post(streamItem, id, null);
    }

    final boolean isEngagementDismissed(int id) {
        // Uses the same one-bit-per-id layout as the bitmaps; the ids in use are 0 and 1.
        long bitmap = 1 << id;
        return (this.dismissedEngagements & bitmap) != 0;
    }

    final boolean isEngagementPresented(int id) {
        long bitmap = 1 << id;
        return (this.presentedEngagements & bitmap) != 0;
    }

    final Engagement getEngagement(int id) {
        // Ids outside 0 to ENGAGEMENTS_COUNT minus one are rejected before the cache is touched.
        if (id < 0 || id >= EngagementsController.ENGAGEMENTS_COUNT) {
            Log.e("Engagements", "unknown Engagement id: " + id);
            return null;
        }

        if (engagementsCache == null) {
            engagementsCache = new Engagement[EngagementsController.ENGAGEMENTS_COUNT];
        }
        Engagement derivedEngagement = engagementsCache[id];
        if (derivedEngagement == null) {
            // Finds the id's position in ENGAGEMENTS, which picks its schedule day and becomes the
            // engagement's index. For example, id 1 sits at position 1, so its day is
            // ENGAGEMENT_SCHEDULE[1], which is 1.
            int idx = -1;
            for (int i = 0; i < EngagementsController.ENGAGEMENTS_COUNT; i++) {
                if (EngagementsController.ENGAGEMENTS[i] == id) {
                    idx = i;
                    break;
                }
            }
            if (idx < 0 || idx >= EngagementsController.ENGAGEMENTS_COUNT) {
                Log.e("Engagements", "engagement index not found for id: " + id);
            }

            // Each known id maps to one subclass, and the result is cached so later calls return
            // the same instance.
            switch (id) {
                case 0:
                    derivedEngagement =
                            new UsefulActionsEngagement(id,
                                    ENGAGEMENT_SCHEDULE[idx], idx);
                    break;
                case 1:
                    derivedEngagement =
                            new AddScreenLockEngagement(id,
                                    ENGAGEMENT_SCHEDULE[idx], idx);
                    break;
                default:
                    Log.e("Engagements", "unknown Engagement id: " + id);
                    return null;
            }
            engagementsCache[id] = derivedEngagement;
        }
        return engagementsCache[id];
    }

    static {
        ENGAGEMENTS_COUNT = 2;
        // Both engagements become due one day after day zero.
        ENGAGEMENT_SCHEDULE = new int[]{1, 1};
    }
}
