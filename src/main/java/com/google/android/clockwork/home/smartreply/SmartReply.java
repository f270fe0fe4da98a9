package com.google.android.clockwork.home.smartreply;

/** Stores a single possible reply. */
public class SmartReply {
  public final String text;
  /**
   * Offsets are stored as given; no range or ordering between start and end is enforced here.
   */
  public final int startOffset;
  public final int endOffset;
  /**
   * The model that proposed the reply and the reply's place among the suggestions, read by the
   * smart reply usage logs. The constructor leaves both 0.
   */
  public int modelId;
  public int rank;

  public SmartReply(String text, float score, int confidence, int startOffset, int endOffset) {
    this.text = text;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
  }
}
