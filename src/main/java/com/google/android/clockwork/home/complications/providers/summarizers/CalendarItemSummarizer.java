/*
 * Turns a calendar stream item into complication text. The event is read once from the main page's
 * custom display bundle. It gives a time-difference title over its begin-to-end span and a
 * plain-text event title.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;

/** Summarizer for calendar events. */
public final class CalendarItemSummarizer extends SimpleStreamItemSummarizer {
  private final EventInstance event;

  public CalendarItemSummarizer(StreamItem item) {
    super(item);
    event =
        EventInstance.fromBundle(
            CustomDisplayUtil.getCustomDisplayDetailsBundle(
                item.data.getMainPage()));
  }

  @Override
  public ComplicationText getTitle() {
    // Raises end to begin if it is earlier, so the period is never negative: begin 5000 and end
    // 3000 give 5000 to 5000. This changes the stored event, so later calls see the raised end.
    event.end = Math.max(event.begin, event.end);
    ComplicationText.TimeDifferenceBuilder func = new ComplicationText.TimeDifferenceBuilder()
        .setReferencePeriodStart(event.begin)
        .setReferencePeriodEnd(event.end);
    func.setStyle(3);
    return func.build();
  }

  @Override
  public ComplicationText getText() {
    return SummarizerTextHelper.createPlainText(event.title);
  }
}
