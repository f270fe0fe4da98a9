package com.google.android.clockwork.wcs.service.watchface;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.BaseWatchFaceEditingService;
import unnamed.ConnectionDelegate;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtil;
import unnamed.ServiceBinder;
import unnamed.ServiceDelegate;
import unnamed.TagLogger;
import javax.inject.Provider;
import unnamed.WcsEvent;

/**
 * A service for interacting with the watch face editor.
 */
public class WcsWatchFaceEditingService extends BaseWatchFaceEditingService {
    /**
     * The tag for every log line this service writes through getLogger().
     */
    private static final TagLogger logger = TagLogger.create("WcsWatchFaceEditingService");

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
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only the binder is dumped, under the class name as its label.
        DumpUtil.dump(writer, args, "WcsWatchFaceEditingService", (Dumpable) binderProvider.get());
    }

    @Override
    protected final WcsEvent getBindEvent() {
        // Reported by the base class when a client binds to the watch face editing API.
        return WcsEvent.WCS_WATCH_FACE_EDITING_API_ON_BIND;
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
