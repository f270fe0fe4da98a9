/*
 * Holds peeking and preview state for one stream item and keeps an event log of its changes for
 * later dumping. Each setter writes its field and logs a SET or UNSET event. shouldAlwaysHideyPeek
 * and ongoing have no setter; StreamItemRecord assigns them and logs their changes itself.
 * lastPreviewedTimeMs is a plain public field with no logging. The three static arrays group the
 * five outcome events for each trigger point.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.EventDumper;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;

public final class StreamItemMetadata {
    /**
     * Whether we are allowed to hidey peek the item.
     */
    public boolean mayHideyPeek = true;

    /** Whether the item was pushed down. */
    public boolean wasPushedDown;

    /**
     * Whether the item was previewed.
     */
    public boolean previewed;

    /** Whether the item is alerting. */
    public boolean alerting;

    /** Whether this item may always hidey peek. */
    public boolean shouldAlwaysHideyPeek;

    /** Is this item associated with an ongoing task. */
    public boolean ongoing;

    /**
     * Time the item was last previewed.
     */
    public long lastPreviewedTimeMs;

    /**
     * The three arrays list the same five outcomes in the same order: considered, previewed,
     * extended, peeked, noop. So one index selects the matching outcome for whichever trigger
     * applies.
     */
    public static final StreamItemMetadata$LogEvents[] LOGS_FOR_TOP_CHANGED_EVENTS =
            new StreamItemMetadata$LogEvents[] {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.PREVIEWED_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.PEEKED_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.NOOP_AT_TOP_CHANGED,
    };
    public static final StreamItemMetadata$LogEvents[] LOGS_FOR_ENTER_INTERACTIVE_EVENTS =
            new StreamItemMetadata$LogEvents[] {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.PREVIEWED_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.PEEKED_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.NOOP_AT_ENTER_INTERACTIVE,
    };
    public static final StreamItemMetadata$LogEvents[] LOGS_FOR_PREVIEW_END_EVENTS =
            new StreamItemMetadata$LogEvents[] {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.PREVIEWED_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.PEEKED_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.NOOP_AT_PREVIEW_END
    };

    /**
     * Log of the logic for peeking this item.
     */
    public final EventDumper dumper = new EventDumper();

    /**
     * The id we are tracking metadata for.
     */
    public final StreamItemIdAndRevision id;

    /**
     * START is logged at construction, so every dumped log begins with it.
     */
    public StreamItemMetadata(StreamItemIdAndRevision id) {
        this.id = id;
        dumper.log(StreamItemMetadata$LogEvents.START);
    }

    /**
     * Logs on every call, even when the value does not change. This differs from StreamItemRecord,
     * which logs only on a flip.
     */
    public void setMayHideyPeek(boolean canHideyPeek) {
        mayHideyPeek = canHideyPeek;
        dumper.log(canHideyPeek ? StreamItemMetadata$LogEvents.SET_MAY_PEEK
                : StreamItemMetadata$LogEvents.UNSET_MAY_PEEK);
    }

    public void setWasPushedDown(boolean wasPushedDown) {
        this.wasPushedDown = wasPushedDown;
        dumper.log(wasPushedDown ? StreamItemMetadata$LogEvents.SET_PUSHED_DOWN
                : StreamItemMetadata$LogEvents.UNSET_PUSHED_DOWN);
    }

    public void setPreviewed(boolean previewed) {
        this.previewed = previewed;
        dumper.log(previewed ? StreamItemMetadata$LogEvents.SET_PREVIEWED
                : StreamItemMetadata$LogEvents.UNSET_PREVIEWED);
    }


    public void setAlerting(boolean alerting) {
        this.alerting = alerting;
        dumper.log(alerting ? StreamItemMetadata$LogEvents.SET_ALERTING
                : StreamItemMetadata$LogEvents.UNSET_ALERTING);
    }

    /**
     * Example: lastPreviewedTimeMs 10000, now 12000, extendedPreviewTimeMs 5000 gives 2000 < 5000,
     * so true. At now 15000 the difference equals the limit and the result is false. While
     * lastPreviewedTimeMs is still 0, the difference is the whole timestamp.
     */
    public boolean isInExtendedPreviewWindow(long timeNowMs, long extendedPreviewTimeMs) {
        return (timeNowMs - lastPreviewedTimeMs) < extendedPreviewTimeMs;
    }

    @Override
    public String toString() {
        // id and lastPreviewedTimeMs are left out, and most labels keep an m prefix that differs
        // from the field names.
        return String.format("metadata[mayHideyPeek=%b mWasPushedDown=%b mPreviewed=%b, "
                        + "mAlerting=%b, mShouldAlwaysHideyPeek=%b, mOngoing=%b]",
                mayHideyPeek,
                wasPushedDown,
                previewed,
                alerting,
                shouldAlwaysHideyPeek,
                ongoing);
    }

    /**
     * Prints the item id, then the event log one indent level deeper.
     */
    public void dumpPreviewLog(IndentingPrintWriter iw) {
        iw.println("Item: " + id);
        iw.increaseIndent();
        dumper.dump(iw);
        iw.decreaseIndent();
    }
}
