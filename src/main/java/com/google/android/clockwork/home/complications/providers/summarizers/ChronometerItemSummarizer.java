/*
 * Turns a stream item with a chronometer into complication text. The title is the main page's
 * title as plain text. The text is its when time as a running time difference, or a fixed string
 * once paused.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.content.Context;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/** Summarizer for items containing a chronometer. */
public final class ChronometerItemSummarizer extends SimpleStreamItemSummarizer {
  private final Context context;

  public ChronometerItemSummarizer(Context context, StreamItem item) {
    super(item);
    this.context = context;
  }

  @Override
  public ComplicationText getTitle() {
    return SummarizerTextHelper.createPlainText(
        item.data.getMainPage().title);
  }

  @Override
  public ComplicationText getText() {
    StreamletLogFactory factory =
        item.data.getMainPage();
    long elapsedTimeMillis = factory.when;
    long pausedMillis = factory.pausedAt;
    ComplicationText.TimeDifferenceBuilder builder =
        new ComplicationText.TimeDifferenceBuilder().setStyle(1).setShowNowText(false);
    // Counting up puts when as the period end, and counting down puts it as the start, so the
    // difference is measured from the other side.
    if (!factory.chronometerCountDown) {
      builder.setReferencePeriodEnd(elapsedTimeMillis);
    } else {
      builder.setReferencePeriodStart(elapsedTimeMillis);
    }
    // A positive pausedAt renders the difference once, at that instant, into fixed plain text.
    // Otherwise the time-dependent text is returned for the display to keep evaluating.
    return pausedMillis > 0
        ? SummarizerTextHelper.createPlainText(builder.build().getText(context, pausedMillis))
        : builder.build();
  }
}
