package com.google.android.clockwork.home.complications.providers.summarizers;

import android.support.wearable.complications.ComplicationText;
import android.support.wearable.view.Func;

import com.google.android.clockwork.calendar.EventInstance;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.home.streamitemutil.CustomDisplayUtil;

/** Summarizer for calendar events. */
public final class CalendarItemSummarizer extends SimpleStreamItemSummarizer {
  private final EventInstance event;

  public CalendarItemSummarizer(StreamItem item) {
    super(item);
    // The event is decoded once here and kept; getTitle later writes back into this same instance.
    event =
        EventInstance.fromBundle(
            CustomDisplayUtil.getCustomDisplayDetailsBundle(
                item.data.getMainPage()));
  }

  @Override
  public ComplicationText getTitle() {
    // Clamps end so the period never runs backwards, e.g. begin 1000 and end 900 give end 1000.
    // The clamp persists in the stored event for later calls.
    event.end = Math.max(event.begin, event.end);
    Func func = new Func()
        .setReferencePeriodStart$5152IJ31DPI74RR9CGNN6TBGE1NN4T1FETIM2SJ1C9M6ABR3DTMN0R39CDGN8QBFDPPIUGRFDLO6OQB3C5Q6IRREAHINGT14AHKMQPA4D5J6CPBICLN66PA2ELKMOP35E8TG____0(event.begin)
        .setReferencePeriodEnd$5152IJ31DPI74RR9CGNN6TBGE1NN4T1FETIM2SJ1C9M6ABR3DTMN0R39CDGN8QBFDPPIUGRFDLO6OQB3C5Q6IRREAHINGT14AHKMQPA4D5J6CPBICLN66PA2ELKMOP35E8TG____0(event.end);
    func.mStyle = 3;
    return func.build();
  }

  @Override
  public ComplicationText getText() {
    return SummarizerTextHelper.createPlainText(event.title);
  }
}
