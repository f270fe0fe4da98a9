/*
 * Decides, at each of three evaluation events, whether the stream's top item should be previewed,
 * given an extended preview, peeked or left alone, and then carries that out by scrolling the
 * StreamLayout or driving the HideyPeekController. onConsiderPreviewingItem is the core: it reads
 * the top item's metadata, picks a decision from the mode logic together with the interactive,
 * paused and extended-window flags, records the event and decision in the item's metadata log, and
 * acts on it. onPreviewEndCondition marks a fully shown top item as previewed before
 * re-evaluating, and onPreviewDetermination performs the preview scroll. The public interactive
 * and paused fields are read afresh on every evaluation.
 */
package com.google.android.clockwork.home.module.stream;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.phenotype.Experiments$ExtendedPreviewWindow;
import com.google.common.logging.Cw$CwStreamletLog$CwPreviewInfoMode;

import java.util.concurrent.TimeUnit;

/**
 * Logic engine that determines if a stream item should be previewed or peeked.
 */
public final class StreamPreviewer {
    public final StreamLayout streamLayout;
    public final HideyPeekController hideyPeekController;

    /**
     * Hold the metadata most recently given a peek decision and a preview decision respectively;
     * both are written during evaluation and start null.
     */
    public StreamItemMetadata lastPeekedItem = null;
    public StreamItemMetadata lastPreviewedItem = null;

    /**
     * Its mode value selects the logging enum in getPreviewModeForLogging; the public constructor
     * installs MediumInfoStreamPreviewModeLogic.INSTANCE.
     */
    public StreamPreviewModeLogic streamPreviewModeLogic;

    /**
     * Defaults to interactive and unpaused, the state in which both previewing and peeking are
     * allowed.
     */
    public boolean interactive = true;
    public boolean paused;
    /**
     * Rewritten at each evaluation of a non-empty stream; stays false whenever the feature flag is
     * off.
     */
    private boolean inExtendedPreviewWindow = false;
    private boolean isExtendedPreviewWindowEnabled;

    public StreamPreviewer(StreamLayout streamLayout) {
        // The public constructor derives the peek controller and the feature flag from the
        // layout's Context.
        this(streamLayout,
                new HideyPeekController(streamLayout, streamLayout.getContext()),
                MediumInfoStreamPreviewModeLogic.INSTANCE,
                FeatureFlags.INSTANCE.get(streamLayout.getContext()).isExtendedPreviewWindowEnabled());
    }

    private StreamPreviewer(StreamLayout streamLayout,
            HideyPeekController hideyPeekController,
            StreamPreviewModeLogic streamPreviewModeLogic,
            boolean isExtendedPreviewWindowEnabled) {
        this.streamLayout = streamLayout;
        this.hideyPeekController = hideyPeekController;
        this.streamPreviewModeLogic = streamPreviewModeLogic;
        this.isExtendedPreviewWindowEnabled = isExtendedPreviewWindowEnabled;
    }

    /**
     * Handles the case where a preview has expired.
     */
    final void onPreviewEndCondition() {
        // The item is marked previewed only when the stream sits on position 0; otherwise the flag
        // keeps its value, but the re-evaluation below runs either way.
        StreamItemMetadata topItemMetadata = streamLayout.getMetadataForTopItem();
        // Mark the top item as previewed if the stream is showing it.
        if (topItemMetadata != null && streamLayout.isCurrentPosition(0)) {
            topItemMetadata.setPreviewed(true);
        }
        onConsiderPreviewingItem(StreamPreviewer$PreviewEvaluationEvent.PREVIEW_END);
    }

