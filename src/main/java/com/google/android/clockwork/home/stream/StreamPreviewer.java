/*
 * Decides, each time the top stream item may have changed, whether the stream should scroll to
 * preview it, give it an extended preview, peek it by scrolling partway to its icon's peek height,
 * or do nothing. The evaluation method sends a locked keyguard and an empty stream down short
 * paths. Otherwise it combines the interactive and paused flags with the pluggable mode logic to
 * pick one decision, logs that decision through the item's dumper, and runs a handler that acts on
 * the shared stream layout. The top-item-changed and preview-end entry points both funnel into
 * that evaluation. setInteractive and the paused flag change what later evaluations may do.
 */
package com.google.android.clockwork.home.stream;

import android.app.KeyguardManager;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.module.stream.HideyPeekController;
import com.google.android.clockwork.home.module.stream.StreamCardHolder;
import com.google.android.clockwork.home.module.stream.StreamClock;
import com.google.android.clockwork.home.module.stream.StreamLayout;
import com.google.android.clockwork.home.module.stream.StreamLayoutManager;
import com.google.android.clockwork.home.module.stream.cards.StreamCard;
import com.google.android.clockwork.home.module.stream.cards.StreamElement;
import com.google.android.clockwork.home.view.DrawUtil;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.common.logging.Cw$CwStreamletLog$CwPreviewInfoMode;

public final class StreamPreviewer {
    /**
     * Set only on a PEEK decision, before the peek is attempted, so it is updated even when no
     * card ends up peeking.
     */
    public StreamItemMetadata lastPeekedItem = null;
    private final KeyguardManager keyguardManager;
    /**
     * Set on every PREVIEW or EXTENDED_PREVIEW decision, including the branches that only mark the
     * item previewed without scrolling.
     */
    public StreamItemMetadata lastPreviewedItem = null;
    /**
     * True means interactive; the decision log prints "ambient" as the negation of this flag.
     */
    public boolean interactive = true;
    /**
     * Only matters together with interactive: interactive and paused blocks both preview and peek,
     * while ambient previews ignore it.
     */
    public boolean paused;
    public final PreviewClient previewClient;
    /**
     * Recomputed only when the stream is non-empty and the keyguard is unlocked, so after an early
     * return it keeps the previous evaluation's value.
     */
    private boolean inExtendedPreviewWindow = false;
    /**
     * Within this class it is only ever assigned, by setInteractive, which clears it.
     */
    private boolean previewsSuspended;
    /**
     * Public and non-final, so the mode logic can be swapped; getPreviewModeForLogging reads its
     * mode on each call.
     */
    public StreamPreviewModeLogic streamPreviewModeLogic;

    /**
     * Lets the mode logic be injected; the public constructor passes
     * MediumInfoStreamPreviewModeLogic.INSTANCE.
     */
    private StreamPreviewer(PreviewClient previewClient, StreamPreviewModeLogic streamPreviewModeLogic, 
                    KeyguardManager keyguardManager) {
        this.previewClient = previewClient;
        this.streamPreviewModeLogic = streamPreviewModeLogic;
        this.keyguardManager = keyguardManager;
    }

    public StreamPreviewer(PreviewClient previewClient, KeyguardManager keyguardManager) {
        this(previewClient, MediumInfoStreamPreviewModeLogic.INSTANCE, keyguardManager);
    }

