package com.google.android.clockwork.home.smartreply;

/** Stores a single possible reply. */
public class SmartReply {
  public final String text;
  /**
   * Offsets are stored as given; no range or ordering between start and end is enforced here.
   */
  public final int startOffset;
  public final int endOffset;

  public SmartReply(String text, float score, int confidence, int startOffset, int endOffset) {
    this.text = text;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
