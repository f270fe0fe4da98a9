/*
 * Summarizes a messaging stream item by its newest message. The constructor picks the last pending
 * message, or else the last message, and chooses a fallback title: the conversation title, or else
 * the item title. getTitle shows the message's sender when it has a visible character and
 * otherwise the fallback; getText shows the message text.
 */
package com.google.android.clockwork.wcs.notification.complication.summarizers;

import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.wear.complications.data.ComplicationText;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import java.util.List;

/** Summarizer for messages: the last (pending first) message's sender and text. */
public final class MessagingItemSummarizer extends SimpleStreamItemSummarizer {
  private final NotificationCompat.MessagingStyle.Message lastMessage;
  private final CharSequence shownTitle;

  public MessagingItemSummarizer(StreamItem item) {
    super(item);
    StreamItemData data = item.getData();
    CharSequence conversationTitle = data.getConversationTitle();
    // An empty conversation title counts as absent; for example an empty string falls back to the
    // item title.
    shownTitle = !TextUtils.isEmpty(conversationTitle) ? conversationTitle : data.getTitle();
    List<NotificationCompat.MessagingStyle.Message> messages = data.getMessages();
    List<NotificationCompat.MessagingStyle.Message> pendingMessages = data.getPendingMessages();
    // Pending messages take precedence over the message list. When both lists are null or empty,
    // lastMessage is null.
    lastMessage =
        pendingMessages != null && !pendingMessages.isEmpty()
            ? pendingMessages.get(pendingMessages.size() - 1)
            : messages != null && !messages.isEmpty() ? messages.get(messages.size() - 1) : null;
  }

  @Override
  public ComplicationText getTitle() {
    CharSequence sender = lastMessage != null ? lastMessage.getSender() : null;
    if (sender != null) {
      // The sender is shown if it has a character other than whitespace or zero-width space.
      for (int i = 0; i < sender.length(); ) {
        int codePoint = Character.codePointAt(sender, i);
        if (!Character.isWhitespace(codePoint) && codePoint != 0x200B) {
          return plainText(sender);
        }
        i += Character.charCount(codePoint);
      }
    }
    return plainText(shownTitle);
  }

  @Override
  public ComplicationText getText() {
    // Without a message the text is the empty string, not null.
    return plainText(lastMessage == null ? "" : lastMessage.getText());
  }
}
