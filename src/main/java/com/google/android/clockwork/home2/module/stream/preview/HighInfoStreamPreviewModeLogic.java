/*
 * Preview and peek rules built once as a shared static instance that passes mode 2 to its base; of
 * the three rule sets, it is the only one that peeks just when an item demands an always-on peek.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;

public final class HighInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final HighInfoStreamPreviewModeLogic INSTANCE = new HighInfoStreamPreviewModeLogic(new PreviewPredicate());
    public final PreviewPredicate mPreviewPredicate;

    private HighInfoStreamPreviewModeLogic(PreviewPredicate previewPredicate) {
        super(2);
        this.mPreviewPredicate = previewPredicate;
    }

    @Override
    final boolean shouldPreview(StreamItemMetadata streamItemMetadata) {
        // The medium rule checks mPreviewed, but this one does not, so a previewable item that is
        // not pushed down is previewed each time it is checked.
        return PreviewPredicate.isStreamItemPreviewable(streamItemMetadata) && !streamItemMetadata.mWasPushedDown;
    }

    @Override
    public final boolean shouldPeek(StreamItemMetadata streamItemMetadata) {
        return streamItemMetadata.shouldAlwaysHideyPeek();
    }
}
