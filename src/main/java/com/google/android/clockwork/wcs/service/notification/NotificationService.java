package com.google.android.clockwork.wcs.service.notification;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.BaseNotificationService;
import unnamed.ConnectionDelegate;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpableProvider;
import unnamed.DumpUtil;
import unnamed.NotificationBinder;
import javax.inject.Provider;
import unnamed.ServiceDelegate;
import unnamed.TagLogger;
import unnamed.WcsEvent;

/** Entry point for notification APIs */
public class NotificationService extends BaseNotificationService {
    /**
     * The tag for every log line this service writes through getLogger().
     */
    private static final TagLogger logger = TagLogger.create("NotificationService");

    /**
     * Set from outside before the base class calls the getters; a null provider makes the matching
     * getter throw.
     */
    public Provider binderProvider;
    public DumpableProvider dumpProvider;
    public Provider serviceProvider;
    public Provider connectionProvider;

    @Override
    protected final Binder getBinder() {
        return (NotificationBinder) binderProvider.get();
    }

    @Override
    protected final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // The binder's section is written first, then the dumpProvider object's, both labelled
        // NotificationService.
        DumpUtil.dump(writer, args, "NotificationService", (Dumpable) binderProvider.get());
        DumpUtil.dump(writer, args, "NotificationService", (Dumpable) dumpProvider.get());
    }

    @Override
    protected final WcsEvent getBindEvent() {
        // Reported by the base class when a client binds to this API.
        return WcsEvent.NOTIFICATION_API_ON_BIND;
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
