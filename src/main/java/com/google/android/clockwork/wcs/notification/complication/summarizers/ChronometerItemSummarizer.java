package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.content.Context;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.DelegatingComplicationText;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

/** Summarizer for items containing a chronometer: the running (or paused) time as text. */
public final class ChronometerItemSummarizer extends SimpleStreamItemSummarizer {
  private final Context context;

  public ChronometerItemSummarizer(Context context, StreamItem item) {
    super(item);
    this.context = context;
  }

  @Override
  public ComplicationText getTitle() {
    return plainText(item.getData().getTitle());
  }

  @Override
  public ComplicationText getText() {
    StreamItemData data = item.getData();
    android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder builder =
        new android.support.wearable.complications.ComplicationText.TimeDifferenceBuilder()
            .setStyle(1)
            .setShowNowText(false);
    // A count-up chronometer uses its base time as the period end, a countdown as the start.
    if (!data.getChronometerCountDown()) {
      builder.setReferencePeriodEnd(data.getWhen());
    } else {
      builder.setReferencePeriodStart(data.getWhen());
    }
    // A paused chronometer is frozen as plain text at the pause time.
    return data.getPausedAt() > 0
        ? plainText(builder.build().getText(context, data.getPausedAt()))
        : new DelegatingComplicationText(builder.build());
  }
}
