package com.google.android.clockwork.home.packagemanager;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.remoteinput.CancelStreamItemCallback;
import com.google.android.clockwork.stream.StreamClientWrapper;

import unnamed.AmbientWatchFaceController;
import unnamed.HeadlessSetter;
import unnamed.LogUtil;

import com.google.common.base.Preconditions;

/**
 * Retrieves the intent sent by a package notification on a user action and performs the specified
 * action.
 */
public class PackageNotificationActionService extends Service {
    public StreamClientWrapper actionHandler;
    private AmbientWatchFaceController watchfaceManager;

    @Override
    public final IBinder onBind(Intent intent) {
        // Not implementing this service as bound. This method returns null.
        return null;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Must be called on the main thread, as the guard asserts.
        ThreadUtils.checkOnMainThread();
        String action = intent.getAction();
        Uri uri = intent.getData();
        Bundle extras = intent.getExtras();
        // The data URI carries the package name as its scheme-specific part. A missing URI or
        // package name is treated as a malformed intent and throws.
        if (uri == null) {
            String valueOf = String.valueOf(intent);
            throw new IllegalStateException(new StringBuilder(valueOf.length() + 19)
                    .append("Expecting a URI in ")
                    .append(valueOf)
                    .toString());
        }
        String schemeSpecificPart = uri.getSchemeSpecificPart();
        if (schemeSpecificPart == null) {
            String valueOf2 = String.valueOf(intent);
            throw new IllegalStateException(new StringBuilder(valueOf2.length() + 28)
                    .append("Expecting a package name in ")
                    .append(valueOf2)
                    .toString());
        }
        LogUtil.debugFormat("PackageNotifActionSvc", "Handling action for %s", schemeSpecificPart);
        // The notification is cancelled and the start request released once the stream is ready,
        // whether or not the action below works. stopSelf(startId) only stops the service when no
        // newer start request has arrived.
        this.actionHandler.callWhenReady(new CancelStreamItemCallback(this, schemeSpecificPart, startId));
        if ("com.google.android.clockwork.packagemanager.ACTION_SET_WATCHFACE".equals(action)) {
            String watchfaceName =
                    extras.getString("com.google.android.clockwork.packagemanager.extra.WATCHFACE_NAME");
            Preconditions.checkNotNull(watchfaceName);
            // The watch face component is the notified package plus the class name from the extra.
            this.watchfaceManager.getWatchFaceConfig(new ComponentName(schemeSpecificPart, watchfaceName)).schedule();
        } else if ("com.google.android.clockwork.packagemanager.ACTION_LAUNCH_ACTIVITY"
                .equals(action)) {
            Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(schemeSpecificPart);
            if (launchIntentForPackage != null) {
                // Intent.FLAG_ACTIVITY_NEW_TASK is required when starting an activity
                // from a service context.
                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launchIntentForPackage);
            } else {
                // A package without a launcher activity is logged and otherwise ignored.
                LogUtil.warn("PackageNotifActionSvc",
                        "Launcher intent is expected if action is"
                                + " com.google.android.clockwork.packagemanager.ACTION_LAUNCH_ACTIVITY");
            }
        } else {
            String valueOf3 = String.valueOf(action);
            LogUtil.warn("PackageNotifActionSvc",
                    valueOf3.length() != 0
                            ? "Unexpected action ".concat(valueOf3)
                            : new String("Unexpected action "));
        }
        // If the process is killed, the service is not recreated until a
        // new intent arrives.
        return START_NOT_STICKY;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        this.actionHandler = new StreamClientWrapper(this);
        this.actionHandler.init();
        this.watchfaceManager = (AmbientWatchFaceController) HeadlessSetter.LOG.get(this);
    }

    @Override
    public final void onDestroy() {
        // Released here because they are only acquired in onCreate.
        this.actionHandler.destroy();
        this.watchfaceManager = null;
        super.onDestroy();
    }
}
