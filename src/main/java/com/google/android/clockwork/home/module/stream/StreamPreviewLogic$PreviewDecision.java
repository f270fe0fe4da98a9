package com.google.android.clockwork.home.module.stream;

/**
 * The results of a stream logic decision.
 */
public enum StreamPreviewLogic$PreviewDecision {
    /**
     * The ordinals 0 to 3 drive the switches in StreamPreviewer and pick LOGS_FOR_*_EVENTS entries
     * 1 to 4, so the constant order must not change.
     */
    PREVIEW,
    EXTENDED_PREVIEW,
    PEEK,
    NONE,
}
