package com.google.android.clockwork.home.module.stream;

/**
 * Provides stream item preview/peek logic for varying number of visual items on each screen.
 */
public abstract class StreamPreviewModeLogic {

    /**
     * Mapped for logging by StreamPreviewer.getPreviewModeForLogging: 0 is low, 1 medium, 2 high,
     * and any other value unknown.
     */
    public final int mode;

    StreamPreviewModeLogic(int mode) {
        this.mode = mode;
    }

    /**
     * Should the card be previewed (fully scrolled to).
     */
    abstract boolean shouldPreview(StreamItemMetadata metadata);

    /**
     * Should the card remain on screen for a longer period of time when interactive.
     */
    abstract boolean shouldExtendPreview(StreamItemMetadata metadata);

    /**
     * Should the card be peeked when interactive.
     */
    abstract boolean shouldPeek(StreamItemMetadata metadata);
}
