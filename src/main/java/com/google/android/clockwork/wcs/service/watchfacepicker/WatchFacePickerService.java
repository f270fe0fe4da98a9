package com.google.android.clockwork.wcs.service.watchfacepicker;

import android.os.Binder;

import java.io.FileDescriptor;
import java.io.PrintWriter;

import unnamed.BaseWatchFacePickerService;
import unnamed.ConnectionDelegate;
import com.google.android.clockwork.common.io.Dumpable;
import unnamed.DumpUtil;
import javax.inject.Provider;
import unnamed.ServiceDelegate;
import unnamed.TagLogger;
import unnamed.WatchFaceBinder;
import unnamed.WcsEvent;

/** Entry point for watch face picker APIs */
public final class WatchFacePickerService extends BaseWatchFacePickerService {
    private static final TagLogger logger = TagLogger.create("WatchFaceService");

    /**
     * Set from outside before the base class calls the getters; a null provider makes the matching
     * getter throw.
     */
    public Provider binderProvider;
    public Provider serviceProvider;
    public Provider connectionProvider;
    /**
     * Used here only by dump, to include the favorites sync state.
     */
    public Provider companionFavoritesProvider;

    @Override
    protected final Binder getBinder() {
        return (WatchFaceBinder) binderProvider.get();
    }

    @Override
    public final void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        DumpUtil.dump(writer, args, "WatchFacePickerService", (Dumpable) binderProvider.get());
        // A second section follows the binder's, under its own label, so the two states are told
        // apart.
        DumpUtil.dump(
                writer,
                args,
                "CompanionFavoritesSyncManager",
                (Dumpable) companionFavoritesProvider.get());
    }

    @Override
    protected final WcsEvent getBindEvent() {
        // Reported by the base class when a client binds to the picker API.
        return WcsEvent.WATCH_FACE_API_ON_BIND;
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
