/*
 * Builds a streamlet log proto builder for a stream item. It fills in the item's identity, post
 * time, age and whether it buzzed, and returns the builder so the caller can add more fields.
 */
package com.google.android.clockwork.common.wearable.wcs.notification.logging;

import com.google.android.clockwork.common.wearable.wcs.notification.alert.AlertingExtractor;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.logging.Cw$CwStreamItemId;
import com.google.common.logging.Cw$CwStreamItemId$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;

/** Factory for {@link Cw$CwStreamletLog} proto for logging purpose. */
public final class StreamletLogFactory {

  /** Returns a {@link Cw$CwStreamletLog.Builder} from item id. */
  public static Cw$CwStreamletLog$Builder createStreamletLog(StreamItem item) {
    // A null item still yields an empty builder, so callers never receive null.
    if (item == null) {
      return Cw$CwStreamletLog.newBuilder();
    }
    Cw$CwStreamletLog$Builder streamletLogBuilder = Cw$CwStreamletLog.newBuilder();

    Cw$CwStreamItemId$Builder streamItemIdBuilder = Cw$CwStreamItemId.newBuilder();
    streamItemIdBuilder
        .setId(item.getId().id)
        .setOriginalPackageName(item.getData().getOriginalPackageName())
        .setPostTimeMs(item.getData().getPostTime());
    // The tag is optional, and the field stays unset when the item has no tag.
    if (item.getId().tag != null) {
      streamItemIdBuilder.setTag(item.getId().tag);
    }
    streamletLogBuilder.setStreamItemId(streamItemIdBuilder);

    streamletLogBuilder.setCardAgeMs(item.getData().getAgeMs());

    // Buzzed means channel or legacy importance is at least 3 and the item makes sound or
    // vibrates.
    streamletLogBuilder.setCardBuzzed(AlertingExtractor.isInterruptive(item.getData()));
    return streamletLogBuilder;
  }
}
