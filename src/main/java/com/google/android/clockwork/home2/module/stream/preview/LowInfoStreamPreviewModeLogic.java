/*
 * Preview and peek rules built once as a shared static instance that passes mode 0 to its base;
 * they never preview a card and only decide when to peek.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;

public final class LowInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final LowInfoStreamPreviewModeLogic INSTANCE = new LowInfoStreamPreviewModeLogic(new PreviewPredicate());
    public final PreviewPredicate mPredicate;

    private LowInfoStreamPreviewModeLogic(PreviewPredicate previewPredicate) {
        super(0);
        this.mPredicate = previewPredicate;
    }

    @Override
    final boolean shouldPreview(StreamItemMetadata streamItemMetadata) {
        // Constant false, so StreamPreviewer never scrolls to preview a card in this mode; it can
        // only peek or return to the watch face.
        return false;
    }

    @Override
    public final boolean shouldPeek(StreamItemMetadata streamItemMetadata) {
        // Peeks when the item always peeks, or when it may peek and is alerting.
        return streamItemMetadata.shouldAlwaysHideyPeek() || (streamItemMetadata.mMayHideyPeek && streamItemMetadata.isAlerting());
    }
}
