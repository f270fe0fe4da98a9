/*
 * Decides how a high-info stream item is previewed: any item that is alerting or ongoing and was
 * not pushed down is previewed, and the decision is logged. Hide-y peek depends only on the item's
 * always-peek flag, and an extended preview is never given. A single shared INSTANCE is used.
 */
package com.google.android.clockwork.home.stream;

import android.util.Log;

/** The logic to preview/hide-y peek a high info stream item. */
public final class HighInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
  public static final HighInfoStreamPreviewModeLogic INSTANCE =
      new HighInfoStreamPreviewModeLogic(new PreviewPredicate());

  private final PreviewPredicate previewPredicate;

  @Override
  public boolean shouldPreview(StreamItemMetadata metadata) {
    boolean shouldPreview;
    // Unlike the medium-info rule, whether the item was already previewed is ignored. Example:
    // alerting=false, ongoing=true, wasPushedDown=false gives true; with wasPushedDown=true it
    // gives false.
    if (PreviewPredicate.isStreamItemPreviewable(metadata) && !metadata.wasPushedDown) {
      shouldPreview = true;
    } else {
      shouldPreview = false;
    }

    String metadataString = String.valueOf(metadata);
    boolean isAlerting = metadata.alerting;
    boolean isOngoing = metadata.ongoing;
    boolean wasPushedDown = metadata.wasPushedDown;

    Log.d(
        "StreamPreviewLogic",
        new StringBuilder(
            101 + String.valueOf(metadataString).length())
            .append("should preview (high info): ")
            .append(metadataString)
            .append(" isAlerting=")
            .append(isAlerting)
            .append(" isOngoing=")
            .append(isOngoing)
            .append(" wasPushedDown=")
            .append(wasPushedDown)
            .append(" shouldPreview=")
            .append(shouldPreview)
            .toString());

    return shouldPreview;
  }

  @Override
  public boolean shouldPeek(StreamItemMetadata metadata) {
    // Alerting and may-peek flags play no part here.
    return metadata.shouldAlwaysHideyPeek;
  }

  @Override
  public boolean shouldExtendPreview(StreamItemMetadata metadata) {
    Log.d("StreamPreviewLogic", "should extended preview (high info): never");
    return false;
  }

  private HighInfoStreamPreviewModeLogic(PreviewPredicate previewPredicate) {
    super(2);
    this.previewPredicate = previewPredicate;
  }
}
