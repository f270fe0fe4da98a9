package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.accountsync.sink.ChannelAccountSinkService;
import com.google.android.clockwork.calendar.CalendarFilter;

public final class ServiceController$StopCallback {
    private final ChannelAccountSinkService service;

    /**
     * Calls service.stopSession() first, then stopSelf() to end the Android service.
     */
    public final void onStop() {
        CalendarFilter.logDOrNotUser("ChannelAcctSinkService", "onStop");
        this.service.stopSession();
        this.service.stopSelf();
    }

    public ServiceController$StopCallback(final ChannelAccountSinkService service) {
        this.service = service;
    }
}