    /**
     * Returns true when it started a scroll, relied on one already in progress, or found the top
     * item already in place; returns false when it peeked, only marked the item, or left the
     * stream alone.
     */
    public final boolean onConsiderPreviewingItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TPN8SJ5C5MIUK3ICLR6IPBN8LR62R3LC5Q6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(PreviewEvaluationEvent event,
                                               MonotoneClock monotoneClock) {
        // A locked keyguard skips the top item entirely, so at most the no-preview path can scroll
        // the stream back in ambient.
        if (keyguardManager.isKeyguardLocked()) {
            return onNoPreviewDetermination(event);
        }
    
        StreamItemMetadata metadataForTopItem = previewClient.streamLayout.getMetadataForTopItem();
        String eventStr = String.valueOf(event);
        String metadataStr = String.valueOf(metadataForTopItem);
        StringBuilder sb = new StringBuilder(String.valueOf(eventStr).length() + 51 + String.valueOf(metadataStr).length());
        sb.append(eventStr);
        sb.append(": considering preview/peek; metadata for top item: ");
        sb.append(metadataStr);
        
        Log.d("StreamPreviewer", sb.toString());
    
        // Empty stream: if the layout is away from home it scrolls to -1 and returns true, and at
        // home it returns false; no metadata is logged because there is none.
        if (metadataForTopItem == null) {
            boolean inHomePosition = previewClient.streamLayout.isInHomePosition();
            boolean shouldScroll = !inHomePosition;
            
            sb = new StringBuilder(33);
            sb.append("Stream is empty; ");
            sb.append("scrolling: ");
            sb.append(shouldScroll);
            
            Log.d("StreamPreviewer", sb.toString());
    
            if (shouldScroll) {
                previewClient.streamLayout.smoothScrollToPosition(-1);
                return true;
            }
            return false;
        }
    
        // The field is written first, and the locals below snapshot it with the other flags so
        // that one evaluation sees consistent values.
        inExtendedPreviewWindow = metadataForTopItem.isInExtendedPreviewWindow(
                monotoneClock.getElapsedRealtimeMs(), 20000L);
    
        StreamPreviewModeLogic previewModeLogic = streamPreviewModeLogic;
        boolean interactive = this.interactive;
        boolean paused = this.paused;
        boolean inExtendedPreviewWindow = this.inExtendedPreviewWindow;
    
        // Worked cases: interactive and not paused allows both; interactive and paused allows
        // neither; ambient allows preview only, whether paused or not, and never peek.
        boolean canPreview = (!interactive || !paused);
        boolean canPeek = (interactive && !paused);
        
        PreviewDecision previewDecision;
        // Checks run in priority order, so an item that qualifies for a plain preview never gets
        // an extended preview or a peek in the same evaluation.
        if (canPreview && previewModeLogic.shouldPreview(metadataForTopItem)) {
            previewDecision = PreviewDecision.PREVIEW;
        } else if (inExtendedPreviewWindow && canPeek && previewModeLogic.shouldExtendPreview(metadataForTopItem)) {
            previewDecision = PreviewDecision.EXTENDED_PREVIEW;
        } else if (canPeek && previewModeLogic.shouldPeek(metadataForTopItem)) {
            previewDecision = PreviewDecision.PEEK;
        } else {
            previewDecision = PreviewDecision.NONE;
        }
    
        String itemStr = String.valueOf(metadataForTopItem);
        StringBuilder sb2 = new StringBuilder(itemStr.length() + 30);
        sb2.append("item:");
        sb2.append(itemStr);
        sb2.append(" ambient:");
        sb2.append(interactive ? "no" : "yes");
        sb2.append(" paused:");
        sb2.append(paused ? "yes" : "no");
        sb2.append(" action:");
        sb2.append(String.valueOf(previewDecision));
    
        Log.d("StreamPreviewLogic", sb2.toString());
    
        // Each events array is read at indexes 0 to 4, so it needs at least five entries; any
        // other event value throws before anything is logged for the decision.
        StreamItemMetadata$LogEvents[] events;
        switch (event) {
            case TOP_CHANGED:
                events = StreamItemMetadata.LOGS_FOR_TOP_CHANGED_EVENTS;
                break;
            case ENTER_INTERACTIVE:
                events = StreamItemMetadata.LOGS_FOR_ENTER_INTERACTIVE_EVENTS;
                break;
            case PREVIEW_END:
                events = StreamItemMetadata.LOGS_FOR_PREVIEW_END_EVENTS;
                break;
            default:
                throw new IllegalArgumentException("Unrecognized evaluation event " + event);
        }
    
        // Index 0 is logged for every evaluation, and indexes 1 to 4 follow the decision order
        // PREVIEW, EXTENDED_PREVIEW, PEEK, NONE.
        metadataForTopItem.dumper.log(events[0]);
    
        switch (previewDecision) {
            case PREVIEW:
                metadataForTopItem.dumper.log(events[1]);
                break;
            case EXTENDED_PREVIEW:
                metadataForTopItem.dumper.log(events[2]);
                break;
            case PEEK:
                metadataForTopItem.dumper.log(events[3]);
                break;
            case NONE:
                metadataForTopItem.dumper.log(events[4]);
                break;
        }
    
        boolean preview;
        switch (previewDecision) {
            case PREVIEW:
                // The preview timestamp is stamped only for a plain PREVIEW, not an extended one,
                // and before any scroll starts.
                previewClient.streamLayout.getMetadataForTopItem().lastPreviewedTimeMs = monotoneClock.getElapsedRealtimeMs();
                preview = onPreviewDetermination(event, metadataForTopItem, false);
                break;
            case EXTENDED_PREVIEW:
                preview = onPreviewDetermination(event, metadataForTopItem, true);
                break;
            case PEEK:
                lastPeekedItem = metadataForTopItem;
                if (interactive) {
                    // Peeking is attempted only from the home position; elsewhere the decision is
                    // logged and ignored.
                    if (previewClient.streamLayout.isInHomePosition()) {
                        sb2 = new StringBuilder(String.valueOf(event).length() + 50);
                        sb2.append(event);
                        sb2.append(":should not preview and in home position - peeking");
                        Log.d("StreamPreviewer", sb2.toString());
                        
                        HideyPeekController peekController = previewClient.hideyPeekController;
                        // The peek acts on the holder bound at layout position 0; if none is
                        // bound, it is not a StreamCard, or its peek height is 0, nothing moves
                        // but the result is still false.
                        StreamCardHolder cardHolder = (StreamCardHolder) peekController.streamLayout.findViewHolderForLayoutPosition(0);
                        StreamElement element = cardHolder != null ? cardHolder.card : null;
                        
                        if (element instanceof StreamCard) {
                            StreamCard streamCard = (StreamCard) element;
                            if (streamCard.iconController.getPeekHeight() != 0) {
                                StreamLayout streamLayout = peekController.streamLayout;
                                if (streamLayout.homeVisitsLogger.isDetailedUserActionLoggingEnabled()) {
                                    Cw$CwStreamletLog$Builder logBuilder = (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamLayout.getStreamItem(0));
                                    logBuilder.setInfoMode(streamLayout.previewer.getPreviewModeForLogging());
                                    logBuilder.setStreamletLifecycleEvent("peeked");
                                    streamLayout.homeVisitsLogger.logStreamletVisitEvent(logBuilder);
                                }
    
                                // The card is switched into peeking mode with its click runnable
                                // before the layout scrolls, so it is already peeking when it
                                // comes into view.
                                streamCard.peekClickRunnable = streamLayout.peekingIconClickListener;
                                streamCard.setPeeking(true);
                                
                                StreamLayoutManager layoutManager = (StreamLayoutManager) streamLayout.getLayoutManager();
                                // The scroll target is 1.2 times the icon's peek height, truncated
                                // to int: a height of 50 gives 60, and 33 gives 39 (39.6
                                // truncated).
                                layoutManager.setPeekHeight((int) (streamCard.iconController.getPeekHeight() * 1.2f));
                                streamLayout.startScrollAnimation(layoutManager.createNonFlingAnimatorToPosition(layoutManager.getPeekPosition()));
    
                                // The peek timer starts only after the scroll animation has been
                                // started.
                                peekController.timer.start();
                            }
                        }
                        preview = false;
                    } else {
                        sb2 = new StringBuilder(String.valueOf(event).length() + 53);
                        sb2.append(event);
                        sb2.append(":should peek but not in home position - not scrolling");
                        Log.d("StreamPreviewer", sb2.toString());
                        preview = false;
                    }
                } else {
                    // canPeek requires interactive, so a PEEK decision in ambient breaks the
                    // decision rules above; it throws instead of peeking.
                    sb2 = new StringBuilder(String.valueOf(event).length() + 55);
                    sb2.append(event);
                    sb2.append(":StreamPreviewLogic should never return PEEK in ambient");
                    throw new IllegalStateException(sb2.toString());
                }
                break;
            case NONE:
                preview = onNoPreviewDetermination(event);
                break;
            default:
                preview = onNoPreviewDetermination(event);
                break;
        }
        return preview;
    }

