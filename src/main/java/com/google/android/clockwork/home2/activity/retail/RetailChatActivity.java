package com.google.android.clockwork.home2.activity.retail;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home2.module.retaildata.StreamDataGenerator;
import com.google.android.clockwork.stream.StreamClient;

import java.util.Collections;

/**
 * An activity that appoids to the hangouts chat item. If one does not yet exist, it will make
 * one.
 */
public class RetailChatActivity extends AppoidActivity {

    @Override
    protected final StreamItemId getStreamItemId() {
        return StreamDataGenerator.getChatItemId(this);
    }

    @Override
    protected final void loadStreamItem(StreamClient streamClient) {
        // Posts an empty hangouts item only when none is stored under the chat id, so the super
        // call below finds an item to load.
        if (streamClient.getItemById(StreamDataGenerator.getChatItemId(this)) == null) {
            StreamDataGenerator.postHangoutsItem(streamClient, this, Collections.emptyList());
        }
        super.loadStreamItem(streamClient);
    }
}
