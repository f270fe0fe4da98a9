/*
 * Base summarizer for stream items, and home of the plainText helper that the subclasses use. It
 * prefers the big-text style's title and text when big text is present, and otherwise uses the
 * plain title and content text. It never supplies an icon, and it returns the item's image
 * provider as its loader. Subclasses can change only the title and text, because getIcon and
 * getImageLoader are final.
 */
package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.graphics.drawable.Icon;

import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.DelegatingComplicationText;

import com.google.android.clockwork.home.complications.providers.summarizers.SummarizerTextHelper;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.imageloader.StreamItemImageLoader;

/** Summarizer for general stream items: the big title and text when there is big text. */
public class SimpleStreamItemSummarizer implements StreamItemSummarizer {
  public final StreamItem item;

  public SimpleStreamItemSummarizer(StreamItem item) {
    this.item = item;
  }

  /** Plain text with only the character styling spans the launcher's summaries keep. */
  static ComplicationText plainText(CharSequence text) {
    return new DelegatingComplicationText(SummarizerTextHelper.createPlainText(text));
  }

  @Override
  public final Icon getIcon() {
    return null;
  }

  @Override
  public ComplicationText getTitle() {
    StreamItemData data = item.getData();
    // The big title is used only when big text and big title are both present; a big title without
    // big text still shows the plain title.
    return plainText(data.getBigText() == null || data.getBigTitle() == null ? data.getTitle() : data.getBigTitle());
  }

  @Override
  public ComplicationText getText() {
    StreamItemData data = item.getData();
    return plainText(data.getBigText() == null ? data.getContentText() : data.getBigText());
  }

  @Override
  public final StreamItemImageLoader getImageLoader() {
    return item.getData().getImageProvider();
  }
}
