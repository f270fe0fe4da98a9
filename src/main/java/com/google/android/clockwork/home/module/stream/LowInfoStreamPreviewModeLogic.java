/*
 * Decides how stream items behave in the low-info preview mode, shared through one static
 * instance. Items are never previewed and never get an extended preview, and each refusal is
 * logged. Peeking is the only way an item shows here.
 */
package com.google.android.clockwork.home.module.stream;

import android.util.Log;

final class LowInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
    public static final LowInfoStreamPreviewModeLogic INSTANCE =
            new LowInfoStreamPreviewModeLogic(new PreviewPredicate());
    private PreviewPredicate predicate;

    private LowInfoStreamPreviewModeLogic(PreviewPredicate predicate) {
        super(0);
        this.predicate = predicate;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    public final boolean shouldPeek(StreamItemMetadata metadata) {
        // An item with mayHideyPeek set that is not alerting gives false. Setting the always-peek
        // flag peeks regardless of the other two flags.
        return metadata.shouldAlwaysHideyPeek || (metadata.mayHideyPeek && metadata.alerting);
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldPreview(StreamItemMetadata metadata) {
        Log.d("StreamPreviewLogic", "should preview (low info): never");
        return false;
    }

    @Override // com.google.android.clockwork.home.module.stream.StreamPreviewModeLogic
    final boolean shouldExtendPreview(StreamItemMetadata metadata) {
        Log.d("StreamPreviewLogic", "should extended preview (low info): never");
        return false;
    }
}
