package unnamed;

import android.support.wearable.input.WearableButtons;

import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;

import com.google.android.clockwork.common.calendar.EventInstance;

import java.io.File;
import java.util.Comparator;

/**
 * The orders the dumps, the media button mapping, the stream bucket, the bug report cleanup and a
 * metric's debug logs sort by. (The metric transmitters' order is SortedTransmittersProvider's.)
 */
public final class TaskComparators {
    /** Calendar event instances by begin time, then by end time (the agenda's order). */
    public static final Comparator<EventInstance> ORDERING = (first, second) -> first.begin != second.begin
            ? Long.compare(first.begin, second.begin) : Long.compare(first.end, second.end);

    /** Newest file first. */
    public static final Comparator<File> BY_LAST_MODIFIED =
            (first, second) -> Long.compare(second.lastModified(), first.lastModified());

    /** Event timing stats by the name of their event. */
    public static final Comparator<EventTimingStats> BY_NAME =
            (first, second) -> String.valueOf(first.key).compareTo(String.valueOf(second.key));

    /** Timings by their label. */
    public static final Comparator<LogBucketHistogram> TIMING_ORDER =
            (first, second) -> String.valueOf(first.buckets).compareTo(String.valueOf(second.buckets));

    /** Hardware buttons from the top of the watch down, then from left to right. */
    public static final Comparator<WearableButtons.ButtonInfo> BUTTON_ORDER = (first, second) -> {
        int byY = Float.compare(first.getY(), second.getY());
        return byY != 0 ? byY : Float.compare(first.getX(), second.getX());
    };

    /** The chronological stream bucket's order: the most recently posted item first. */
    public static final Comparator<TopLevelStreamItem> ITEM_COMPARATOR = (first, second) -> Long.compare(
            second.getItem().getData().getOriginalPostTime(), first.getItem().getData().getOriginalPostTime());

    /** Debug event logs oldest first, so the oldest are the ones dropped past the size limit. */
    public static final Comparator<DebugLogEntry> DEBUG_LOG_ORDER =
            (first, second) -> Long.compare(first.timeMillis, second.timeMillis);

    private TaskComparators() {}
}
