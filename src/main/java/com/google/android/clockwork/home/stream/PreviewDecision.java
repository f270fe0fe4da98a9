package com.google.android.clockwork.home.stream;

/** Describes whether the stream item should be previewed or hide-y peeked. */
public enum PreviewDecision {
  PREVIEW,
  /**
   * Only medium info mode ever returns true from shouldExtendPreview; high and low always return
   * false.
   */
  EXTENDED_PREVIEW,
  PEEK,
  NONE
}
