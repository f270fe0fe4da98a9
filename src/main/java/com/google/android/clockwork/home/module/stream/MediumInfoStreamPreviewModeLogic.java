/*
 * Decides how stream items behave in the medium-info preview mode, shared through one static
 * instance. It previews the same items the high-info rule does, but a non-ongoing item previews
 * only until it has been previewed once, while ongoing items may preview again. Peek and extended
 * preview share one test: the item must be alerting and allowed to peek. Peek also accepts the
 * always-peek flag.
 */
package com.google.android.clockwork.home.module.stream;

import android.util.Log;

final class MediumInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final StreamPreviewModeLogic INSTANCE =
            new MediumInfoStreamPreviewModeLogic(new PreviewPredicate());
    private PreviewPredicate predicate;

    private MediumInfoStreamPreviewModeLogic(PreviewPredicate predicate) {
        super(1);
        this.predicate = predicate;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    public final boolean shouldPreview(StreamItemMetadata metadata) {
        // An alerting item that was not pushed down and is not ongoing, but was already previewed,
        // gives true, true, and (false or false), which is false. The same item before its first
        // preview gives true.
        boolean shouldPreview = PreviewPredicate.isStreamItemPreviewable(metadata)
                && !metadata.wasPushedDown
                && (metadata.ongoing || !metadata.previewed);
        String metadataString = String.valueOf(metadata);
        boolean alerting = metadata.alerting;
        boolean ongoing = metadata.ongoing;
        boolean wasPushedDown = metadata.wasPushedDown;
        boolean previewed = metadata.previewed;
        StringBuilder sb = new StringBuilder(String.valueOf(metadataString).length() + 122);
        sb.append("should preview (medium info): ");
        sb.append(metadataString);
        sb.append(" isAlerting=");
        sb.append(alerting);
        sb.append(" isOngoing=");
        sb.append(ongoing);
        sb.append(" wasPushedDown=");
        sb.append(wasPushedDown);
        sb.append(" hasPreviewed=");
        sb.append(previewed);
        sb.append(" shouldPreview=");
        sb.append(shouldPreview);
        Log.d("StreamPreviewLogic", sb.toString());
        return shouldPreview;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldPeek(StreamItemMetadata metadata) {
        // The always-peek flag makes an item peek even when it is not alerting. Extended preview
        // does not accept that flag.
        return metadata.shouldAlwaysHideyPeek || shouldPeekOrExtendPreview(metadata);
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldExtendPreview(StreamItemMetadata metadata) {
        return shouldPeekOrExtendPreview(metadata);
    }

    /**
     * Shared by peek and extended preview, so changing it changes both.
     */
    private static boolean shouldPeekOrExtendPreview(StreamItemMetadata metadata) {
        return metadata.alerting && metadata.mayHideyPeek;
    }
}
