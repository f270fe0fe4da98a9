/*
 * Collects the inputs for ChannelResources. The clock and event logger are fixed when the builder
 * is made, and the remaining public fields are set directly before the builder is passed to the
 * ChannelResources constructor, which copies each one.
 */
package com.google.android.clockwork.common.accountsync;

import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.protocomm.gms.ContextWearableClientProvider;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.gms.wearable.Channel;

/**
 * Builder for ChannelResources.
 */
public final class ChannelResources$Builder {
    public final MonotoneClock clock;
    public final CwEventLogger eventLogger;
    public DefaultAccountManager accountManager;
    public ContextWearableClientProvider clientProvider;
    public IExecutors executors;
    /**
     * Left null for a source; a non-null channel makes the built resources a target.
     */
    public Channel channel;
    public boolean isAccountManagementRestricted;

    public ChannelResources$Builder(MonotoneClock clock, CwEventLogger eventLogger) {
        this.clock = clock;
        this.eventLogger = eventLogger;
    }
}
