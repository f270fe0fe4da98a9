/*
 * Turns a calendar stream item into complication text. The constructor takes the event from the
 * DISPLAY_BUNDLE entry of the item's custom display bundle; getTitle shows the time difference to
 * the event's begin-to-end period, and getText shows the event title.
 */
package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.os.Bundle;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.DelegatingComplicationText;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

/** Summarizer for calendar events: the time to the event as title, the event's name as text. */
public final class CalendarItemSummarizer extends SimpleStreamItemSummarizer {
  private final EventInstance event;

  public CalendarItemSummarizer(StreamItem item) {
    super(item);
    Bundle bundle = item.getData().getCustomDisplayBundle();
    event = EventInstance.fromBundle(bundle == null ? null : bundle.getBundle("DISPLAY_BUNDLE"));
  }

  @Override
  public ComplicationText getTitle() {
    // end is raised to begin when it is earlier, so the reference period is never reversed; for
    // example begin 1000 and end 900 become 1000 to 1000. This writes into the event itself, so
    // later calls see the adjusted end.
    event.end = Math.max(event.begin, event.end);
    android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder builder =
        new android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder()
            .setReferencePeriodStart(event.begin)
            .setReferencePeriodEnd(event.end);
    builder.setStyle(3);
    return new DelegatingComplicationText(builder.build());
  }

  @Override
  public ComplicationText getText() {
    return plainText(event.title);
  }
}
