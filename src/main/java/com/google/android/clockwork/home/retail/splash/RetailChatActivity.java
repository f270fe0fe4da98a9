package com.google.android.clockwork.home.retail.splash;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.appoid.AppoidActivity;

import java.util.Collections;

import unnamed.RetailChatRevisions;
import unnamed.StreamManager;

public class RetailChatActivity extends AppoidActivity {
    @Override
    protected final StreamItemIdAndRevision readRevisionFromIntent() {
        return RetailChatRevisions.readRevision(this);
    }

    @Override
    public final void loadAppoid(StreamManager streamManager) {
        StreamItemIdAndRevision readRevision = RetailChatRevisions.readRevision(this);
        // Adds an empty revision only when the stream lacks it, so repeated loads add nothing.
        // This runs before super.loadAppoid.
        if (streamManager.find(readRevision, false) == null) {
            RetailChatRevisions.addRevision(streamManager, this, Collections.emptyList());
        }
        super.loadAppoid(streamManager);
    }
}
