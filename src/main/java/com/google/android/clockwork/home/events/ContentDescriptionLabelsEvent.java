/*
 * Wraps an array of accessibility content description labels; the constructor keeps the caller's
 * array itself, so later changes to its elements show through.
 */
package com.google.android.clockwork.home.events;

import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;

/**
 * A Content Description Labels update event.
 */
public final class ContentDescriptionLabelsEvent {

    public final ContentDescriptionLabel[] labels;

    public ContentDescriptionLabelsEvent(ContentDescriptionLabel[] labels) {
        this.labels = labels;
    }
}
