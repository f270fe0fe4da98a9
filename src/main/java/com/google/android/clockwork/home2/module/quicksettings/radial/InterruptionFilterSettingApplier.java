/*
 * Bundles a Context with a CollectorIntents built for NotificationCollectorService from that same
 * context. It has no methods, so callers read both public fields directly.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import android.content.Context;

import com.google.android.clockwork.common.stream.notificationcollector.CollectorIntents;
import com.google.android.clockwork.stream.NotificationCollectorService;

public final class InterruptionFilterSettingApplier {
    public final CollectorIntents mCollectorIntents;
    public final Context mContext;
    
    public InterruptionFilterSettingApplier(Context context) {
        mCollectorIntents = new CollectorIntents(NotificationCollectorService.class, context);
        mContext = context;
    }
}
