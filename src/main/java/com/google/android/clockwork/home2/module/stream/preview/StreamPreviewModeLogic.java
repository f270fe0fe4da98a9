/*
 * Base type for preview rule sets: each subclass fixes a mode number and decides, per top item,
 * whether to preview it or to peek.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;

public abstract class StreamPreviewModeLogic {
    public int mMode;

    public abstract boolean shouldPeek(StreamItemMetadata streamItemMetadata);

    abstract boolean shouldPreview(StreamItemMetadata streamItemMetadata);

    StreamPreviewModeLogic(int mode) {
        this.mMode = mode;
    }
}
