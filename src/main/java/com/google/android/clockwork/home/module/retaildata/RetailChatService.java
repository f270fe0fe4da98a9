/*
 * Handles an inline reply sent from the retail chat stream item. It reads the typed text and the
 * item id from the intent, looks the item up in the launcher's stream manager, and posts the
 * item's message list again with the first entry dropped and the reply appended. A missing reply,
 * id, item or message list ends handling without posting.
 */
package com.google.android.clockwork.home.module.retaildata;

import android.app.IntentService;
import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.stream.StreamBackendInitializer;
import com.google.android.clockwork.stream.StreamClient;

import com.google.android.wearable.app.R;
import java.util.ArrayList;
import java.util.List;

/** Appends the reply typed on the retail chat item to its conversation and posts it again. */
public class RetailChatService extends IntentService {

  public StreamClient streamClient;

  public RetailChatService() {
    super("RetailChatService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    // The launcher's stream manager is the client, the one StreamDataGenerator posts the chat
    // item to.
    streamClient =
        (StreamClient)
            ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this))
                .getStreamManager();
  }

  @Override
  protected final void onHandleIntent(Intent intent) {
    CharSequence reply = null;
    Bundle results = RemoteInput.getResultsFromIntent(intent);
    if (results != null) {
      reply = results.getCharSequence("retail_hangout");
    }
    StreamItemIdAndRevision idAndRevision =
        (StreamItemIdAndRevision) intent.getParcelableExtra("retail_hangout_id");

    // Both the RemoteInput result under retail_hangout and the parcelable retail_hangout_id extra
    // are required; if either is absent the call returns silently.
    if (reply == null || idAndRevision == null) {
      return;
    }

    // Appending the reply to the existing card
    StreamItem retailItemIncludingReply =
        streamClient.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(
            idAndRevision);
    if(retailItemIncludingReply == null){
      return;
    }
    List messages = retailItemIncludingReply.data.getMainPage().messages;
    // Guards remove(0) below, which would throw on an empty list.
    if (messages.isEmpty()) {
      return;
    }
    // A copy is edited so the list held by the fetched item is left unchanged. Example: messages
    // [a, b, c] become [b, c, reply], keeping the count at three.
    List replyMessages = new ArrayList<>(messages);
    replyMessages.remove(0);
    replyMessages.add(new NotificationCompat.MessagingStyle.Message(
        reply.toString(),
        System.currentTimeMillis(),
        getResources().getString(R.string.w2_retail_hangout_display_name)));
    StreamDataGenerator.postHangoutsItem(streamClient, this, replyMessages);
  }
}
