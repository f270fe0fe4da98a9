package com.google.android.clockwork.accountsync;

import com.google.android.clockwork.accountsync.sink.ChannelAccountSinkService;
import com.google.android.clockwork.calendar.CalendarFilter;

public class ServiceController$StopCallback {
    private final ChannelAccountSinkService service;

    /**
     * Calls service.stopSession() first, then stopSelf() to end the Android service.
     */
    public void onStop() {
        CalendarFilter.logDOrNotUser("ChannelAcctSinkService", "onStop");
        this.service.stopSession();
        this.service.stopSelf();
    }

    /** For a stop callback that overrides onStop and has no sink service. */
    protected ServiceController$StopCallback() {
        this.service = null;
    }

    public ServiceController$StopCallback(final ChannelAccountSinkService service) {
        this.service = service;
    }
}
