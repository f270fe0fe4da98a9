/*
 * Shows the newest message of a conversation. The constructor picks the last pending message, or
 * else the last posted one, and a title from the conversation title or the notification title.
 * getTitle prefers the message sender, and getText gives the message body.
 */
package unnamed;

import androidx.wear.complications.data.ComplicationText;
import android.text.TextUtils;
import androidx.core.app.NotificationCompat;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.common.collect.ImmutableList;

public final class MessagingStreamItemContent extends BasicStreamItemContent {

	private final CharSequence title;
	private final NotificationCompat.MessagingStyle.Message message;

	@Override
	public final ComplicationText getTitle() {
		NotificationCompat.MessagingStyle.Message message = this.message;
		CharSequence messageTitle = message != null ? message.getSender() : null;
		if (messageTitle == null) {
			return StreamItemTexts.plain(title);
		}
		// Falls back to the conversation title when the message title holds only whitespace or zero-width spaces.
		boolean isOnlyZwsp = true;
		// Stepping by code point keeps surrogate pairs whole, so an emoji sender advances i by 2
		// and counts as visible. An empty sender never enters the loop, so it also falls back to
		// the title.
		for (int i = 0; i < messageTitle.length(); i += Character.charCount(Character.codePointAt(messageTitle, i))) {
			int codePoint = Character.codePointAt(messageTitle, i);
			if (!Character.isWhitespace(codePoint) && codePoint != '\u200B') {
				isOnlyZwsp = false;
				break;
			}
		}
		if (isOnlyZwsp) {
			return StreamItemTexts.plain(title);
		}
		return StreamItemTexts.plain(messageTitle);
	}

	@Override
	public final ComplicationText getText() {
		NotificationCompat.MessagingStyle.Message message = this.message;
		// With no message at all, the text is an empty string rather than null.
		return StreamItemTexts.plain(message != null ? message.getText() : "");
	}

	public MessagingStreamItemContent(StreamItem item) {
		super(item);
		CharSequence conversationTitle = item.getData().getConversationTitle();
		CharSequence streamItemDataTitle = item.getData().getTitle();
		// TextUtils.isEmpty treats null and "" alike, so either one falls back to the notification
		// title.
		title = TextUtils.isEmpty(conversationTitle) ? streamItemDataTitle : conversationTitle;

		ImmutableList messages = item.getData().getMessages();
		ImmutableList pendingMessages = item.getData().getPendingMessages();

		NotificationCompat.MessagingStyle.Message notificationMessage = null;
		// Any pending message wins over all posted ones. Within the chosen list, the last entry is
		// taken; with both lists empty, message stays null.
		if (!pendingMessages.isEmpty()) {
			notificationMessage = (NotificationCompat.MessagingStyle.Message) pendingMessages.get(pendingMessages.size() - 1);
		} else if (!messages.isEmpty()) {
			notificationMessage = (NotificationCompat.MessagingStyle.Message) messages.get(messages.size() - 1);
		}

		message = notificationMessage;
	}
}