    /**
     * Handles both preview kinds; isExtended only changes the lifecycle event that is logged.
     * Every path clears the pushed-down flag and ends with endHideyPeek.
     */
    private boolean onPreviewDetermination(PreviewEvaluationEvent event, StreamItemMetadata itemToPreview, boolean isExtended) {
        boolean didPerformPreviewAction;
        lastPreviewedItem = itemToPreview;
        // Ambient previews scroll regardless of position, while interactive previews scroll only
        // from the home position.
        if (previewClient.streamLayout.isInHomePosition() || !interactive) {
            String eventStr = String.valueOf(event);
            StringBuilder sb = new StringBuilder(eventStr.length() + 32);
            sb.append(eventStr);
            sb.append(":should preview - scroll to card");
            Log.d("StreamPreviewer", sb.toString());
            itemToPreview.setWasPushedDown(false);
            StreamLayout streamLayout = previewClient.streamLayout;
            // Outside interactive mode, the clock is made visible and fully opaque before the
            // stream scrolls to the card.
            if (!streamLayout.interactiveMode) {
                ((StreamLayoutManager) streamLayout.getLayoutManager()).setShowingClock(true);
                StreamClock streamClock = streamLayout.clock;
                streamClock.textClock.setVisibility(View.VISIBLE);
                DrawUtil.setAcceleratedAlpha(streamClock.textClock, 1.0f);
            }
            // If the closest index is already 0, there is nothing to scroll. If a smooth scroll is
            // already running, it is neither restarted nor logged again, but the result is still
            // true.
            if (streamLayout.getClosestIndex() != 0) {
                if (streamLayout.isSmoothScrolling()) {
                    didPerformPreviewAction = true;
                } else {
                    streamLayout.smoothScrollToPosition(0);
                    if (streamLayout.homeVisitsLogger.isDetailedUserActionLoggingEnabled()) {
                        Cw$CwStreamletLog$Builder logBuilder = (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamLayout.getStreamItem(0));
                        logBuilder.setInfoMode(streamLayout.previewer.getPreviewModeForLogging());
                        if (isExtended) {
                            logBuilder.setStreamletLifecycleEvent("extended_preview");
                        } else {
                            logBuilder.setStreamletLifecycleEvent("preview");
                        }
                        streamLayout.homeVisitsLogger.logStreamletVisitEvent(logBuilder);
                    }
                    didPerformPreviewAction = true;
                }
            } else {
                didPerformPreviewAction = true;
            }
        } else if (previewClient.streamLayout.isInHomePosition()) {
            String eventStr = String.valueOf(event);
            StringBuilder sb = new StringBuilder(eventStr.length() + 88);
            sb.append(eventStr);
            sb.append(":should preview but client doesn't preview in interactive - no scroll; mark as previewed");
            Log.d("StreamPreviewer", sb.toString());
            // The item is marked previewed without scrolling, and false tells the caller that no
            // preview action happened.
            itemToPreview.setWasPushedDown(false);
            itemToPreview.setPreviewed(true);
            didPerformPreviewAction = false;
        } else {
            String eventStr = String.valueOf(event);
            StringBuilder sb = new StringBuilder(eventStr.length() + 71);
            sb.append(eventStr);
            sb.append(":should preview but not in home position - no scroll; mark as previewed");
            Log.d("StreamPreviewer", sb.toString());
            itemToPreview.setWasPushedDown(false);
            itemToPreview.setPreviewed(true);
            didPerformPreviewAction = false;
        }
        // Runs on every path, so a preview determination always ends any running hidey peek.
        previewClient.endHideyPeek();
        return didPerformPreviewAction;
    }

