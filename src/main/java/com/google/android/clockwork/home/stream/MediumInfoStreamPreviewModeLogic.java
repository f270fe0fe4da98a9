/*
 * Decides how a medium-info stream item is previewed. An alerting or ongoing item that was not
 * pushed down is previewed if it is ongoing or has not been previewed yet, and the decision is
 * logged. Peek and extended preview both rely on a shared alerting-and-may-peek test. Extended
 * preview also needs the item not to be pushed down, while the always-peek flag alone is enough
 * for a peek.
 */
package com.google.android.clockwork.home.stream;

import android.util.Log;

/** The logic to preview/hide-y peek a medium info stream item. */
public final class MediumInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
  public static final StreamPreviewModeLogic INSTANCE =
      new MediumInfoStreamPreviewModeLogic(new PreviewPredicate());

  private final PreviewPredicate predicate;

  private MediumInfoStreamPreviewModeLogic(PreviewPredicate predicate) {
    super(1);
    this.predicate = predicate;
  }

  @Override
  public boolean shouldPreview(StreamItemMetadata metadata) {
    boolean shouldPreview;
    if (PreviewPredicate.isStreamItemPreviewable(metadata) && !metadata.wasPushedDown) {
      // Ongoing items can be previewed again; others only once. Example: alerting, not ongoing,
      // previewed=true gives false.
      shouldPreview = metadata.ongoing || !metadata.previewed;
    } else {
      shouldPreview = false;
    }

    String metadataString = String.valueOf(metadata);
    boolean isAlerting = metadata.alerting;
    boolean isOngoing = metadata.ongoing;
    boolean wasPushedDown = metadata.wasPushedDown;
    boolean previewed = metadata.previewed;

    Log.d(
        "StreamPreviewLogic",
        new StringBuilder(
            122 + String.valueOf(metadataString).length())
            .append("should preview (medium info): ")
            .append(metadataString)
            .append(" isAlerting=")
            .append(isAlerting)
            .append(" isOngoing=")
            .append(isOngoing)
            .append(" wasPushedDown=")
            .append(wasPushedDown)
            .append(" hasPreviewed=")
            .append(previewed)
            .append(" shouldPreview=")
            .append(shouldPreview)
            .toString());

    return shouldPreview;
  }

  @Override
  public boolean shouldPeek(StreamItemMetadata metadata) {
    return metadata.shouldAlwaysHideyPeek || shouldPeekOrExtendPreview(metadata);
  }

  @Override
  public boolean shouldExtendPreview(StreamItemMetadata metadata) {
    // Example: alerting, mayHideyPeek and wasPushedDown all true makes shouldPeek true but this
    // false.
    return !metadata.wasPushedDown && shouldPeekOrExtendPreview(metadata);
  }

  private static boolean shouldPeekOrExtendPreview(StreamItemMetadata metadata) {
    return metadata.alerting && metadata.mayHideyPeek;
  }
}
