/*
 * Summarizes an inbox-style stream item as its title plus the first of its text lines.
 */
package com.google.android.clockwork.wcs.notification.complication.summarizers;

import androidx.wear.complications.data.ComplicationText;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

import java.util.List;

/** Summarizer for inbox items: the title and the first line. */
public final class InboxItemSummarizer extends SimpleStreamItemSummarizer {
  public InboxItemSummarizer(StreamItem item) {
    super(item);
  }

  @Override
  public ComplicationText getTitle() {
    return plainText(item.getData().getTitle());
  }

  @Override
  public ComplicationText getText() {
    List<CharSequence> textLines = item.getData().getTextLines();
    // A null or empty list gives null, which StreamItemSummarizer documents as having no text.
    return textLines != null && !textLines.isEmpty() ? plainText(textLines.get(0)) : null;
  }
}