    /**
     * Returns true only in ambient away from home, where it scrolls to -1 (the watch face, per the
     * log text); interactive away from home and the home position both return false.
     */
    private boolean onNoPreviewDetermination(PreviewEvaluationEvent event) {
        if (!previewClient.streamLayout.isInHomePosition()) {
            if (!interactive) {
                String eventStr = String.valueOf(event);
                StringBuilder sb = new StringBuilder(eventStr.length() + 66);
                sb.append(eventStr);
                sb.append(":should not preview and not in home position - scroll to watchface");
                Log.d("StreamPreviewer", sb.toString());
                previewClient.streamLayout.smoothScrollToPosition(-1);
                return true;
            }
            String eventStr = String.valueOf(event);
            StringBuilder sb = new StringBuilder(eventStr.length() + 60);
            sb.append(eventStr);
            sb.append(":should not preview and not in home position - not scrolling");
            Log.d("StreamPreviewer", sb.toString());
            return false;
        }
        String eventStr = String.valueOf(event);
        StringBuilder sb = new StringBuilder(eventStr.length() + 55);
        sb.append(eventStr);
        sb.append(":should not preview and in home position, nothing to do");
        Log.d("StreamPreviewer", sb.toString());
        return false;
    }

    /**
     * Maps mode 0, 1 and 2 to LOW, MEDIUM and HIGH, and any other value to UNKNOWN; for example,
     * mode 2 returns the HIGH value held in previewInfoMode.
     */
    private Cw$CwStreamletLog$CwPreviewInfoMode getPreviewModeForLogging() {
        Cw$CwStreamletLog$CwPreviewInfoMode previewInfoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_HIGH;
        Cw$CwStreamletLog$CwPreviewInfoMode cwPreviewInfoMode = Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_UNKNOWN;
    
        switch (streamPreviewModeLogic.mode) {
            case 0:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_LOW;
            case 1:
                return Cw$CwStreamletLog$CwPreviewInfoMode.CW_PREVIEW_INFO_MODE_MEDIUM;
            case 2:
                return previewInfoMode;
            default:
                return cwPreviewInfoMode;
        }
    }

