package com.google.android.clockwork.sysui.events;

import androidx.wear.watchface.ContentDescriptionLabel;

import unnamed.SysUiEvent;

/**
 * The watch face's content description labels, posted on the system UI event bus whenever the
 * face sends new ones. labels may be null when the face's labels are cleared.
 */
public final class ContentDescriptionLabelsEvent implements SysUiEvent {
    public final ContentDescriptionLabel[] labels;

    /**
     * The array is held by reference, so later writes to it show through.
     */
    public ContentDescriptionLabelsEvent(ContentDescriptionLabel[] labels) {
        this.labels = labels;
    }
}
