/*
 * Provides the data and channel listeners that BaseListenerProvider asks for, one feature name at
 * a time. Each call returns a new list. A feature with no matching name gets an empty list. The
 * clock is kept as a public field and is not used by the methods here. Message and capability
 * lookups always return empty lists.
 */
package com.google.android.clockwork.wcs.application.gms;

import android.content.Context;

import com.google.android.clockwork.common.logging.policy.ReportingConsentLoggingPolicy;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.appsync.AppSyncChannelListener;
import com.google.android.clockwork.home.deviceinfo.EnableSystemLoggingListener;
import com.google.android.clockwork.home.deviceinfo.ReportingConsentSyncer;
import com.google.android.clockwork.host.BaseListenerProvider;
import com.google.android.clockwork.host.SingleDataEventListener;
import com.google.android.clockwork.wcs.service.calendar.CalendarSyncListener;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public final class WcsListenerProvider extends BaseListenerProvider {
    public final MonotoneClock clock;
    private final Lazy auditRecordingConsentChangeListener;
    private final Lazy wcsLogger;

    public WcsListenerProvider(Context context, MonotoneClock clock, Lazy defaultWcsLogger, Lazy auditRecordingConsentChangeListener) {
        super(context);
        this.clock = clock;
        this.wcsLogger = defaultWcsLogger;
        this.auditRecordingConsentChangeListener = auditRecordingConsentChangeListener;
    }

    @Override // com.google.android.clockwork.host.BaseListenerProvider
    public final List constructChannelListenersForFeatureLocked(String feature) {
        List listeners = new ArrayList();
        if ("appsync".equals(feature)) {
            listeners.add(new AppSyncChannelListener(this.context));
        }
        return listeners;
    }

    @Override // com.google.android.clockwork.host.BaseListenerProvider
    public final List constructDataListenersForFeatureLocked(String feature) {
        List listeners = new ArrayList();
        // Each call for this feature creates a new CalendarSyncListener and obtains the logger
        // from its Lazy at that point.
        if ("calendar_sync".equals(feature)) {
            listeners.add(new CalendarSyncListener(this.context, (DefaultWcsLogger) this.wcsLogger.get()));
        }
        // Builds the logging listener from a new consent syncer and the shared reporting-consent
        // policy for this context.
        if ("system_logging".equals(feature)) {
            Context context = this.context;
            listeners.add(new EnableSystemLoggingListener(new ReportingConsentSyncer(context), (ReportingConsentLoggingPolicy) ReportingConsentLoggingPolicy.INSTANCE.get(context)));
        } else if ("audit_recording".equals(feature)) {
            // The audit listener comes from the injected Lazy rather than being constructed here.
            listeners.add((SingleDataEventListener) this.auditRecordingConsentChangeListener.get());
        }
        return listeners;
    }

    @Override // com.google.android.clockwork.host.BaseListenerProvider
    public final List constructMessageListenersForFeatureLocked(String feature) {
        return new ArrayList();
    }

    @Override // com.google.android.clockwork.host.BaseListenerProvider
    public final List constructCapabilityListenersForLocked() {
        return new ArrayList();
    }
}
