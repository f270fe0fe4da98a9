package com.google.android.clockwork.wcs.service.ongoingactivity;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.BaseOngoingActivityService;
import unnamed.ConnectionDelegate;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtil;
import unnamed.ServiceBinder;
import unnamed.ServiceDelegate;
import unnamed.TagLogger;
import javax.inject.Provider;
import unnamed.WcsEvent;

/** Entry point for Ongoing Activity APIs */
public class OngoingActivityService extends BaseOngoingActivityService {
    private static final TagLogger logger = TagLogger.create("OngoingActivityService");

    /**
     * Set from outside before the base class calls the getters; a null provider makes the matching
     * getter throw.
     */
    public Provider binderProvider;
    public Provider serviceProvider;
    public Provider connectionProvider;

    @Override
    protected final Binder getBinder() {
        return (ServiceBinder) binderProvider.get();
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only the binder is dumped; this service has no separate dump source.
        DumpUtil.dump(writer, args, "OngoingActivityService", (Dumpable) binderProvider.get());
    }

    @Override
    protected final WcsEvent getBindEvent() {
        // Reported by the base class when a client binds to the Ongoing Activity API.
        return WcsEvent.ONGOING_ACTIVITY_API_ON_BIND;
    }

    @Override
    protected final ServiceDelegate getServiceDelegate() {
        return (ServiceDelegate) serviceProvider.get();
    }

    @Override
    protected final ConnectionDelegate getConnectionDelegate() {
        return (ConnectionDelegate) connectionProvider.get();
    }

    @Override
    protected final TagLogger getLogger() {
        return logger;
    }
}
