package com.google.android.clockwork.home2.module.stream;

/** Event that signals the end of a stream preview. */
public final class EndStreamPreviewEvent {
    /**
     * Carries no data, so one shared instance serves every post.
     */
    public static final EndStreamPreviewEvent INSTANCE = new EndStreamPreviewEvent();

    private EndStreamPreviewEvent() {}
}
