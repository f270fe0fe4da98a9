/*
 * Runs when the stream manager service binds. It takes the StreamManager from the binder and
 * configures its filterer, time tracker and app-name map from the initializer's state. It points
 * the notification bridger at the remote-action confirmation activity and wires the settings data
 * reader to the wearable host. It then stores the manager on the initializer and unbinds, so this
 * connection serves a single handoff. If the iOS mode is already known, it runs the combined
 * iOS/stream setup here; otherwise the iOS mode listener runs it later.
 */
package com.google.android.clockwork.home;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Trace;
import android.util.Log;

import com.google.android.clockwork.home.settings.SettingsDataItemReader;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.stream.StreamFiltererImpl;
import com.google.android.clockwork.stream.StreamFiltererImpl$TelephonySettingsProvider;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.clockwork.stream.StreamManagerService$StreamManagerBinder;
import com.google.android.clockwork.home.stream.WatchNotificationBridger;
import com.google.android.clockwork.stream.DefaultStreamBackendInitializer;
import com.google.android.clockwork.stream.StreamBackendInitializer;

final class LongLivedProcessInitializer$StreamManagerServiceConnection implements ServiceConnection {
    public final LongLivedProcessInitializer initializer;
    LongLivedProcessInitializer$StreamManagerServiceConnection(LongLivedProcessInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        StreamManager streamClient;
        WatchNotificationBridger notificationBridger;
        String valueOf = String.valueOf(name);
        Log.i("ClockworkHome", new StringBuilder(String.valueOf(valueOf).length() + 6).append(valueOf).append(" bound").toString());
        // The cast only holds for a local StreamManagerService$StreamManagerBinder, so the bound
        // service must run in this process.
        streamClient = ((StreamManagerService$StreamManagerBinder) service).mService.mStreamManager;
        Trace.beginSection("OldApi");
        streamClient.setStreamFilterer(new StreamFiltererImpl(this.initializer.mContext, this.initializer.mMutedAppsList, new StreamFiltererImpl$TelephonySettingsProvider(this.initializer.mContext), (byte) 0));
        streamClient.setNotificationTimeTracker(this.initializer.mNotificationTimeTracker);
        streamClient.setFriendlyAppNameMap(this.initializer.mFriendlyAppNameMap);
        Trace.endSection();
        Trace.beginSection("StreamVibrator, NowClockworkListener");
        Trace.endSection();
        Trace.beginSection("notificationRpcActivity");
        Intent remoteActivityIntent = new Intent().setClassName(this.initializer.mContext, "com.google.android.clockwork.home.companion.RemoteActionConfirmationActivity");
        // NEW_TASK is needed because the intent can be started from a non-activity context;
        // NO_ANIMATION suppresses the transition.
        remoteActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        // The bridger is the one the stream backend built (LongLivedProcessProvider runs it first).
        notificationBridger = (WatchNotificationBridger) ((DefaultStreamBackendInitializer)
                StreamBackendInitializer.INSTANCE.get(this.initializer.mContext)).bridger;
        notificationBridger.setRemoteIntentRpcActivity(remoteActivityIntent);
        Trace.endSection();
        Trace.beginSection("SettingsDataItemReader");
        WearableHost wearableHost = WearableHost.getInstance(this.initializer.mContext);
        SettingsDataItemReader reader = (SettingsDataItemReader) SettingsDataItemReader.INSTANCE.get(this.initializer.mContext);
        // The client is assigned before the reader is registered with the host below, so events
        // that arrive after registration find it already set.
        reader.streamClient = streamClient;
        // A phone settings change updates the launcher's phenotype registration.
        reader.listeners.add(this.initializer);
        wearableHost.addDataListenerForFeature("settings", reader);
        WearableHost.addConnectionListener(reader);
        Trace.endSection();
        // Stored before the iOS check so that an onIosModeKnown call arriving later sees a
        // non-null manager and runs the combined setup itself.
        this.initializer.mStreamManager = streamClient;
        // The manager stays in use through the reference stored above after the binding is
        // released.
        this.initializer.mContext.unbindService(this);
        if (this.initializer.mIsIosMode != null) {
            this.initializer.onIosModeAndStreamClientReady(this.initializer.mIsIosMode.booleanValue(), streamClient);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
    }
}
