/*
 * Appoid activity that targets the stream item id from StreamDataGenerator.getMediaItemId; it does
 * not override loadStreamItem, so it posts no item of its own.
 */
package com.google.android.clockwork.home2.activity.retail;

import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home2.module.retaildata.StreamDataGenerator;

/**
 * An activity that appoids to the media stream item.
 */
public class RetailMediaActivity extends AppoidActivity {

    @Override
    protected final StreamItemId getStreamItemId() {
        return StreamDataGenerator.getMediaItemId(this);
    }
}
