package com.google.android.clockwork.home.module.retaildata;

import android.app.RemoteInput;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import com.google.android.wearable.app.R;
import java.util.ArrayList;
import java.util.List;

import unnamed.AccountSupplier;
import unnamed.ChatMessage;
import unnamed.InjectedIntentService;
import unnamed.ReadOnlyList;
import unnamed.RetailChatStreamUpdater;
import unnamed.StreamClient;

public class RetailChatService extends InjectedIntentService {

  public StreamClient streamClient;
  public AccountSupplier account;

  @Override
  protected final void onHandleIntent(Intent intent) {
    CharSequence reply = null;
    // The reply text and the card id are both required, and an intent missing either is dropped
    // without posting.
    Bundle results = RemoteInput.getResultsFromIntent(intent);
    if (results != null) {
      reply = results.getCharSequence("retail_hangout");
    }
    StreamItemIdAndRevision idAndRevision =
        (StreamItemIdAndRevision) intent.getParcelableExtra("retail_hangout_id");

    if (reply == null || idAndRevision == null) {
      return;
    }

    // Appending the reply to the existing card
    StreamItem retailItemIncludingReply = streamClient.getItem(idAndRevision, false);
    if(retailItemIncludingReply == null){
      return;
    }
    ReadOnlyList messages = retailItemIncludingReply.getData().getMessages();
    // The empty check must stay, because remove(0) throws on an empty list.
    if (messages.isEmpty()) {
      return;
    }
    List replyMessages = new ArrayList<>(messages);
    // Dropping the first message and appending the reply keeps the size unchanged, e.g. 5 messages
    // become 4 plus the reply, so 5.
    replyMessages.remove(0);
    replyMessages.add(new ChatMessage(
        reply.toString(),
        account.get(),
        getResources().getString(R.string.w2_retail_hangout_display_name)));
    RetailChatStreamUpdater.postMessages(streamClient, this, replyMessages);
  }
}
