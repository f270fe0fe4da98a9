/*
 * Picks the timeline entry that applies at the current time and arms an RTC alarm for the next
 * moment that choice may change. updateCurrentTimeline cancels any earlier alarm and selects the
 * shortest entry whose range contains now, with an entry without a range as the default. Failing
 * that, it takes the ranged entry closest to now. It then schedules the alarm for when a shorter
 * entry starts or the selected range ends, no sooner than now plus lookaheadMs. A newly chosen
 * entry is handed to the executor; close only cancels the pending alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.util.Log;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.concurrent.Executor;

public final class TimelineAlarmManager implements AutoCloseable {
    private final AlarmManager alarmManager;
    private final MultiTargetHolder clockHolder;
    private final TileWrapper timelineHolder;
    /**
     * Compared by identity with each new selection, so the executor is called only when a
     * different entry object wins.
     */
    private EntryMessage currentTimeline;
    /**
     * Minimum distance ahead of now for the next alarm.
     */
    public long lookaheadMs;
    private AlarmManager.OnAlarmListener alarmListener;
    private final Executor executor;
    public final MultiTargetHolder ambientController;

    public final void updateCurrentTimeline() {
        if (this.alarmListener != null) {
            // Cancelling first keeps at most one alarm from this manager armed.
            this.alarmManager.cancel(this.alarmListener);
            this.alarmListener = null;
        }
        final long now = ((ElapsedTimes) this.clockHolder.a).getCreatedAt();
        long bestScore = Long.MAX_VALUE;
        EntryMessage selected = null;
        // Prefer the shortest entry valid now; an entry without a range is the fallback.
        for (final EntryMessage entry : (Iterable<EntryMessage>) ((EntryListMessage) this.timelineHolder.wrapped).keys_) {
            final TimestampRangeMessage validFor = entry.period_;
            if (validFor != null) {
                final long score = validFor.stop_ - validFor.start_;
                // A range counts only when start <= now < stop. Example: A [0,100) then B [40,60)
                // with now 50 selects A (length 100), then B (length 20).
                if (score < bestScore && validFor.start_ <= now && now < validFor.stop_) {
                    selected = entry;
                    bestScore = score;
                }
                continue;
            }
            // An entry without a range is taken only while no ranged entry has matched yet, so any
            // matching range beats it.
            if (bestScore == Long.MAX_VALUE) {
                selected = entry;
            }
        }
        // No entry covers now and none lacks a range, so fall back to the ranged entry nearest in
        // time.
        if (selected == null) {
            Log.d("ProtoTilesTimelineMgr", TimerEvent.appendLong(now, "Could not find absolute timeline entry for time "));
            LogUtil.warn("ProtoTilesTileRenderer", "Out of valid timelines");
            // Otherwise take the entry whose range lies closest to now.
            long bestScore2 = Long.MAX_VALUE;
            for (final EntryMessage entry2 : (Iterable<EntryMessage>) ((EntryListMessage) this.timelineHolder.wrapped).keys_) {
                final TimestampRangeMessage validFor2 = entry2.period_;
                if (validFor2 != null && TileWrapper.hasRemaining(validFor2)) {
                    if (validFor2.start_ <= now && now < validFor2.stop_) {
                        continue;
                    }
                    long score2;
                    // Distance is start - now for a future range and now - stop for a past one.
                    // Example: now 50, D [70,90) scores 20 and E [0,40) scores 10, so E wins; ties
                    // keep the earlier entry.
                    if (validFor2.start_ > now) {
                        score2 = validFor2.start_ - now;
                    } else {
                        score2 = now - validFor2.stop_;
                    }
                    if (score2 < bestScore2) {
                        selected = entry2;
                    }
                    if (score2 >= bestScore2) {
                        continue;
                    }
                    bestScore2 = score2;
                }
            }
            // Nothing is selected and no alarm is set, so nothing changes until this method is
            // called again.
            if (selected == null) {
                Log.w("ProtoTilesTimelineMgr", TimerEvent.appendLong(now, "Could not find any timeline entry for time "));
                return;
            }
        }
        final TileWrapper timeline = this.timelineHolder;
        final TimestampRangeMessage range = selected.period_;
        long nextChangeThreshForFutureTimelines;
        long currentMinDiff;
        // A selected range still running starts the candidate at its stop and lets only shorter
        // entries take over; otherwise both start at Long.MAX_VALUE.
        if (range != null && range.stop_ > now) {
            currentMinDiff = range.stop_ - range.start_;
            nextChangeThreshForFutureTimelines = range.stop_;
        } else {
            currentMinDiff = Long.MAX_VALUE;
            nextChangeThreshForFutureTimelines = Long.MAX_VALUE;
        }
        // Find the earliest start of a shorter entry that will take over from the selected one.
        for (final EntryMessage entry3 : (Iterable<EntryMessage>) ((EntryListMessage) timeline.wrapped).keys_) {
            final TimestampRangeMessage range2 = selected.period_;
            final TimestampRangeMessage timestampRangeMessage = (range2 != null) ? range2 : TimestampRangeMessage.DEFAULT_INSTANCE;
            final long selectedStart = timestampRangeMessage.start_;
            final TimestampRangeMessage range3 = entry3.period_;
            // Skips entries with the same bounds as the selection, including the selection itself;
            // a missing range compares as DEFAULT_INSTANCE.
            if (selectedStart == (((range3 != null) ? range3 : TimestampRangeMessage.DEFAULT_INSTANCE).start_)) {
                final TimestampRangeMessage range4 = selected.period_;
                if (((range4 != null) ? range4 : TimestampRangeMessage.DEFAULT_INSTANCE).stop_ == ((range3 != null) ? range3 : TimestampRangeMessage.DEFAULT_INSTANCE).stop_) {
                    continue;
                }
            }
            if (range3 != null && TileWrapper.hasRemaining(range3)) {
                final TimestampRangeMessage range5 = selected.period_;
                // When the selection has a range, only entries starting within its bounds can take
                // over.
                if (range5 != null && (range3.start_ > range5.stop_ || range3.start_ < range5.start_)) {
                    continue;
                }
                // Keeps the earliest future start of a shorter entry. Example: selection [0,100),
                // now 50, and F [70,80) moves the candidate from 100 to 70.
                if (range3.start_ <= nextChangeThreshForFutureTimelines && range3.start_ >= now && range3.stop_ - range3.start_ < currentMinDiff) {
                    nextChangeThreshForFutureTimelines = range3.start_;
                }
            }
        }
        // Example: candidate 70, now 50 and lookaheadMs 100 give an alarm at 150.
        nextChangeThreshForFutureTimelines = Math.max(nextChangeThreshForFutureTimelines, now + this.lookaheadMs);
        // Long.MAX_VALUE means no change is known, so no alarm is armed. AlarmManager.RTC reads
        // the time as wall-clock milliseconds and does not wake the device.
        if (nextChangeThreshForFutureTimelines != Long.MAX_VALUE) {
            this.alarmListener = new AlarmTask(this, 2);
            this.alarmManager.set(AlarmManager.RTC, nextChangeThreshForFutureTimelines, "ProtoTilesTimelineMgr", this.alarmListener, null);
        }
        if (this.currentTimeline != null && this.currentTimeline == selected) {
            return;
        }
        this.currentTimeline = selected;
        // The new entry is handed off through the executor rather than on the caller's thread.
        this.executor.execute(new NamedRunnable("ProtoTilesTimelineMgr", new SwitchRunnable(this, selected, 15)));
    }

    public TimelineAlarmManager(final AlarmManager alarmManager, final MultiTargetHolder clockHolder, final EntryListMessage timeline, final long lookaheadMs, final Executor executor, final MultiTargetHolder ambientController) {
        this.alarmListener = null;
        this.alarmManager = alarmManager;
        this.clockHolder = clockHolder;
        this.timelineHolder = new TileWrapper(timeline);
        this.lookaheadMs = lookaheadMs;
        this.ambientController = ambientController;
        this.executor = executor;
    }

    @Override
    public final void close() {
        if (this.alarmListener != null) {
            this.alarmManager.cancel(this.alarmListener);
            this.alarmListener = null;
        }
    }
}
