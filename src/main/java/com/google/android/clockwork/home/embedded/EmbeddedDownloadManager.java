/*
 * Runs a queue of wearable package names one download at a time. The head of packageQueue is the
 * active download: startNextDownload sends a relay RPC request for it and starts a timeout, and
 * appSyncReceiver extends that timeout on the started broadcast and finishes the download on the
 * complete broadcast. Success, error and timeout all stop the timer, remove the head through
 * finishDownload and start the next entry. Timeouts run on a main-looper Handler, and resetTimeout
 * requires the main thread. When callback is set, results are also forwarded to its
 * EmbeddedAppsService, and events naming any package other than the head are logged and ignored.
 */
package com.google.android.clockwork.home.embedded;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.clockwork.appsync.Constants;
import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import com.google.android.clockwork.companionrelay.Intents;
import com.google.android.clockwork.home.application.RadioSwitcherOffBodyRegistrant;
import com.google.android.clockwork.home.appsync.AppSyncCacheCleanupJobService;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService$5;
import com.google.android.clockwork.home2.embedded.EmbeddedAppsService$6;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

public final class EmbeddedDownloadManager {
    private IRpcHelper rpcHelper;
    /**
     * The head stays in place until finishDownload polls it, so peek() identifies the current
     * download for every event handler below.
     */
    public final Queue packageQueue = new LinkedList();
    /**
     * Optional: when null, events still advance the queue, but nothing is reported to the service.
     */
    public IDownloadCallback callback = null;
    /**
     * Bound to the main looper; it carries the timeout and also re-posts relay errors that arrive
     * on other threads.
     */
    public final Handler handler;
    /**
     * Window between sending the request and the started broadcast: 2 minutes, or 120000 ms.
     */
    private static final long DOWNLOAD_START_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);
    /**
     * Window between the started broadcast and completion: 5 minutes, or 300000 ms.
     */
    public static final long DOWNLOAD_COMPLETE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);
    // Fails the current download when it did not start or complete in time.
    private final Runnable timeoutRunnable = new Runnable() {
        @Override
        public final void run() {
            // Uses peek rather than poll, because onDownloadError does the removal itself after
            // matching the name against the head.
            String str = (String) EmbeddedDownloadManager.this.packageQueue.peek();
            if (str == null) {
                Log.e("EmbeddedDownloadManager", "Timeout when there is no pending download.");
            } else {
                EmbeddedDownloadManager.this.onDownloadError(str, 108);
            }
        }
    };
    /**
     * Dispatches on the action string; any action other than the two handled here falls through
     * and does nothing.
     */
    public final BroadcastReceiver appSyncReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String stringExtra = intent.getStringExtra("wearable_package_name");
            String action = intent.getAction();
            if (action.equals("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED")) {
                if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
                    String str = "EmbeddedDownloadManager";
                    String valueOf = String.valueOf(stringExtra);
                    Log.d(str, valueOf.length() == 0 ? new String("onDownloadStarted ") : "onDownloadStarted ".concat(valueOf));
                }
                String str2 = (String) EmbeddedDownloadManager.this.packageQueue.peek();
                // A started event for a package that is not the head is stale, so it is dropped
                // rather than allowed to extend another download's timer.
                if (!stringExtra.equals(str2)) {
                    CalendarFilter.logW("EmbeddedDownloadManager", "onDownloadStarted: %s is not current: %s", stringExtra, str2);
                    return;
                }
                if (EmbeddedDownloadManager.this.callback != null) {
                    ThreadUtils.checkOnMainThread();
                }
                // Swaps the 2-minute start window for the 5-minute completion window; resetTimeout
                // cancels the pending start timeout first.
                EmbeddedDownloadManager.this.resetTimeout(EmbeddedDownloadManager.DOWNLOAD_COMPLETE_TIMEOUT_MS);
            } else if (action.equals("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE")) {
                // A complete broadcast that carries error_code is handled as a failure; the
                // default 100 applies only if the extra is present but not stored as an int.
                if (intent.hasExtra("error_code")) {
                    EmbeddedDownloadManager.this.onDownloadError(stringExtra, intent.getIntExtra("error_code", 100));
                    return;
                }
                if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
                    String str3 = "EmbeddedDownloadManager";
                    String valueOf2 = String.valueOf(stringExtra);
                    Log.d(str3, valueOf2.length() == 0 ? new String("onDownloadComplete ") : "onDownloadComplete ".concat(valueOf2));
                }
                String str4 = (String) EmbeddedDownloadManager.this.packageQueue.peek();
                if (!stringExtra.equals(str4)) {
                    CalendarFilter.logW("EmbeddedDownloadManager", "onDownloadComplete: %s is not current: %s", stringExtra, str4);
                    return;
                }
                if (EmbeddedDownloadManager.this.callback != null) {
                    IDownloadCallback iDownloadCallback = EmbeddedDownloadManager.this.callback;
                    ThreadUtils.checkOnMainThread();
                    EmbeddedAppsService embeddedAppsService = iDownloadCallback.service;
                    ThreadUtils.checkOnMainThread();
                    Log.i("EmbeddedAppsService", new StringBuilder(String.valueOf(stringExtra).length() + 22).append("Download complete for ").append(stringExtra).toString());
                    // The service stops its own checker for this package and then notifies only
                    // the client registered with this package name as its cookie.
                    embeddedAppsService.stopTimeoutChecker(stringExtra);
                    EmbeddedAppsService$5 embeddedAppsService$5 = new EmbeddedAppsService$5(stringExtra);
                    embeddedAppsService.clients.broadcast("EmbeddedAppsService", embeddedAppsService$5, stringExtra);
                    long j = EmbeddedAppsService.INSTALL_TIMEOUT_MS;
                    ComponentName componentName = new ComponentName(embeddedAppsService, AppSyncCacheCleanupJobService.class);
                    // Job id 3 runs no sooner than INSTALL_TIMEOUT_MS from now, only while the
                    // device is idle and charging, and is kept across reboots.
                    JobInfo.Builder persisted = new JobInfo.Builder(3, componentName).setMinimumLatency(j).setRequiresDeviceIdle(true).setRequiresCharging(true).setPersisted(true);
                    JobScheduler jobScheduler = (JobScheduler) embeddedAppsService.getSystemService("jobscheduler");
                    jobScheduler.schedule(persisted.build());
                    Bundle bundle = new Bundle();
                    bundle.putString("packageName", stringExtra);
                    // Hands the package name to the service's handler as message what=1, so that
                    // follow-up work runs on that handler's thread.
                    Message obtain = Message.obtain(embeddedAppsService.handler, 1);
                    obtain.setData(bundle);
                    embeddedAppsService.handler.sendMessage(obtain);
                }
                // The timer is stopped before the head is removed so that a late timeout cannot
                // fail the next package; startNextDownload then sets a fresh timer for the new
                // head.
                EmbeddedDownloadManager.this.stopTimeout();
                EmbeddedDownloadManager.this.finishDownload(stringExtra);
                EmbeddedDownloadManager.this.startNextDownload();
            }
        }
    };
    public final Context context;

    public static final class IDownloadCallback {
        public final EmbeddedAppsService service;

        public IDownloadCallback(EmbeddedAppsService embeddedAppsService) {
            this.service = embeddedAppsService;
        }
    }

    public EmbeddedDownloadManager(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.rpcHelper = new IRpcHelper(this);
    }

    /**
     * Reached from the timeout (code 108), from a failed relay result (code 105) and from a
     * complete broadcast that carries error_code. It acts only when str is the head, and it then
     * tears down the same way a success does.
     */
    final void onDownloadError(String str, int i) {
        if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
            String str2 = "EmbeddedDownloadManager";
            String valueOf = String.valueOf(str);
            Log.d(str2, valueOf.length() == 0 ? new String("onDownloadError ") : "onDownloadError ".concat(valueOf));
        }
        String str3 = (String) this.packageQueue.peek();
        if (!str.equals(str3)) {
            CalendarFilter.logW("EmbeddedDownloadManager", "onDownloadError: %s is not current: %s", str, str3);
            return;
        }
        if (this.callback != null) {
            IDownloadCallback iDownloadCallback = this.callback;
            ThreadUtils.checkOnMainThread();
            EmbeddedAppsService embeddedAppsService = iDownloadCallback.service;
            ThreadUtils.checkOnMainThread();
            // Converts the numeric code into readable text for the log line only; the raw code i
            // is what the client receives.
            String errorToFriendlyString = RadioSwitcherOffBodyRegistrant.ArOffBodyDetectorProvider.errorToFriendlyString(i);
            Log.i("EmbeddedAppsService", new StringBuilder(String.valueOf(errorToFriendlyString).length() + 21 + String.valueOf(str).length()).append("Download error[").append(errorToFriendlyString).append("] for ").append(str).toString());
            EmbeddedAppsService$6 embeddedAppsService$6 = new EmbeddedAppsService$6(embeddedAppsService, str, i);
            embeddedAppsService.clients.broadcast("EmbeddedAppsService", embeddedAppsService$6, str);
            // The service notifies the client, stops its checker and removes the job, mirroring
            // the success path but without scheduling cleanup.
            embeddedAppsService.stopTimeoutChecker(str);
            embeddedAppsService.removeJobAndCheckIfFinished();
        }
        stopTimeout();
        finishDownload(str);
        startNextDownload();
    }

    /**
     * Does not dequeue: the head stays until it finishes or fails. Calling this again while a
     * download is active re-sends the request for the same head and restarts the 2-minute timer.
     */
    public final void startNextDownload() {
        String valueOf;
        if (!this.packageQueue.isEmpty()) {
            final String str = (String) this.packageQueue.peek();
            valueOf = String.valueOf(str);
            Log.i("EmbeddedDownloadManager", valueOf.length() == 0 ? new String("Starting download process for ") : "Starting download process for ".concat(valueOf));
            final IRpcHelper iRpcHelper = this.rpcHelper;
            // The same name is used as both the companion and the wearable package.
            WearablePackageInfo from = WearablePackageInfo.from(str, str);
            Bundle bundle = new Bundle();
            Bundle bundle2 = new Bundle();
            bundle2.putString("companion_package", from.companionPackage);
            bundle2.putString("wearable", from.wearablePackage);
            bundle.putBundle("package_info", bundle2);
            // Only a result of 1 counts as accepted; any other value fails this package with code
            // 105. On 1 nothing happens here, and progress is then covered by the start timeout.
            ICompanionRelayCallback.Stub iCompanionRelayCallback$Stub = new ICompanionRelayCallback.Stub() {
                @Override
                public final void onResult(int i) {
                    if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
                        Log.d("EmbeddedDownloadManager", new StringBuilder(45).append("ICompanionRelayCallback onResult: ").append(i).toString());
                    }
                    if (i != 1) {
                        final EmbeddedDownloadManager embeddedDownloadManager = iRpcHelper.manager;
                        // Captures the package name at request time; if the queue has moved on by
                        // the time the result arrives, onDownloadError ignores it because the name
                        // no longer matches the head.
                        final String str2 = str;
                        Runnable runnable = new Runnable() {
                            @Override
                            public final void run() {
                                embeddedDownloadManager.onDownloadError(str2, 105);
                            }
                        };
                        // Report the error on the main thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            runnable.run();
                        } else {
                            embeddedDownloadManager.handler.post(runnable);
                        }
                    }
                }
            };
            Bundle bundle4 = new Bundle();
            bundle4.putBinder("callbackBinderKey", iCompanionRelayCallback$Stub);
            // The request carries package_info in the data bundle and the result binder under
            // callbackBinderKey in the second bundle.
            Intent relayRpcIntent = Intents.getRelayRpcIntent(Constants.PACKAGE_REQUEST_MESSAGEPATH, bundle, bundle4);
            iRpcHelper.manager.context.startService(relayRpcIntent);
            if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
                valueOf = String.valueOf(str);
                Log.d("EmbeddedDownloadManager", valueOf.length() == 0 ? new String("onDownloadRequested ") : "onDownloadRequested ".concat(valueOf));
            }
            if (this.callback != null) {
                ThreadUtils.checkOnMainThread();
            }
            // If no started broadcast arrives within 2 minutes, timeoutRunnable fails the head
            // with code 108.
            resetTimeout(DOWNLOAD_START_TIMEOUT_MS);
        } else if (Log.isLoggable("EmbeddedDownloadManager", 3)) {
            Log.d("EmbeddedDownloadManager", "startNextDownload: Download queue is empty.");
        }
    }

    /**
     * Normally just polls the matching head. On a mismatch, non-user builds throw
     * IllegalStateException, while user builds log and remove the first occurrence of str anywhere
     * in the queue. For example, with the queue [a, b], finishDownload("b") on a user build leaves
     * [a].
     */
    final void finishDownload(String str) {
        if (str.equals(this.packageQueue.peek())) {
            this.packageQueue.poll();
            return;
        }
        String valueOf = String.valueOf(this.packageQueue.peek());
        String valueOf2 = String.valueOf(str);
        String sb = new StringBuilder(valueOf.length() + 30 + valueOf2.length()).append("Top of queue is ").append(valueOf).append(" but expected ").append(valueOf2).toString();
        if (!BuildUtils.IS_USER_BUILD) {
            throw new IllegalStateException(sb);
        }
        Log.w("EmbeddedDownloadManager", sb);
        this.packageQueue.remove(str);
    }

    final void resetTimeout(long j) {
        // Restarting from the main thread only keeps the timer's cancel and post steps on the same
        // thread as the handler that runs them.
        ThreadUtils.checkOnMainThread();
        // Cancelling first means at most one timeout is pending, so each call replaces the
        // previous deadline instead of adding a second one.
        stopTimeout();
        this.handler.postDelayed(this.timeoutRunnable, j);
    }

    final void stopTimeout() {
        // Removes every pending post of timeoutRunnable; it does nothing if none is queued.
        this.handler.removeCallbacks(this.timeoutRunnable);
    }

    /**
     * Holds the back-reference that the relay result callback uses to reach the manager and its
     * handler.
     */
    static final class IRpcHelper {
        public final EmbeddedDownloadManager manager;

        IRpcHelper(EmbeddedDownloadManager embeddedDownloadManager) {
            this.manager = embeddedDownloadManager;
        }
    }
}
