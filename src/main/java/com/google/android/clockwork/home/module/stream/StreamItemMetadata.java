package com.google.android.clockwork.home.module.stream;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.EventDumper;
import com.google.android.clockwork.common.stream.StreamItemId;

/**
 * Holds preview/peek metadata about a stream item.
 */
public final class StreamItemMetadata {
    /**
     * Fixed at construction; StreamItemRecord.updateStreamItem rejects any item whose id differs
     * from this one.
     */
    public final StreamItemId id;

    /**
     * True if a peek animation is allowed for this card.
     */
    public boolean mayHideyPeek = true;

    /**
     * True if this card was pushed down by an ongoing item.
     */
    public boolean wasPushedDown;

    /**
     * True if the item was previewed while it was on top, even if it was not currently previewing.
     */
    public boolean previewed;

    /**
     * True if the item is alerting.
     */
    public boolean alerting;

    /**
     * True if the item specifies that it can be peeked. Updated whenever the stream item is
     * updated.
     */
    public boolean shouldAlwaysHideyPeek;

    /**
     * Indicates if the item is ongoing and not a standard card.
     */
    public boolean ongoing;

    /**
     * Elapsed-realtime stamp written only when the decision is PREVIEW. It stays 0 until the first
     * preview, so the extended preview window is measured from boot.
     */
    public long lastPreviewedTimeMs;

    /**
     * Per-item event history printed by dumpPreviewLog. Every setter and each preview evaluation
     * appends to it.
     */
    public final EventDumper dumper;

    /**
     * Index 0 is logged on every evaluation. Index 1 to 4 hold the PREVIEW, EXTENDED_PREVIEW, PEEK
     * and NONE outcomes, in PreviewDecision ordinal order plus one. Reordering these entries or
     * that enum logs the wrong outcome.
     */
    public static final StreamItemMetadata$LogEvents[]
            LOGS_FOR_TOP_CHANGED_EVENTS = {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_TOP_CHANGED,

            // These events are only referred to by index.
            StreamItemMetadata$LogEvents.PREVIEWED_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.PEEKED_AT_TOP_CHANGED,
            StreamItemMetadata$LogEvents.NOOP_AT_TOP_CHANGED
    };

    /**
     * Same layout as LOGS_FOR_TOP_CHANGED_EVENTS: the considered event first, then the four
     * decisions in PreviewDecision order.
     */
    public static final StreamItemMetadata$LogEvents[]
            LOGS_FOR_ENTER_INTERACTIVE_EVENTS = {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_ENTER_INTERACTIVE,

            // These events are only referred to by index.
            StreamItemMetadata$LogEvents.PREVIEWED_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.PEEKED_AT_ENTER_INTERACTIVE,
            StreamItemMetadata$LogEvents.NOOP_AT_ENTER_INTERACTIVE
    };

    /**
     * Same layout as LOGS_FOR_TOP_CHANGED_EVENTS: the considered event first, then the four
     * decisions in PreviewDecision order.
     */
    public static final StreamItemMetadata$LogEvents[]
            LOGS_FOR_PREVIEW_END_EVENTS = {
            StreamItemMetadata$LogEvents.CONSIDERED_PREVIEWING_AT_PREVIEW_END,

            // These events are only referred to by index.
            StreamItemMetadata$LogEvents.PREVIEWED_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.EXTENDED_PREVIEW_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.PEEKED_AT_PREVIEW_END,
            StreamItemMetadata$LogEvents.NOOP_AT_PREVIEW_END
    };

    public StreamItemMetadata(StreamItemId id) {
        // The dumper must exist before the START log below, since dumper is final and is used
        // right away.
        this.dumper = new EventDumper();
        this.id = id;
        dumper.log(StreamItemMetadata$LogEvents.START);
    }

    /**
     * The setters log even when the value does not change, so repeated calls show up as repeated
     * events.
     */
    public final void setMayHideyPeek(boolean mayPeek) {
        mayHideyPeek = mayPeek;
        dumper.log(mayPeek ? StreamItemMetadata$LogEvents.SET_MAY_PEEK
                : StreamItemMetadata$LogEvents.UNSET_MAY_PEEK);
    }

    public final void setWasPushedDown(boolean wasPushedDown) {
        this.wasPushedDown = wasPushedDown;
        dumper.log(wasPushedDown ? StreamItemMetadata$LogEvents.SET_PUSHED_DOWN
                : StreamItemMetadata$LogEvents.UNSET_PUSHED_DOWN);
    }

    public final void setPreviewed(boolean previewed) {
        this.previewed = previewed;
        dumper.log(previewed ? StreamItemMetadata$LogEvents.SET_PREVIEWED
                : StreamItemMetadata$LogEvents.UNSET_PREVIEWED);
    }

    public final void setAlerting(boolean alerting) {
        this.alerting = alerting;
        dumper.log(alerting ? StreamItemMetadata$LogEvents.SET_ALERTING
                : StreamItemMetadata$LogEvents.UNSET_ALERTING);
    }

    @Override
    public final String toString() {
        return String.format("metadata[mayHideyPeek=%b mWasPushedDown=%b mPreviewed=%b, "
                        + "mAlerting=%b, mShouldAlwaysHideyPeek=%b, mOngoing=%b]",
                mayHideyPeek, wasPushedDown, previewed, alerting, shouldAlwaysHideyPeek, ongoing);
    }

    /**
     * Prints the id, then the event history indented one level under it.
     */
    public final void dumpPreviewLog(IndentingPrintWriter pw) {
        pw.println("Item: " + id);
        pw.increaseIndent();
        dumper.dump(pw);
        pw.decreaseIndent();
    }
}
