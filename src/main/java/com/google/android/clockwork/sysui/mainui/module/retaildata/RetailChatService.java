/*
 * Appends a remote-input reply to the retail chat notification. A null intent or a missing
 * retail_hangout result does nothing. Otherwise the reply becomes a message from the notifier's
 * self person, timestamped by its data source, and the whole message list is posted again.
 */
package com.google.android.clockwork.sysui.mainui.module.retaildata;

import androidx.core.app.NotificationCompat;
import androidx.core.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import unnamed.RetailChatNotifier;
import unnamed.RetailChatServiceBase;

public class RetailChatService extends RetailChatServiceBase {
  public RetailChatNotifier notifier;

  @Override
  protected final void onHandleIntent(Intent intent) {
    if (intent == null) {
      return;
    }
    Bundle remoteResults = RemoteInput.getResultsFromIntent(intent);
    CharSequence reply = remoteResults != null ? remoteResults.getCharSequence("retail_hangout") : null;
    if (reply != null) {
      notifier.messages.add(new NotificationCompat.MessagingStyle.Message(reply, notifier.dataSource.getCreatedAt(), notifier.selfPerson));
      notifier.postNotification(notifier.context, notifier.messages);
    }

  }
}
