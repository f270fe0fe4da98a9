/*
 * Summarizes an inbox stream item as its main page title plus the first of its text lines.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.support.wearable.complications.ComplicationText;

import com.google.android.clockwork.common.stream.StreamItem;

/** Summarizer for inbox instances. */
public final class InboxItemSummarizer extends SimpleStreamItemSummarizer {
  public InboxItemSummarizer(StreamItem item) {
    super(item);
  }

  @Override
  public ComplicationText getTitle() {
    return SummarizerTextHelper.createPlainText(
        item.data.getMainPage().title);
  }

  @Override
  public ComplicationText getText() {
    CharSequence[] textLines =
        item.data.getMainPage().textLines;
    // With a null array or no lines, the text is null rather than empty text, unlike most other
    // getters here.
    return textLines != null && textLines.length > 0
        ? SummarizerTextHelper.createPlainText(textLines[0])
        : null;
  }
}
