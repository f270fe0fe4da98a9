/*
 * Takes a bug report file from a start intent and handles one report at a time, marked by a
 * non-null bugReportFile. For each report it queues an UploadTask on an executor, requests a
 * network, arms two elapsed-time alarms handled by TimeoutReceiver and posts a progress
 * notification. Results come back through showBugCode or onUploadResult, which post a
 * notification, release the receiver, alarms, network callback and state, and then stop the
 * service. A separate BUGANIZER_RESPONSE action only posts a notification about a filed bug.
 * bugReportFile and uploading are each guarded by their own lock object.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;

import com.google.android.wearable.app.R;
import java.io.File;

import unnamed.ChannelStore;
import unnamed.ComponentRegistry;
import unnamed.ImageProviders;
import unnamed.ItemProviderHolder;
import unnamed.LogUtil;
import unnamed.NamedTask2;
import unnamed.StartupTask;
import unnamed.TaskDispatchers;
import unnamed.TaskRunner2;
import unnamed.TaskScheduler;
import unnamed.ThreadPools;
import unnamed.TimeoutReceiver;
import unnamed.UploadTask;
import unnamed.WifiNetworkCallback;

public class BugReportUploaderService extends Service {
    /**
     * Report in progress; while this is non-null, new start requests are rejected. Read and
     * written only under bugReportFileLock.
     */
    public File bugReportFile;
    private ConnectivityManager.NetworkCallback networkCallback;

    /**
     * Supplies the node id for the open-on-phone intent; when it is null, the literal "othernode"
     * is sent instead.
     */
    public NodeParcelable phoneNode;

    private BroadcastReceiver timeoutReceiver;
    /**
     * Guarded by uploadStateLock and reset to false in releaseResources.
     */
    public boolean uploading;

    private AlarmManager alarmManager;
    private ConnectivityManager connectivityManager;

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Object bugReportFileLock = new Object();
    public final Object uploadStateLock = new Object();

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Ends the current run. On failure it first posts a notification whose Retry action restarts
     * this service with the same file as the bugreport_file extra, which onStartCommand handles as
     * a fresh request. The file must be read before releaseResources clears it. On both paths
     * resources are released and the service stops.
     */
    public final void onUploadResult(boolean success) {
        if (!success) {
            Intent intent = new Intent(this, BugReportUploaderService.class);
            synchronized (bugReportFileLock) {
                intent.putExtra("bugreport_file", bugReportFile);
            }
            // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier retry intent, so only
            // the latest file is attached.
            PendingIntent retryIntent =
                    PendingIntent.getService(
                            this, 0 /* request code */, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            showNotification(
                        "Bug report upload failed",
                        "Tap to try again",
                        null,
                        new NotificationCompat.Action[] {
                                new NotificationCompat.Action(
                                        2131231279, "Retry upload over WiFi", retryIntent)
                        },
                        true);
        }

        releaseResources();
        stopSelf();
    }

    /**
     * Builds a stream item and posts it through the item provider, always with the same tag.
     * actions must be non-null because it is iterated; an empty array adds no buttons, and a null
     * deleteIntent is simply not set.
     */
    public final void showNotification(
            String title,
            String text,
            PendingIntent deleteIntent,
            NotificationCompat.Action[] actions,
            boolean autoCancel) {
        StreamItemData.Builder builder = StreamItemData.newBuilder();

        builder
                .setLocalPackageName(getPackageName())
                .setTag("com.google.android.clockwork.wcs.bugreport.WifiBugReport")
                .setInterruptive(true)
                .setAutoCancel(autoCancel)
                .setColor(getColor(2131099828));
        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }
        builder.setTitle(title)
                .setContentText(text)
                .setPriority(2)
                .setImageProvider(ImageProviders.fromDrawable(this, 2131231050));

        for (NotificationCompat.Action action : actions) {
            builder.addAction(action);
        }
        ((ItemProviderHolder) ItemProviderHolder.INSTANCE.get(this)).getItemProvider().postItem(builder.build(), 0, null);
    }

    /**
     * Posts the bug report code, worded by isGoogler, then reports success through onUploadResult,
     * which releases resources and stops the service.
     */
    public final void showBugCode(String bugCode, boolean isGoogler) {
        String text;

        if (isGoogler) {
            String valueOf = String.valueOf(bugCode);
            // String.valueOf turns a null code into "null", so the else branch runs only for an
            // empty code, leaving the text ending in "Code: ".
            if (valueOf.length() != 0) {
                text = "A buganizer bug will be automatically filed with your watch and phone logs as long as you have a corporate google.com account on your companion. Code: ".concat(valueOf);
            } else {
                text = new String(
                        "A buganizer bug will be automatically filed with your watch and phone logs as long as you have a corporate google.com account on your companion. Code: ");
            }
        } else {
            text = "Code: " + bugCode + ". Shake companion app and enter the bug report code to file a bug. Make sure your phone has a corporate google.com account.";
        }
        showSimpleNotification(getString(R.string.bug_report_uploader_service_show_bug_code), text);
        onUploadResult(true);
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Cached for onStartCommand, scheduleTimeout and cancelTimeouts.
        connectivityManager = (ConnectivityManager) getSystemService(ConnectivityManager.class);
        alarmManager = (AlarmManager) getSystemService(AlarmManager.class);
        StartupTask startupTask = new StartupTask(this);
        TaskScheduler scheduler = ThreadPools.DEFAULT;
        TaskDispatchers.addCallback(TaskRunner2.wrap(TaskDispatchers.create()), startupTask);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // User builds ignore every request. Every return path in this method is START_NOT_STICKY.
        if (Build.TYPE.equals("user")) {
            LogUtil.debug("BugReportUploader", "Ignoring request as it's a user build");
            return START_NOT_STICKY;
        }
        if (intent == null) {
            LogUtil.debug("BugReportUploader", "Started with empty intent");
            return START_NOT_STICKY;
        }

        // This action only posts a notification and returns; it neither claims bugReportFile nor
        // stops the service.
        if ("com.google.android.clockwork.wcs.bugreport.BUGANIZER_RESPONSE".equals(intent.getAction())) {
            String buganizerBugId = intent.getStringExtra("buganizer_id");
            int responseCode = intent.getIntExtra("buganizer_response_code", 0);
            String bugReportCode = intent.getStringExtra("bug_report_code");

            // Response code 1 offers an action that opens an add-corp-account RPC on the phone
            // carrying the bug report code. Any other code shows either the bug id or a generic
            // message.
            if (responseCode == 1) {
                Intent openIntent = new Intent();
                openIntent.setPackage(getApplicationContext().getPackageName());
                openIntent.setAction("com.google.android.clockwork.home.OPEN_ON_PHONE_ACTION");
                openIntent.addFlags(268435456);
                Bundle bundle = new Bundle();
                bundle.putString("bug_report_code", bugReportCode);
                openIntent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.rpc_data", bundle);
                openIntent.putExtra(
                        "com.google.android.clockwork.actions.RpcWithCallback.feature_tag", "wifi_bug_report");
                openIntent.putExtra(
                        "com.google.android.clockwork.actions.RpcWithCallback.rpc_path", "/add_corp_account");
                String phoneNodeId = "othernode";
                if (phoneNode != null) {
                    phoneNodeId = phoneNode.a;
                }
                openIntent.putExtra("com.google.android.clockwork.actions.RpcWithCallback.node", phoneNodeId);

                NotificationCompat.Action action = new NotificationCompat.Action(
                        2131231526, getString(R.string.bug_report_uploader_service_string_3),
                        PendingIntent.getActivity(this, 0, openIntent, 268435456));
                showNotification(
                        getString(R.string.bug_report_uploader_service_string_4),
                        getString(R.string.bug_report_uploader_service_string_5),
                        null,
                        new NotificationCompat.Action[] {action}, true);
            } else {
                String recordedWorkId = buganizerBugId;
                // A bug id counts only with response code 0. A missing code extra defaults to 0,
                // so an id sent without a code still counts.
                boolean hasBeenAssignedBug = (recordedWorkId != null) && (responseCode == 0);
                String title;
                if (hasBeenAssignedBug) {
                    title = getString(R.string.title_3);
                } else {
                    title = getString(R.string.bug_report_uploader_service_string_4);
                }
                String text2;
                if (hasBeenAssignedBug) {
                    String valueOf = String.valueOf(buganizerBugId);
                    // The id is non-null here, so the else branch is taken only for an empty id.
                    if (valueOf.length() != 0) {
                        text2 = "Your bug is at b/".concat(valueOf);
                    } else {
                        text2 = new String("Your bug is at b/");
                    }
                } else {
                    text2 = getString(R.string.text2);
                }
                showSimpleNotification(title, text2);
            }
            return START_NOT_STICKY;
        }

        // Every other request must carry the report file as a Serializable extra; without it
        // nothing is set up.
        File extraFile = (File) intent.getSerializableExtra("bugreport_file");
        if (extraFile == null) {
            LogUtil.debug("BugReportUploader", "Intent was missing a bug report file");
            return START_NOT_STICKY;
        }

        // The check and the claim happen under one lock, so two threads using the lock cannot both
        // claim a report; the later request is dropped with a log line.
        synchronized (bugReportFileLock) {
            if (bugReportFile != null) {
                LogUtil.debug("BugReportUploader", "Already processing a bug report. Ignoring this request");
                return START_NOT_STICKY;
            }
            bugReportFile = extraFile;
        }

        ((ChannelStore) ComponentRegistry.INSTANCE.get(getApplicationContext())).getExecutor().execute(
        new NamedTask2("BugReportUploader.handleBugReport", new UploadTask(this,null)));

        // Kept in a field so releaseResources can unregister it once; it listens for both timeout
        // alarms and the dismiss action.
        BroadcastReceiver timeoutReceiver = this.timeoutReceiver = new TimeoutReceiver(this);
        IntentFilter actionFilter = new IntentFilter();
        actionFilter.addAction("com.google.android.clockwork.wcs.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT");
        actionFilter.addAction("com.google.android.clockwork.wcs.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT");
        actionFilter.addAction("com.google.android.clockwork.wcs.bugreport.ACTION_DISMISS_WIFI_NOTIFICATION");
        registerReceiver(timeoutReceiver, actionFilter);
        networkCallback = new WifiNetworkCallback(this);

        // The callback is stored so releaseResources can unregister it; the request asks for
        // transport type 1.
        connectivityManager.requestNetwork(new NetworkRequest.Builder().addTransportType(1).build(), networkCallback);

        // Global limit of 600000 ms (10 minutes) followed by a 30000 ms (30 second) limit for the
        // automatic attempt; cancelTimeouts clears both.
        scheduleTimeout(600000, "com.google.android.clockwork.wcs.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT");

        scheduleTimeout(30000, "com.google.android.clockwork.wcs.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT");
        showSimpleNotification(getString(R.string.bug_report_uploader_service_string_6), "Connecting to Wi-Fi...");

        return Service.START_NOT_STICKY;
    }

    /**
     * Uses a wakeup alarm on the elapsed-realtime clock, so wall-clock changes do not move it.
     * Example: at elapsedRealtime 1000000, a 30000 ms delay fires at 1030000.
     */
    private final void scheduleTimeout(long milliseconds, String action) {
        PendingIntent pendingIntent = createActionIntent(action);
        long realtime = SystemClock.elapsedRealtime() + milliseconds;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, realtime, pendingIntent);
    }

    /**
     * Intents with the same action and package match, so cancelTimeouts can rebuild this
     * PendingIntent to cancel a pending alarm, and scheduling the same action again replaces the
     * old one.
     */
    private final PendingIntent createActionIntent(String action) {
        return PendingIntent.getBroadcast(
                this,
                0,
                new Intent(action).setPackage(getPackageName()),
                PendingIntent.FLAG_CANCEL_CURRENT);
    }

    /**
     * Posts with no action buttons and with auto-cancel off.
     */
    public final void showSimpleNotification(String title, String text) {
        showNotification(title, text, null, new NotificationCompat.Action[0], false);
    }

    /**
     * Runs a new UploadTask on the main thread, unlike the executor path in onStartCommand, and
     * uses the single-argument constructor.
     */
    public final void postUploadTask() {
        new Handler(getMainLooper()).post(
        new UploadTask(this));
    }


    /**
     * Safe to call when no alarm is set, so releaseResources calls it unconditionally.
     */
    public final void cancelTimeouts() {
        alarmManager.cancel(createActionIntent("com.google.android.clockwork.wcs.bugreport.ACTION_AUTOMATIC_WIFI_TIMEOUT"));
        alarmManager.cancel(createActionIntent("com.google.android.clockwork.wcs.bugreport.ACTION_GLOBAL_WIFI_TIMEOUT"));
    }

    /**
     * releaseResources can run twice, first from onUploadResult and again here; its null checks
     * make the second pass skip the receiver and the callback.
     */
    @Override
    public final void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    /**
     * Fields are nulled after unregistering because unregistering the same receiver twice throws.
     * The method is therefore safe to repeat.
     */
    private final void releaseResources() {
        if (timeoutReceiver != null) {
            unregisterReceiver(timeoutReceiver);
            timeoutReceiver = null;
        }

        cancelTimeouts();

        if (networkCallback != null) {
            ConnectivityManager connectivityManager = getSystemService(ConnectivityManager.class);
            connectivityManager.unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }

        // Clearing the file lets the next start request be accepted.
        synchronized (bugReportFileLock) {
            bugReportFile = null;
        }

        synchronized (uploadStateLock) {
            uploading = false;
        }
    }
}
