package com.google.android.clockwork.home.retail.splash;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.appoid.AppoidActivity;

import unnamed.RetailMediaStreamItems;

public class RetailMediaAppoidActivity extends AppoidActivity {
    @Override
    protected final StreamItemIdAndRevision getStreamItemIdAndRevision() {
        // The stream item this activity stands for comes from RetailMediaStreamItems, looked up
        // with this context.
        return RetailMediaStreamItems.getIdAndRevision(this);
    }
}
