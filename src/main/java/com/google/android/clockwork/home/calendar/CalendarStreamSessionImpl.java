package com.google.android.clockwork.home.calendar;

import android.util.Log;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.CwEventLogger$Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.stream.StreamClient;
import com.google.common.base.Preconditions;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Collects the calendar cards wanted for one update, then on commit matches them against the cards
 * already in the stream. Items are keyed by the generator's id, so a later call for the same event
 * replaces the earlier item.
 */
final class CalendarStreamSessionImpl implements CalendarStreamSession {

    private static final String TAG = "CalStreamSession";
    private static final String CARD_TAG = "cal_notif";

    public final CalendarEventIdGenerator mEventIdGenerator;
    public final CwEventLogger mEventLogger;
    public final StreamClient mStreamClient;
    public final long mNow;
    public final Map<StreamItemId, StreamItem> mEnsurePresent = new HashMap<>();
    public final Map<StreamItemId, StreamItem> mKeepIfPresent = new HashMap<>();
    /**
     * Long.MAX_VALUE means no wake-up has been found yet; commitSession turns it into null.
     */
    public long mNextWakeUp = Long.MAX_VALUE;

    /**
     * @param eventIdGenerator {@link CalendarEventIdGenerator}
     * @param eventLogger {@link CwEventLogger} for logging expected wear calendar events and counts
     * @param streamClient {@link StreamClient} to submit updates to
     * @param now the current date/time representation for this update
     */
    public CalendarStreamSessionImpl(
            CalendarEventIdGenerator eventIdGenerator,
            CwEventLogger eventLogger,
            StreamClient streamClient,
            Date now) {
        mEventIdGenerator = Preconditions.checkNotNull(eventIdGenerator);
        mEventLogger = Preconditions.checkNotNull(eventLogger);
        mStreamClient = Preconditions.checkNotNull(streamClient);
        // Only the millisecond value is kept, so every wake-up in this session is measured from
        // the same instant.
        mNow = Preconditions.checkNotNull(now).getTime();

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Creating session for " + now);
        }
    }

    @Override
    public void ensurePresent(EventInstance eventInstance, StreamItem item) {
        mNextWakeUp = Math.min(mNextWakeUp, getNextWakeUp(eventInstance));
        mEnsurePresent.put(mEventIdGenerator.getId(eventInstance), item);
    }

    @Override
    public void updateIfPresent(EventInstance eventInstance, StreamItem item) {
        mNextWakeUp = Math.min(mNextWakeUp, getNextWakeUp(eventInstance));
        // These items are reposted only when a card with the same id is already in the stream.
        // They never create a new card.
        mKeepIfPresent.put(mEventIdGenerator.getId(eventInstance), item);
    }

    @Override
    public Date commitSession() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Committing session");
        }
        // Grab the previously posted calendar items.
        Set<StreamItemId> previousItemIds = new HashSet<>();
        for (StreamItem item : mStreamClient.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0()) {
            // Only cards with this tag are considered, so this session never dismisses stream
            // items posted by others.
            if (CARD_TAG.equals(item.mId.tag)) {
                previousItemIds.add(item.mId);
            }
        }
        // Keep the id for all updated items if they are present; but do not create new ones.
        Set<StreamItemId> idsToKeep = new HashSet<>();

        // Items that will be posted or kept are taken out of the set; the rest get dismissed.
        previousItemIds.removeAll(mEnsurePresent.keySet());
        // The iterator's remove is used because the set is filtered while it is being traversed.
        // Removing from the set directly would throw ConcurrentModificationException.
        for (Iterator<StreamItemId> i = previousItemIds.iterator(); i.hasNext(); ) {
            StreamItemId id = i.next();
            if (mKeepIfPresent.containsKey(id)) {
                idsToKeep.add(id);
                i.remove();
            }
        }
        for (StreamItemId previousId : previousItemIds) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Dismissing " + previousId);
            }
            mEventLogger.incrementCounter(CwEventLogger$Counter.WEAR_CALENDAR_STREAM_CARD_EXPIRE);
            mStreamClient.dismissStreamItem(previousId);
        }
        // Every ensure-present item is posted, whether or not it already exists. An id in both
        // maps is posted only here, because removeAll took it out before the keep check.
        for (StreamItem nextItem : mEnsurePresent.values()) {
            StreamItemId nextId = nextItem.mId;
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Ensuring present " + nextId);
            }
            mEventLogger.incrementCounter(CwEventLogger$Counter.WEAR_CALENDAR_STREAM_CARD_POST);
            mStreamClient.post(nextItem.mData, nextId.id, nextId.notifKey);
        }
        for (StreamItemId keepId : idsToKeep) {
            if (Log.isLoggable(TAG, Log.VERBOSE)) {
                Log.v(TAG, "Keeping because present " + keepId);
            }
            mEventLogger.incrementCounter(CwEventLogger$Counter.WEAR_CALENDAR_STREAM_CARD_UPDATE);
            StreamItem keepItem = mKeepIfPresent.get(keepId);
            // The lookup is never null, because idsToKeep only holds keys of mKeepIfPresent.
            mStreamClient.post(keepItem.mData, keepId.id, keepId.notifKey);
        }

        // Null when no event added a wake-up, including a session with no calls at all.
        return mNextWakeUp < Long.MAX_VALUE ? new Date(mNextWakeUp) : null;
    }

    /**
     * Returns the time for the next interesting thing to happen, relative to the current
     * date/time.
     *
     * <p>Interesting things to consider: when the next reminder notification happens, and when the
     * event ends. The event end is only considered if it is still in the future.
     *
     * @param eventInstance the event instance to process
     * @return the time of either the next reminder notification or the end of the event
     */
    private long getNextWakeUp(EventInstance eventInstance) {
        long nextNotif = eventInstance.getFirstReminderAfter(mNow);
        long nextDismissal = eventInstance.end;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            String friendlyNotif = nextNotif == Long.MAX_VALUE ? "N/A" : new Date(nextNotif)
                .toString();
            String friendlyDismissal = new Date(nextDismissal).toString();
            Log.d(TAG, "Next reminder: " + friendlyNotif + ", dismiss: " + friendlyDismissal);
        }
        // An end time at or before now is ignored, so a finished event wakes only for its next
        // reminder. With now 1000, end 5000 and reminder 3000, the result is 3000. With end 500,
        // the result is the reminder alone, which may be Long.MAX_VALUE.
        return nextDismissal > mNow ? Math.min(nextNotif, nextDismissal) : nextNotif;
    }
}
