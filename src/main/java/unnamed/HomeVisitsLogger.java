/*
 * Records home-screen visits as a list of timed events and, at the end of each visit, a summary
 * record handed to a background task. startVisit opens a visit and logs "visit_start" and the
 * screen name. logEvent stamps each event with the milliseconds since the visit began and appends
 * it to events. endVisit closes the visit, builds an EntryToggles record holding whether a session
 * time was captured, the airplane mode and the visit length, and submits a VisitsLogTask on the
 * executor. All mutable state is read and written under lock, and startVisit and logEvent do
 * nothing unless metricsLogger.isActive() is true.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;

import android.content.Context;
import android.os.SystemClock;
import android.provider.Settings;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomeVisitsLogger implements StateDumpable {

    public static final ArgHolder DEFAULT_INSTANCE =
            new ArgHolder((byte[]) null);

    public final SyncManager metricsLogger;
    public final ElapsedTimes clock;
    private final Context appContext;
    private final ListeningExecutorService executor;
    public RangeInfoBuilder listener;

    /** Guards the visit state, the collected events and the dumped state entries. */
    public final Object lock = new Object();

    /**
     * Holds the future of the last submitted VisitsLogTask. If it is still running and
     * cancel(false) returns false, endVisit returns early and leaves the visit open.
     */
    private ListenableFuture pendingFuture;
    /**
     * Holds the EntryConfig messages built by logEvent, in the order they were logged.
     */
    public final List events = new ArrayList<>();
    public final List reportedEvents = new ArrayList<>();
    public final List streamletEvents = new ArrayList<>();
    /**
     * Holds the key/value pairs printed by dumpState; endVisit stores the last session length
     * here.
     */
    private final Map<String, String> stateEntries = new HashMap<>();
    /**
     * -1 means no value. Both startVisit and endVisit reset it, and endVisit marks the record
     * visible only when the value is above 0.
     */
    public long pendingSessionTime = -1L;
    public boolean visitActive;
    /**
     * Set from clock.getCreatedAt() when a visit starts, and logEvent subtracts it. It stays 0
     * before the first visit, so an early delta equals the raw clock value.
     */
    private long visitStartTime;
    /**
     * Set from SystemClock.elapsedRealtime() at visit start and -1 otherwise. endVisit needs it
     * above 0 to measure the visit length.
     */
    public long visitStartRealtime = -1L;
    /**
     * The clock time when the last visit ended, or -1 once a new visit starts. Only the short-off
     * check in startVisit reads it.
     */
    private long lastVisitEndTime = -1L;
    /**
     * A copy of currentLevel taken at each visit start; it is -1 until the first start.
     */
    public float initialLevel = -1.0f;
    public long sessionLength = -1L;
    public float currentLevel = -1.0f;
    /**
     * Screen-on and first-touch times of the current screen-on period, kept by the logging listener
     * under lock; -1 until set.
     */
    public long screenOnTime = -1L;
    public long firstTouchTime = -1L;

    public HomeVisitsLogger(
            Context context, SyncManager metricsLogger, ElapsedTimes clock, ListeningExecutorService executor) {
        // Keeps the application context, which outlives any activity or service context that was
        // passed in.
        this.appContext = context.getApplicationContext();
        // Only metricsLogger is null-checked. A null value throws NullPointerException before any
        // field is set.
        Preconditions.checkNotNull(metricsLogger);
        this.metricsLogger = metricsLogger;
        this.clock = clock;
        this.executor = executor;
    }

    public final void startVisit(String curScreenName) {
        if (!isEnabled()) {
            return;
        }
        synchronized (this.lock) {
            // Worked example: a visit ending at 10_000 and a new start at 14_000 gives 4_000,
            // which is within 5_000, so the reawakened code goes to metricsLogger.unregister. The
            // test that lastVisitEndTime is above 0 skips this when no visit has ended since the
            // last start.
            if (lastVisitEndTime > 0 && clock.getCreatedAt() - lastVisitEndTime <= 5_000) {
                // The screen came back on shortly after the previous visit ended.
                metricsLogger.unregister(
                        WearEventCode.WEAR_HOME_SCREEN_REAWAKENED_WITHIN_SHORT_OFF_TIME_THRESHOLD);
            }

            // These resets run even when a visit is already active. A second start therefore
            // replaces the realtime start and drops any pending session time, but keeps
            // visitStartTime.
            lastVisitEndTime = -1L;
            pendingSessionTime = -1L;
            visitStartRealtime = SystemClock.elapsedRealtime();

            if (visitActive) {
                LogUtil.warn("HomeVisitsLogger", "Starting visit while another visit is ongoing!");
                return;
            }
            visitActive = true;
            visitStartTime = clock.getCreatedAt();
            EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
            EntryDetailsBuilder entryBuilder = new EntryDetailsBuilder();
            // When bit 31 of memoizedSerializedSize is clear, copyOnWrite runs before any field is
            // written. The same check comes before every field write below.
            if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entryBuilder.copyOnWrite();
            }
            EntryConfig entryInstance = (EntryConfig) entryBuilder.instance;
            // Bit 128 is the presence bit set together with eventName; logEvent sets bit 256
            // together with millisSinceVisitStart.
            entryInstance.bitField0_ |= 128;
            entryInstance.eventName = "visit_start";
            logEvent(entryBuilder);

            EntryDetailsBuilder entryBuilder2 = new EntryDetailsBuilder();
            if ((entryBuilder2.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entryBuilder2.copyOnWrite();
            }
            EntryConfig entryInstance2 = (EntryConfig) entryBuilder2.instance;
            entryInstance2.bitField0_ |= 128;
            entryInstance2.eventName = curScreenName;
            logEvent(entryBuilder2);
            this.initialLevel = this.currentLevel;
        }
    }

    /**
     * Adds the milliseconds since visitStartTime to the entry, builds it and appends it to events.
     * It does not check visitActive, so events logged between visits are still kept and are timed
     * from the last start. Example: a visit started at 1_000 and an event logged at 1_250 gives
     * 250.
     */
    public final void logEvent(EntryDetailsBuilder entry) {
        if (!isEnabled()) {
            return;
        }
        synchronized (lock) {
            long deltaMs = clock.getCreatedAt() - this.visitStartTime;
            if ((entry.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entry.copyOnWrite();
            }
            EntryConfig instance = (EntryConfig) entry.instance;
            EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
            instance.bitField0_ |= 256;
            instance.millisSinceVisitStart = deltaMs;
            this.events.add((EntryConfig) entry.build());
            LogUtil.debugLoggableFormat("HomeVisitsLogger", "Logging streamlet event: %s",
                    ((EntryConfig) (entry.instance)).eventName);
        }
    }

    /**
     * Logs finishReason before any visit check, so that event is stored even when no visit is
     * active or the end is abandoned. Under lock it then closes the visit and captures the times.
     * Outside the lock it builds the summary, and it takes the lock again only to publish it.
     */
    public final void endVisit(String finishReason) {
        EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
        EntryDetailsBuilder entryBuilder = new EntryDetailsBuilder();
        if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            entryBuilder.copyOnWrite();
        }
        EntryConfig instance = (EntryConfig) entryBuilder.instance;
        instance.bitField0_ |= 128;
        instance.eventName = finishReason;
        logEvent(entryBuilder);
        long sessionRealtime;
        long sessionTime;
        synchronized (lock) {
            if (!visitActive) {
                return;
            }
            if (pendingFuture != null && !pendingFuture.isDone() && !pendingFuture.cancel(false)) {
                return;
            }
            // Without a recorded realtime start no length can be measured, so the method returns
            // and the visit stays active.
            if (visitStartRealtime <= 0) {
                return;
            }
            // Example: a start at realtime 100_000 and an end at 160_000 give a visit length of
            // 60_000 ms.
            sessionRealtime = SystemClock.elapsedRealtime() - visitStartRealtime;
            visitStartRealtime = -1L;
            // Starts the short-off window that the next startVisit checks.
            lastVisitEndTime = clock.getCreatedAt();
            sessionTime = pendingSessionTime;
            pendingSessionTime = -1L;
            visitActive = false;
        }
        EntryToggles togglesDefault = EntryToggles.DEFAULT_INSTANCE;
        EntryTogglesBuilder entryState = new EntryTogglesBuilder();
        boolean showSession;
        if ((entryState.instance.memoizedSerializedSize & 0x80000000) == 0) {
            entryState.copyOnWrite();
        }
        EntryToggles togglesInstance = (EntryToggles) entryState.instance;
        togglesInstance.flags_ |= 4;
        // visible_ (bit 4) is true only when a pending session time above 0 was captured; the time
        // itself is not copied into the record.
        togglesInstance.visible_ = showSession = sessionTime > 0;
        // Reads the global airplane-mode setting, using 0 when it is absent. Only the value 1
        // counts as on.
        int airplaneMode = Settings.Global.getInt(appContext.getContentResolver(), "airplane_mode_on", 0);
        boolean inAirplaneMode = airplaneMode == 1;
        if ((entryState.instance.memoizedSerializedSize & 0x80000000) == 0) {
            entryState.copyOnWrite();
        }
        EntryToggles instance2 = (EntryToggles) entryState.instance;
        instance2.flags_ |= 16;
        instance2.enabled_ = inAirplaneMode;
        // timestamp_ (bit 2) is filled only when the measured length is not negative.
        if (sessionRealtime >= 0) {
            if ((entryState.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entryState.copyOnWrite();
            }
            EntryToggles instance3 = (EntryToggles) entryState.instance;
            instance3.flags_ |= 2;
            instance3.timestamp_ = sessionRealtime;
        }
        synchronized (lock) {
            this.stateEntries.put("Last active session length",
                    Long.toString(((EntryToggles) (entryState.instance)).timestamp_));
            // The future is stored under the same lock that the next endVisit holds while checking
            // it.
            this.pendingFuture = executor.submit(new VisitsLogTask(this, entryState));
        }
    }

    @Override
    public final void dumpState(IndentingPrinter printer, boolean dumpAll) {
        printer.println("HomeVisitsLogger");
        printer.increaseIndent();
        synchronized (lock) {
            for (Map.Entry<String, String> entry : this.stateEntries.entrySet()) {
                printer.printKeyValue(entry.getKey(), entry.getValue());
                printer.newline();
            }
        }
        printer.decreaseIndent();
    }

    /**
     * Returns metricsLogger.isActive(), read while holding lock.
     */
    public final boolean isEnabled() {
        synchronized (this.lock) {
            return this.metricsLogger.isActive();
        }
    }
}
