/*
 * Summarizes a messaging stream item by its last message. The title is that message's sender when
 * it has visible characters, and otherwise the conversation title or the item title. The text is
 * the message body.
 */
package com.google.android.clockwork.home.complications.providers.summarizers;

import android.support.v4.app.NotificationCompat;
import android.support.wearable.complications.ComplicationText;
import android.text.TextUtils;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.common.collect.ImmutableList;

/** Summarizer for messages. */
public final class MessagingItemSummarizer extends SimpleStreamItemSummarizer {
  private final NotificationCompat.MessagingStyle.Message lastMessage;
  private final CharSequence shownTitle;

  public MessagingItemSummarizer(StreamItem item) {
    super(item);
    CharSequence conversationTitle =
        item.data.getMainPage().conversationTitle;
    CharSequence title =
        item.data.getMainPage().title;
    // An empty or null conversation title falls back to the main page title.
    shownTitle = !TextUtils.isEmpty(conversationTitle) ? conversationTitle : title;

    ImmutableList<NotificationCompat.MessagingStyle.Message> messages =
        item.data.getMainPage().messages;
    ImmutableList<NotificationCompat.MessagingStyle.Message> pendingMessages =
        ImmutableList.copyOf(
            item.data.getMainPage().pendingMessages);
    // Pending messages win over the regular list, and the last entry of the chosen list is taken
    // as the latest. With both lists empty there is no last message.
    lastMessage =
        pendingMessages != null && !pendingMessages.isEmpty()
            ? pendingMessages.get(pendingMessages.size() - 1)
            : messages != null && !messages.isEmpty() ? messages.get(messages.size() - 1) : null;
  }

  @Override
  public ComplicationText getTitle() {
    CharSequence lastMessageSender = lastMessage != null ? lastMessage.getSender() : null;
    if (lastMessageSender != null) {
      int length = lastMessageSender.length();
      // Steps by code point so surrogate pairs are read whole. A sender made only of spaces, such
      // as "  ", never returns here and falls through to shownTitle.
      for (int i = 0; i < length; ) {
        int codePoint = Character.codePointAt(lastMessageSender, i);
        // The sender is shown only if it has a character other than whitespace or zero-width space.
        if (!Character.isWhitespace(codePoint) && codePoint != 0x200B) {
          return SummarizerTextHelper.createPlainText(lastMessageSender);
        }
        i += Character.charCount(codePoint);
      }
    }
    return SummarizerTextHelper.createPlainText(shownTitle);
  }

  @Override
  public ComplicationText getText() {
    // With no message the text is empty rather than null.
    return SummarizerTextHelper.createPlainText(lastMessage == null ? "" : lastMessage.getText());
  }
}
