/*
 * Base summarizer that reads the item's main page. When the notification has big text, both title
 * and text switch to the big title and big text; otherwise the plain title and content text are
 * used. Icon and image loader are final, so subclasses change only title and text.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemImageLoader;
import com.google.android.clockwork.common.stream.StreamletLogFactory;

/** Summarizer for general stream items. */
public class SimpleStreamItemSummarizer implements StreamItemSummarizer {
  public final StreamItem item;

  public SimpleStreamItemSummarizer(StreamItem item) {
    this.item = item;
  }

  @Override
  public final Icon getIcon() {
    return null;
  }

  @Override
  public ComplicationText getTitle() {
    StreamletLogFactory factory =
        item.data.getMainPage();
    // The title choice is keyed on notificationBigText, not on bigTitle, so it stays paired with
    // getText.
    return SummarizerTextHelper.createPlainText(
        factory.notificationBigText == null ? factory.title : factory.bigTitle);
  }

  @Override
  public ComplicationText getText() {
    StreamletLogFactory factory =
        item.data.getMainPage();
    return SummarizerTextHelper.createPlainText(
        factory.notificationBigText == null
            ? factory.notificationContentText
            : factory.notificationBigText);
  }

  @Override
  public final StreamItemImageLoader getImageLoader() {
    return item.data.getMainPage().streamItemImageLoader;
  }
}
