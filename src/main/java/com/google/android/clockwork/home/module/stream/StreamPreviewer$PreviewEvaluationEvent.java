package com.google.android.clockwork.home.module.stream;

/**
 * Identifies the entry points into the peek/preview logic.
 * <p>
 * TOP_CHANGED: the top item of the stream changed.
 * ENTER_INTERACTIVE: the device entered interactive mode.
 * PREVIEW_END: a preview ended.
 */
public enum StreamPreviewer$PreviewEvaluationEvent {
    /**
     * Ordinals 0 to 2 select the LOGS_FOR_*_EVENTS array in StreamPreviewer, so the constant order
     * must not change.
     */
    TOP_CHANGED,
    ENTER_INTERACTIVE,
    PREVIEW_END,
}
