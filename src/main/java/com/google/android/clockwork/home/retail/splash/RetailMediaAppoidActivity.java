package com.google.android.clockwork.home.retail.splash;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;

public class RetailMediaAppoidActivity extends AppoidActivity {
    @Override
    protected final StreamItemIdAndRevision readRevisionFromIntent() {
        // The stream item this activity stands for is the retail media item, looked up with this
        // context.
        return StreamDataGenerator.getMediaItemId(this);
    }
}
