package com.google.android.clockwork.home.stream;

final class PreviewPredicate {
  // Returns whether the stream item is a candidate for preview.
  public static boolean isStreamItemPreviewable(StreamItemMetadata metadata) {
    // Either flag is enough. The high and medium info modes add the wasPushedDown check on top of
    // this.
    return metadata.alerting || metadata.ongoing;
  }
}