    /**
     * Checks all of the conditions and then automatically previews or peeks at the top item
     * of the stream. Returns true if a scroll motion occurred.
     */
    final boolean onConsiderPreviewingItem(StreamPreviewer$PreviewEvaluationEvent event) {
        // Stays false unless this call starts a scroll; a peek is not counted as one.
        boolean scrollOccurred = false;
        StreamItemMetadata topItemMetadata = streamLayout.getMetadataForTopItem();
        String eventString = String.valueOf(event);
        String metadataString = String.valueOf(topItemMetadata);
        Log.d("StreamPreviewer",
                new StringBuilder(51 + eventString.length() + metadataString.length()).append(
                        eventString).append(
                        ": considering preview/peek; metadata for top item: ").append(
                        metadataString).toString());

        // No top item means an empty stream: scroll back to the watch face only when not already
        // in the home position.
        if (topItemMetadata == null) {
            boolean shouldScroll = !streamLayout.isInHomePosition();
            Object[] objArr = {Boolean.valueOf(shouldScroll)};
            String format = String.format("Stream is empty; scrolling: %b", objArr);
            Log.d("StreamPreviewer", format);
            if (shouldScroll) {
                endPreviewAndScrollToWatchface();
                scrollOccurred = true;
            }
        } else {
            boolean inExtendedPreviewWindow;
            // Example: with a 10-second window and lastPreviewedTimeMs of 50,000, an evaluation at
            // 58,000 gives 8,000 < 10,000, so the window is open; at 61,000 it is closed. An item
            // never previewed keeps 0, so it counts as in-window only while elapsedRealtime is
            // below the window length.
            if (isExtendedPreviewWindowEnabled) {
                inExtendedPreviewWindow = SystemClock.elapsedRealtime()
                        - topItemMetadata.lastPreviewedTimeMs
                        < TimeUnit.SECONDS.toMillis(Experiments$ExtendedPreviewWindow.lengthInSeconds.get());
            } else {
                inExtendedPreviewWindow = false;
            }
            this.inExtendedPreviewWindow = inExtendedPreviewWindow;

            StreamPreviewModeLogic streamLogic = this.streamPreviewModeLogic;
            boolean interactive = this.interactive;
            boolean paused = this.paused;
            boolean inExtendedPreviewWindow1 = this.inExtendedPreviewWindow;

            // In ambient both preview is allowed and peek is not, so only PREVIEW or NONE can
            // result; interactive and unpaused allows both; interactive and paused allows neither,
            // which always yields NONE.
            boolean canPreview = !(interactive && paused);
            boolean canPeek = interactive && !paused;
            StreamPreviewLogic$PreviewDecision decision;
            // The chain sets priority PREVIEW, then EXTENDED_PREVIEW, then PEEK, then NONE; once
            // one test matches, the later mode-logic methods are not called.
            if (canPreview && streamLogic.shouldPreview(topItemMetadata)) {
                decision = StreamPreviewLogic$PreviewDecision.PREVIEW;
            } else if (inExtendedPreviewWindow1 && canPeek
                    && streamLogic.shouldExtendPreview(topItemMetadata)) {
                decision = StreamPreviewLogic$PreviewDecision.EXTENDED_PREVIEW;
            } else if (canPeek && streamLogic.shouldPeek(topItemMetadata)) {
                decision = StreamPreviewLogic$PreviewDecision.PEEK;
            } else {
                decision = StreamPreviewLogic$PreviewDecision.NONE;
            }
            StringBuilder sb = new StringBuilder();
            // The ambient field is logged as the inverse of interactive.
            sb.append("item:").append(topItemMetadata).append(" ambient:").append(
                    interactive ? "no" : "yes").append(
                    " paused:").append(paused ? "yes" : "no").append(" action:").append(decision);
            Log.d("StreamPreviewLogic", sb.toString());
            StreamItemMetadata$LogEvents[] metadataEvents;
            // Depends on the declaration order TOP_CHANGED, ENTER_INTERACTIVE, PREVIEW_END;
            // reordering that enum would attach the wrong log array to an event.
            switch (event.ordinal()) {
                case 0:
                    metadataEvents = StreamItemMetadata.LOGS_FOR_TOP_CHANGED_EVENTS;
                    break;
                case 1:
                    metadataEvents = StreamItemMetadata.LOGS_FOR_ENTER_INTERACTIVE_EVENTS;
                    break;
                case 2:
                    metadataEvents = StreamItemMetadata.LOGS_FOR_PREVIEW_END_EVENTS;
                    break;
                default:
                    String str2 = String.valueOf(event);
                    throw new IllegalArgumentException(
                            new StringBuilder(str2.length() + 30).append(
                                    "Unrecognized evaluation event ").append(str2).toString());
            }
            // Each log array has the considered event at index 0 and the outcomes after it, so the
            // decision at ordinal n is logged from index n+1: PREVIEW at 1, EXTENDED_PREVIEW at 2,
            // PEEK at 3, NONE at 4.
            topItemMetadata.dumper.log(metadataEvents[0]);
            switch (decision.ordinal()) {
                case 0:
                    topItemMetadata.dumper.log(metadataEvents[1]);
                    break;
                case 1:
                    topItemMetadata.dumper.log(metadataEvents[2]);
                    break;
                case 2:
                    topItemMetadata.dumper.log(metadataEvents[3]);
                    break;
                case 3:
                    topItemMetadata.dumper.log(metadataEvents[4]);
                    break;
            }
            switch (decision.ordinal()) {
                case 0:
                    // Only a full PREVIEW stamps the time that the extended-window check reads;
                    // EXTENDED_PREVIEW does not restamp, so the window keeps measuring from the
                    // last full preview.
                    streamLayout.getMetadataForTopItem().lastPreviewedTimeMs = SystemClock.elapsedRealtime();
                    scrollOccurred = onPreviewDetermination(event, topItemMetadata, false);
                    break;
                case 1:
                    scrollOccurred = onPreviewDetermination(event, topItemMetadata, true);
                    break;
                case 2:
                    lastPeekedItem = topItemMetadata;
                    // PEEK needs canPeek, which requires interactive; this throw enforces that a
                    // peek is never carried out in ambient.
                    if (!this.interactive) {
                        String eventString2 = String.valueOf(event);
                        throw new IllegalStateException(new StringBuilder(
                                eventString2.length() + 55).append(eventString2).append(
                                ":StreamPreviewLogic should never return PEEK in ambient")
                                .toString());
                    } else if (streamLayout.isInHomePosition()) {
                        String eventString3 = String.valueOf(event);
                        Log.d("StreamPreviewer",
                                new StringBuilder(eventString3.length() + 50).append(
                                        eventString3).append(
                                        ":should not preview and in home position - peeking")
                                        .toString());
                        // Peeking happens only from the home position; away from it nothing moves
                        // and the method still returns false.
                        hideyPeekController.hideyPeek();
                        break;
                    } else {
                        String eventString4 = String.valueOf(event);
                        Log.d("StreamPreviewer",
                                new StringBuilder(eventString4.length() + 53).append(
                                        eventString4).append(
                                        ":should peek but not in home position - not scrolling")
                                        .toString());
                        break;
                    }
                // Reached for NONE: interactive and away from home leaves the stream where it is,
                // ambient and away from home scrolls back to the watch face, and at home nothing
                // happens.
                default:
                    if (!streamLayout.isInHomePosition()) {
                        if (this.interactive) {
                            String eventString5 = String.valueOf(event);
                            Log.d("StreamPreviewer",
                                    new StringBuilder(eventString5.length() + 60).append(
                                            eventString5).append(
                                            ":should not preview and not in home position"
                                                    + " - not scrolling").toString());
                            break;
                        } else {
                            String eventString6 = String.valueOf(event);
                            Log.d("StreamPreviewer",
                                    new StringBuilder(eventString6.length() + 66).append(
                                            eventString6).append(
                                            ":should not preview and not in home position"
                                                    + " - scroll to watchface").toString());
                            endPreviewAndScrollToWatchface();
                            scrollOccurred = true;
                            break;
                        }
                    } else {
                        String eventString7 = String.valueOf(event);
                        Log.d("StreamPreviewer",
                                new StringBuilder(eventString7.length() + 55).append(
                                        eventString7).append(
                                        ":should not preview and in home position, nothing to do")
                                        .toString());
                        break;
                    }
            }
        }
        return scrollOccurred;
    }

