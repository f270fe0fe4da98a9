/*
 * Handles a reply typed on a retail demo chat card by rewriting that card's messages. Each intent
 * carries the reply text under the "retail_hangout" remote-input key and the card's StreamItemId
 * under "retail_hangout_id"; if either is absent the intent is dropped. The card is looked up in
 * the stream, its first message removed and the reply appended with the current time and the
 * retail display name, and the new list is posted through StreamDataGenerator.postHangoutsItem.
 * The stream client wrapper is set up in onCreate and torn down in onDestroy, around the intents
 * the service handles.
 */
package com.google.android.clockwork.home2.module.retaildata;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.stream.StreamClient;
import com.google.android.clockwork.stream.StreamClientWrapper;
import com.google.android.clockwork.stream.StreamClientWrapper$Callback;
import com.google.android.wearable.app.R;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Service for updating RetailHangoutStreamItems in retail when a reply action is tapped.
 */
public class RetailChatService extends IntentService {
    public final StreamClientWrapper mStreamClientWrapper = new StreamClientWrapper(this);

    public RetailChatService() {
        super("RetailChatService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mStreamClientWrapper.init();
    }

    @Override
    public void onDestroy() {
        // The wrapper is released before super.onDestroy, the reverse of onCreate, where it is set
        // up after super.onCreate.
        mStreamClientWrapper.destroy();
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        final Bundle remoteInput = RemoteInput.getResultsFromIntent(intent);
        final CharSequence charSequence;
        if (remoteInput != null) {
            charSequence = remoteInput.getCharSequence("retail_hangout");
        } else {
            charSequence = null;
        }
        final StreamItemId id = intent.getParcelableExtra("retail_hangout_id");
        // Both the reply text and the target item are needed; an intent missing either changes
        // nothing.
        if (charSequence == null || id == null) {
            return;
        }
        mStreamClientWrapper.maybeBlockThenExecute(new StreamClientWrapper$Callback() {
            @Override
            public void execute(StreamClient streamClient) {
                StreamItem hangoutsStreamItem = streamClient.getItemById(id);
                // The card may no longer be in the stream; then the reply is discarded.
                if (hangoutsStreamItem == null) {
                    return;
                }
                ImmutableList<NotificationCompat.MessagingStyle.Message> oldMessages =
                        hangoutsStreamItem.getMainPage().getMessages();
                // With no messages there is nothing to drop, so the card is left as it is.
                if (oldMessages.isEmpty()) {
                    return;
                }
                List<NotificationCompat.MessagingStyle.Message> newMessages =
                        new ArrayList<>(oldMessages);
                // Dropping the first message and appending the reply keeps the count steady: [A,
                // B, C] with reply R becomes [B, C, R].
                newMessages.remove(0);
                newMessages.add(new NotificationCompat.MessagingStyle.Message(
                        charSequence.toString(),
                        System.currentTimeMillis(),
                        getResources().getString(R.string.w2_retail_hangout_display_name)));
                StreamDataGenerator.postHangoutsItem(streamClient, RetailChatService.this,
                        newMessages);
            }
        });
    }
}
