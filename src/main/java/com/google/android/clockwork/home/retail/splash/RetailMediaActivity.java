/*
 * An appoid activity whose stream item id and revision come from the retail data generator's media
 * item instead of the launching intent.
 */
package com.google.android.clockwork.home.retail.splash;

import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.home.appoid.AppoidActivity;
import com.google.android.clockwork.home.module.retaildata.StreamDataGenerator;

public class RetailMediaActivity extends AppoidActivity {

    @Override
    protected final StreamItemIdAndRevision readRevisionFromIntent() {
        // The intent is never read, so this activity always resolves to the generator's media
        // item.
        return StreamDataGenerator.getMediaItemId(this);
    }
}