    /**
     * Evaluates with TOP_CHANGED and passes the result straight through.
     */
    public final boolean onTopStreamItemInsertedOrChanged$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(MonotoneClock monotoneClock) {
        return onConsiderPreviewingItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TPN8SJ5C5MIUK3ICLR6IPBN8LR62R3LC5Q6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(PreviewEvaluationEvent.TOP_CHANGED, monotoneClock);
    }

    /**
     * Every interactive change also clears previewsSuspended.
     */
    public final void setInteractive(boolean interactive) {
        this.interactive = interactive;
        this.previewsSuspended = false;
    }

    /**
     * The top item is marked previewed only if it exists and the layout sits at position 0, and
     * this happens before the re-evaluation so that evaluation sees the flag. The evaluation's
     * result is discarded.
     */
    public final void onPreviewEndCondition$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9AO______0(MonotoneClock monotoneClock) {
        StreamItemMetadata metadataForTopItem = previewClient.streamLayout.getMetadataForTopItem();
        if (metadataForTopItem != null && previewClient.streamLayout.isCurrentPosition(0)) {
            metadataForTopItem.setPreviewed(true);
        }
        onConsiderPreviewingItem$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5TK6URB55TPN8SJ5C5MIUK3ICLR6IPBN8LR62R3LC5Q6IRRE8LR6ARJK7D666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UT39DLIIUGRCDTHMMEP9B8______0(PreviewEvaluationEvent.PREVIEW_END, monotoneClock);
    }
}
