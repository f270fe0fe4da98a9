/*
 * Test shared by the high and medium rules: an item can be previewed when it is alerting or its
 * alerting item's data is ongoing.
 */
package com.google.android.clockwork.home2.module.stream.preview;

import com.google.android.clockwork.home2.module.stream.StreamItemMetadata;

final class PreviewPredicate {
    public static boolean isStreamItemPreviewable(StreamItemMetadata streamItemMetadata) {
        return streamItemMetadata.isAlerting() || streamItemMetadata.getStreamItemForAlerting().data.isOngoing();
    }
}
