/*
 * Preview and peek rules that pass mode 1 to their base; StreamPreviewer's public constructor uses
 * these rules by default.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;

public final class MediumInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final StreamPreviewModeLogic INSTANCE = new MediumInfoStreamPreviewModeLogic(new PreviewPredicate());
    public final PreviewPredicate mPredicate;

    private MediumInfoStreamPreviewModeLogic(PreviewPredicate previewPredicate) {
        super(1);
        this.mPredicate = previewPredicate;
    }

    @Override
    public final boolean shouldPreview(StreamItemMetadata streamItemMetadata) {
        // An ongoing item can be previewed again and again, but any other item only until
        // mPreviewed is set. For example, an item that is alerting, not ongoing, not pushed down
        // and not yet previewed gives true; once mPreviewed is true, it gives false.
        return PreviewPredicate.isStreamItemPreviewable(streamItemMetadata) && !streamItemMetadata.mWasPushedDown && (streamItemMetadata.getStreamItemForAlerting().data.isOngoing() || !streamItemMetadata.mPreviewed);
    }

    @Override
    public final boolean shouldPeek(StreamItemMetadata streamItemMetadata) {
        return streamItemMetadata.shouldAlwaysHideyPeek() || (streamItemMetadata.isAlerting() && streamItemMetadata.mMayHideyPeek);
    }
}
