package com.google.android.clockwork.stream;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.Dumpables;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/** Main entry point for wearable stream mediation. */
public abstract class StreamManagerService extends Service {
    public StreamManager mStreamManager;

    /** Helper to create a {@link Intent}, which can be used to bind to this service. */
    private static final Intent getIntentForService(final Context context) {
        // Only one of these two service classes runs on a device; the name must match a class that
        // is declared in this app.
        String serviceName;
        PackageManager packageManager = context.getPackageManager();
        boolean isWatchDevice = packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH);
        if (isWatchDevice) {
            serviceName = "com.google.android.clockwork.stream.watch.WatchStreamManagerService";
        } else {
            serviceName = "com.google.android.clockwork.stream.companion.CompanionStreamManagerService";
        }
        Intent intent = new Intent();
        intent.setClassName(context, serviceName);
        intent.setAction("ACTION_STREAM");
        return intent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The stream backend that the process start builds (DefaultStreamBackendInitializer, with its
        // filters and event-logger listener) owns the manager; the service hands that one out.
        StreamManager manager =
                ((StreamBackendInitializer) StreamBackendInitializer.INSTANCE.get(this)).getStreamManager();
        // Still called once from onCreate for the listeners the subclass attaches (the watch's
        // off-body detection goes to the shared OffBodyAlertingFilter the backend's regulator reads).
        getFilter();
        // Announce within this app's own package that the stream manager has been set up.
        sendBroadcast(
                new Intent("com.google.android.clockwork.stream.STREAM_MANAGER_INIT")
                        .setPackage(getPackageName()));
        // This stays null until onCreate has run, which is why dump() checks for null.
        mStreamManager = manager;
    }

    @Override
    public void onDestroy() {}

    @Override
    public IBinder onBind(Intent intent) {
        boolean localLogd = Log.isLoggable("LocalBinderStreamSrvc", Log.DEBUG);
        if (localLogd) {
            Log.d("LocalBinderStreamSrvc", "onBind;");
        }
        // A new binder is made on each bind, and it only wraps this service. The intent's action
        // is not looked at, so client and manager binds get the same binder type.
        return new StreamManagerService$StreamManagerBinder(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        ReadThroughCache cache = (ReadThroughCache) StreamBitmapCache.SUPPLIER.get();
        // Clearing the map and resetting the size under the cache lock keeps the size count equal
        // to the contents. Every trim level empties the whole cache.
        synchronized (cache.mCacheLock) {
            cache.mCache.clear();
            cache.mCurrentSize = 0;
        }
    }

    @Override
    protected void dump(FileDescriptor fd, PrintWriter writer, String[] args) {
        super.dump(fd, writer, args);

        if (mStreamManager != null) {
            Dumpables.dumpDumpable(writer, args, "OldApi", mStreamManager);
        }
        Dumpables.dumpDumpable(writer, args, "StreamBitmapCache", (Dumpable) StreamBitmapCache.SUPPLIER.get());
    }

    /**
     * Supplies the alerting filter with its listeners attached. It is called once for each onCreate.
     */
    protected abstract ExtrinsicAlertingFilter getFilter();

    /** Binds to {@link com.google.android.clockwork.stream.StreamManagerService} for the manager API. */
    public static boolean bindForManager(Context context, ServiceConnection connection, int flags) {
        Intent intent = getIntentForService(context);
        intent.setAction("ACTION_STREAM");
        return context.bindService(intent, connection, flags);
    }

    /** Binds to {@link com.google.android.clockwork.stream.StreamManagerService} for the client API. */
    public static boolean bindForClient(Context context, ServiceConnection connection, int flags) {
        Intent intent = getIntentForService(context);
        // Only the action differs from bindForManager; both bind to the same service class.
        intent.setAction("ACTION_STREAM_CLIENT");
        return context.bindService(intent, connection, flags);
    }
}
