/*
 * Rebuilds a MessagingStyle from a notification, first through the support library's own
 * extraction and, when that yields null, by reading the message bundles from the notification
 * extras by hand. The fallback turns each bundle into a Message through getMessageFromBundle,
 * skipping entries that are not bundles or that lack text or time, then caps the list at the
 * newest 25. Exceptions in the fallback are logged and swallowed. The result is null when the
 * extras hold no messages key or the fallback throws before the style is built.
 */
package com.google.android.clockwork.common.stream.notificationcollector.internal;

import android.app.Notification;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationCompat.MessagingStyle;
import android.support.v4.app.NotificationCompat.MessagingStyle.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MessagingStyleExtractor {
    public static MessagingStyle extractStyleFromNotif(Notification notification) {
        MessagingStyle extractMessagingStyleFromNotification = MessagingStyle.extractMessagingStyleFromNotification(notification);
        if (extractMessagingStyleFromNotification == null) {
            // Fall back to reading the messages straight from the extras, tolerating a missing user name.
            try {
                Bundle extras = NotificationCompat.getExtras(notification);
                if (extras.containsKey(Notification.EXTRA_MESSAGES)) {
                    // A missing self display name becomes an empty string, so the style is still
                    // built when the notification sets no user name.
                    String string = extras.getString(Notification.EXTRA_SELF_DISPLAY_NAME, "");
                    String string2 = extras.getString(Notification.EXTRA_CONVERSATION_TITLE);
                    // If the messages key is present but maps to null, the length read on the next
                    // line throws, and the catch below turns that into a logged failure with a
                    // null result.
                    Parcelable[] parcelableArray = extras.getParcelableArray(Notification.EXTRA_MESSAGES);
                    List arrayList = new ArrayList(parcelableArray.length);
                    for (Parcelable parcelable : parcelableArray) {
                        if (parcelable instanceof Bundle) {
                            Message messageFromBundle = getMessageFromBundle((Bundle) parcelable);
                            if (messageFromBundle != null) {
                                arrayList.add(messageFromBundle);
                            }
                        }
                    }
                    extractMessagingStyleFromNotification = new MessagingStyle(string);
                    if (string2 != null) {
                        extractMessagingStyleFromNotification.setConversationTitle(string2);
                    }
                    // Messages are appended in array order and trimmed from the front, so with 30
                    // valid bundles each add past the 25th removes index 0, leaving bundles 6
                    // through 30.
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Message message = (Message) it.next();
                        extractMessagingStyleFromNotification.getMessages().add(message);
                        // Keep only the 25 most recent messages.
                        if (extractMessagingStyleFromNotification.getMessages().size() > 25) {
                            extractMessagingStyleFromNotification.getMessages().remove(0);
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("MessagingStyleExtractor", "Failed to fallback extract MessagingStyle with a null username");
            }
        }
        return extractMessagingStyleFromNotification;
    }

    /**
     * Returns null unless both text and time are present; sender may be absent and is then passed
     * as null. Data is attached only when both type and uri exist. A value of the wrong type
     * raises ClassCastException, which becomes null so the caller skips that entry.
     */
    private static Message getMessageFromBundle(Bundle bundle) {
        try {
            if (bundle.containsKey("text") && bundle.containsKey("time")) {
                Message message = new Message(bundle.getCharSequence("text"), bundle.getLong("time"), bundle.getCharSequence("sender"));
                if (bundle.containsKey("type") && bundle.containsKey("uri")) {
                    message.setData(bundle.getString("type"), (Uri) bundle.getParcelable("uri"));
                }
                return message;
            }
            return null;
        } catch (ClassCastException e) {
            return null;
        }
    }
}
