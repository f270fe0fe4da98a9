/*
 * Decides what to do when the top stream card is inserted, changed or its preview ends: scroll the
 * stream to preview that card, scroll back to the watch face, or just start a peek. The rule set
 * in mStreamPreviewModeLogic answers shouldPreview and shouldPeek, while the mInteractive and
 * mPaused flags, set from outside, choose the branch. Scrolling goes through StreamLayout and
 * peeking through HideyPeekController, and each preview clears the item's pushed-down flag.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.HideyPeekController;
import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;
import com.google.android.clockwork.home2.module.stream.StreamLayout;

public final class StreamPreviewer {
    public final HideyPeekController mHideyPeekController;
    /**
     * Starts true; when false, a top-card change may scroll the stream away from where it is, and
     * mPaused is ignored.
     */
    public boolean mInteractive = true;
    public boolean mPaused;
    public StreamPreviewModeLogic mStreamPreviewModeLogic;
    public final StreamLayout mStreamLayout;

    public StreamPreviewer(StreamLayout streamLayout) {
        this(streamLayout, new HideyPeekController(streamLayout, streamLayout.getContext()), MediumInfoStreamPreviewModeLogic.INSTANCE);
    }

    private StreamPreviewer(StreamLayout streamLayout, HideyPeekController hideyPeekController, StreamPreviewModeLogic streamPreviewModeLogic) {
        this.mStreamLayout = streamLayout;
        this.mHideyPeekController = hideyPeekController;
        this.mStreamPreviewModeLogic = streamPreviewModeLogic;
    }

    /** Returns true if the stream was scrolled to preview the top card or back to the watch face. */
    public final boolean onTopStreamItemInsertedOrChanged() {
        boolean scrolled = false;
        // With no cards, nothing happens and false is returned.
        if (this.mStreamLayout.hasCards()) {
            StreamItemMetadata metadataForTopItem = this.mStreamLayout.getMetadataForTopItem();
            // Non-interactive: preview the card, or, if it should not be previewed and the stream
            // is away from home, return to the watch face.
            if (!this.mInteractive) {
                if (this.mStreamPreviewModeLogic.shouldPreview(metadataForTopItem)) {
                    previewFirstCardAndSetMetadata(metadataForTopItem);
                    // Any peek is ended once the card is previewed.
                    this.mHideyPeekController.endHideyPeek(false);
                    scrolled = true;
                } else if (!this.mStreamLayout.isInHomePosition()) {
                    endPreviewAndScrollToWatchface();
                    scrolled = true;
                }
            } else if (this.mStreamPreviewModeLogic.shouldPreview(metadataForTopItem) && !this.mPaused) {
                if (this.mStreamLayout.isInHomePosition()) {
                    previewFirstCardAndSetMetadata(metadataForTopItem);
                    scrolled = true;
                } else {
                    metadataForTopItem.mWasPushedDown = false;
                    metadataForTopItem.mPreviewed = true;
                }
                this.mHideyPeekController.endHideyPeek(false);
            } else if (this.mStreamLayout.isInHomePosition() && !this.mPaused) {
                if (this.mStreamPreviewModeLogic.shouldPeek(metadataForTopItem)) {
                    this.mHideyPeekController.hideyPeek();
                }
            }
        }
        return scrolled;
    }

    /**
     * Marks the top item as previewed, then previews it again if the rules still allow (for
     * example, an ongoing item under the medium rules), else scrolls to the watch face; with no
     * top item, it also scrolls home.
     */
    public final void onPreviewEndCondition() {
        StreamItemMetadata metadataForTopItem = this.mStreamLayout.getMetadataForTopItem();
        if (metadataForTopItem != null) {
            metadataForTopItem.mPreviewed = true;
            if (this.mStreamPreviewModeLogic.shouldPreview(metadataForTopItem)) {
                previewFirstCardAndSetMetadata(metadataForTopItem);
            } else {
                endPreviewAndScrollToWatchface();
            }
        } else {
            endPreviewAndScrollToWatchface();
        }
    }

    private final void previewFirstCardAndSetMetadata(StreamItemMetadata streamItemMetadata) {
        // Cleared so the pushed-down check in the high and medium rules no longer blocks this
        // item.
        streamItemMetadata.mWasPushedDown = false;
        this.mStreamLayout.previewFirstCard();
    }

    public final void endPreviewAndScrollToWatchface() {
        // Position -1 is the target this class uses to return to the watch face.
        this.mStreamLayout.smoothScrollToPosition(-1);
    }
}