    private boolean onPreviewDetermination(StreamPreviewer$PreviewEvaluationEvent event,
            StreamItemMetadata stripMetadata, boolean extendedPreview) {
        // Returns true unless the no-scroll branch below is taken.
        boolean scrollingToPreview = true;
        lastPreviewedItem = stripMetadata;
        // Only an interactive stream away from home skips the scroll and just marks the item
        // previewed; in ambient the preview scroll runs even away from home. Both branches clear
        // wasPushedDown.
        if (!streamLayout.isInHomePosition() && interactive) {
            String eventString = String.valueOf(event);
            Log.d("StreamPreviewer", new StringBuilder(eventString.length() + 71).append(
                    eventString).append(
                    ":should preview but not in home position - no scroll; mark as previewed")
                    .toString());
            stripMetadata.setWasPushedDown(false);
            stripMetadata.setPreviewed(true);
            scrollingToPreview = false;
        } else {
            String eventString2 = String.valueOf(event);
            Log.d("StreamPreviewer",
                    new StringBuilder(eventString2.length() + 32).append(eventString2).append(
                            ":should preview - scroll to card").toString());
            stripMetadata.setWasPushedDown(false);
            streamLayout.previewFirstCard(extendedPreview);
        }
        // Any running peek is ended after a preview decision, whether or not a scroll started.
        hideyPeekController.endHideyPeek(false);
        return scrollingToPreview;
    }

    final void endPreviewAndScrollToWatchface() {
        // Position -1 is the target used for returning to the watch face; callers count this as a
        // scroll.
        streamLayout.smoothScrollToPosition(-1);
    }

    /**
     * Transforms current preview logic into the logging proto enum value.
     */
    public final Cw$CwStreamletLog$CwPreviewInfoMode getPreviewModeForLogging() {
        // Modes 0, 1 and 2 map to low, medium and high; any other value maps to UNKNOWN.
        int currentPreviewInfoMode = streamPreviewModeLogic.mode;
        switch (currentPreviewInfoMode) {
            case 0:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_LOW;
            case 1:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_MEDIUM;
            case 2:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_HIGH;
            default:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_UNKNOWN;
        }
    }

}
