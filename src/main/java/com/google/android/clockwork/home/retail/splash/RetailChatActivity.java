/*
 * Opens a demo chat item: both overrides take the item id from StreamDataGenerator instead of from
 * the launching intent. loadAppoid posts a chat item when the stream has none under that id, then
 * runs the inherited loading.
 */
package com.google.android.clockwork.home.retail.splash;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;
import com.google.android.clockwork.stream.StreamClient;

import java.util.Collections;

public class RetailChatActivity extends AppoidActivity {
    @Override
    protected final StreamItemIdAndRevision readRevisionFromIntent() {
        // The id comes from the generator, so every launch opens the same generated chat item
        // whatever the intent holds.
        return StreamDataGenerator.getChatItemId(this);
    }

    @Override
    public final void loadAppoid(StreamClient streamManager) {
        StreamItemIdAndRevision readRevision = StreamDataGenerator.getChatItemId(this);
        // The item is posted before super.loadAppoid, so it is already in the stream when the
        // inherited load runs; an existing item is left untouched.
        if (streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(readRevision) == null) {
            StreamDataGenerator.postHangoutsItem(streamManager, this, Collections.emptyList());
        }
        super.loadAppoid(streamManager);
    }
}
