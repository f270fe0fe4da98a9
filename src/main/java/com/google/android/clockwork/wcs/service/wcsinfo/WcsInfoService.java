package com.google.android.clockwork.wcs.service.wcsinfo;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.BaseWcsInfoService;
import unnamed.ConnectionDelegate;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtil;
import javax.inject.Provider;
import unnamed.ServiceDelegate;
import unnamed.TagLogger;
import unnamed.WcsEvent;
import unnamed.WcsInfoBinder;

/**
 * Exposes the binder from binderProvider and reports WCS_INFO_API_ON_BIND when a client binds.
 */
public class WcsInfoService extends BaseWcsInfoService {
    private static final TagLogger logger = TagLogger.create("WcsInfoService");

    /**
     * Set from outside before the base class calls the getters; a null provider makes the matching
     * getter throw.
     */
    public Provider binderProvider;
    public Provider serviceProvider;
    public Provider connectionProvider;

    @Override
    protected final Binder getBinder() {
        return (WcsInfoBinder) binderProvider.get();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        // Only the binder is dumped, under the class name as its label.
        DumpUtil.dump(writer, args, "WcsInfoService", (Dumpable) binderProvider.get());
    }

    @Override
    protected final WcsEvent getBindEvent() {
        return WcsEvent.WCS_INFO_API_ON_BIND;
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
