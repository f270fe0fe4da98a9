/*
 * Decides how a low-info stream item is previewed: it is never previewed and never given an
 * extended preview, both logged. It is hide-y peeked when its always-peek flag is set, or when it
 * may peek and is alerting.
 */
package com.google.android.clockwork.home.stream;

import android.util.Log;

/** The logic to preview/hide-y peek a low info stream item. */
public final class LowInfoStreamPreviewModeLogic extends StreamPreviewModeLogic {
  public static final LowInfoStreamPreviewModeLogic INSTANCE =
      new LowInfoStreamPreviewModeLogic(new PreviewPredicate());

  private final PreviewPredicate predicate;

  private LowInfoStreamPreviewModeLogic(PreviewPredicate predicate) {
    super(0);
    this.predicate = predicate;
  }

  @Override
  public boolean shouldPreview(StreamItemMetadata metadata) {
    Log.d("StreamPreviewLogic", "should preview (low info): never");
    return false;
  }

  @Override
  public boolean shouldPeek(StreamItemMetadata metadata) {
    // Example: mayHideyPeek=true, alerting=false, shouldAlwaysHideyPeek=false gives false; setting
    // alerting to true gives true.
    return metadata.shouldAlwaysHideyPeek
        || (metadata.mayHideyPeek && metadata.alerting);
  }

  @Override
  public boolean shouldExtendPreview(StreamItemMetadata metadata) {
    Log.d("StreamPreviewLogic", "should extended preview (low info): never");
    return false;
  }
}
