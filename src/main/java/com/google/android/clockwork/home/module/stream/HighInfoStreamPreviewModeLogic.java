/*
 * Decides how stream items behave in the high-info preview mode, shared through one static
 * instance. An item peeks only when its metadata asks to always peek. It previews when it is
 * alerting or ongoing and was not pushed down. It never gets an extended preview. Each preview
 * decision is logged at debug level, together with the flags that produced it.
 */
package com.google.android.clockwork.home.module.stream;

import android.util.Log;

final class HighInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final HighInfoStreamPreviewModeLogic INSTANCE =
            new HighInfoStreamPreviewModeLogic(new PreviewPredicate());
    private PreviewPredicate previewPredicate;

    private HighInfoStreamPreviewModeLogic(PreviewPredicate previewPredicate) {
        super(2);
        this.previewPredicate = previewPredicate;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldPeek(StreamItemMetadata metadata) {
        return metadata.shouldAlwaysHideyPeek;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldPreview(StreamItemMetadata metadata) {
        // An alerting item that was pushed down gives true and false, so no preview. An ongoing
        // item that was not pushed down gives true.
        boolean shouldPreview = PreviewPredicate.isStreamItemPreviewable(metadata)
                && !metadata.wasPushedDown;
        String metadataString = String.valueOf(metadata);
        boolean alerting = metadata.alerting;
        boolean ongoing = metadata.ongoing;
        boolean wasPushedDown = metadata.wasPushedDown;
        // Sized to the metadata text plus a fixed allowance for the labels, so the builder rarely
        // grows. A low estimate only costs a resize.
        StringBuilder sb = new StringBuilder(String.valueOf(metadataString).length() + 101);
        sb.append("should preview (high info): ");
        sb.append(metadataString);
        sb.append(" isAlerting=");
        sb.append(alerting);
        sb.append(" isOngoing=");
        sb.append(ongoing);
        sb.append(" wasPushedDown=");
        sb.append(wasPushedDown);
        sb.append(" shouldPreview=");
        sb.append(shouldPreview);
        Log.d("StreamPreviewLogic", sb.toString());
        return shouldPreview;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldExtendPreview(StreamItemMetadata metadata) {
        Log.d("StreamPreviewLogic", "should extended preview (high info): never");
        return false;
    }
}
