/*
 * Bound service that counts running app download jobs, reports download errors to registered
 * callbacks, and stops itself once no jobs remain. Job state is changed on the main thread, which
 * ThreadUtils checks. Per-package timeouts are Runnables kept in timeoutMap and posted on a
 * handler bound to the main looper. onCreate links the download manager to ambientCallback and to
 * local download-started and download-complete broadcasts. onDestroy undoes those links and drops
 * pending timeouts and callbacks.
 */
package com.google.android.clockwork.home2.embedded;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.util.ArrayMap;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.wear.ambient.MultiTargetHolder;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import unnamed.EmbeddedAppsServiceStub;
import unnamed.RegistrableReceiver;
import unnamed.IndentingPrinter;
import unnamed.LogUtil;
import unnamed.DownloadErrorCallback;
import unnamed.ServiceStateReceiver;
import unnamed.TimeoutHandler;
import unnamed.TimerEvent;

public class EmbeddedAppsService extends Service {
    /**
     * Five minutes, which is 300000 ms.
     */
    public static final long TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);
    public EmbeddedDownloadManager downloadManager;
    private final RegistrableReceiver serviceLifecycle = new ServiceStateReceiver(this);
    public final IBinder binder = new EmbeddedAppsServiceStub(this);
    public MultiTargetHolder ambientController;
    public final ServiceDownloadCallback ambientCallback = new ServiceDownloadCallback(this);
    /**
     * onJobFinished decrements this and stops the service once it reaches zero or below.
     */
    public int runningJobsCount = 0;
    public final RemoteCallbackList downloadJobs = new RemoteCallbackList();
    public final TimeoutHandler handler = new TimeoutHandler(this, Looper.getMainLooper());
    /**
     * Maps each package name to its pending timeout Runnable, so cancelTimeout removes exactly
     * that callback from handler.
     */
    public final ArrayMap timeoutMap = new ArrayMap<>();

    /**
     * The code is turned into a label for the log only, so codes outside 100 to 108 and 200 log an
     * empty label. Callbacks receive the raw code. The package's timeout is cancelled before the
     * job is counted as finished, so it cannot fire for a package already reported.
     */
    public final void onDownloadError(String packageName, int errorCode) {
        ThreadUtils.checkOnMainThread();
        String formatDownloadError;
        switch (errorCode) {
            case 100:
                formatDownloadError = "ERROR_DOWNLOAD_UNKNOWN";
                break;
            case 101:
                formatDownloadError = "ERROR_DOWNLOAD_START_TIMEOUT";
                break;
            case 102:
                formatDownloadError = "ERROR_DOWNLOAD_COMPLETE_TIMEOUT";
                break;
            case 103:
                formatDownloadError = "ERROR_DOWNLOAD_SYNC_FAILED";
                break;
            case 104:
                formatDownloadError = "ERROR_DOWNLOAD_NO_PERMISSION";
                break;
            case 105:
                formatDownloadError = "ERROR_DOWNLOAD_NO_COMPANION_CONNECTION";
                break;
            case 106:
                formatDownloadError = "ERROR_DOWNLOAD_NO_BLUETOOTH_COMPANION_CONNECTION";
                break;
            case 107:
                formatDownloadError = "ERROR_DOWNLOAD_SYNC_INTERRUPTED";
                break;
            case 108:
                formatDownloadError = "ERROR_DOWNLOAD_TIMEOUT";
                break;
            case 200:
                formatDownloadError = "ERROR_INSTALL_TIMEOUT";
                break;
            default:
                formatDownloadError = "";
                break;
        }
        LogUtil.info("EmbeddedAppsService", TimerEvent.concatStrings(packageName, formatDownloadError, "Download error[", "] for "));
        RemoteCallbackList cookieBroadcastList = this.downloadJobs;
        DownloadErrorCallback errorCallback = new DownloadErrorCallback(this, packageName, errorCode);
        cookieBroadcastList.broadcast("EmbeddedAppsService", errorCallback, packageName);
        cancelTimeout(packageName);
        onJobFinished();
    }

    /**
     * For example, a count of 1 becomes 0 and stopSelf runs. A count of 0 becomes -1, which logs
     * an error and throws on non-user builds; on user builds it still reaches stopSelf.
     */
    public final void onJobFinished() {
        ThreadUtils.checkOnMainThread();
        int i = this.runningJobsCount - 1;
        this.runningJobsCount = i;
        LogUtil.debugFormat("EmbeddedAppsService", "Removing job : %s", i);
        if (this.runningJobsCount < 0) {
            LogUtil.error("EmbeddedAppsService", TimerEvent.wrapInt(this.runningJobsCount, "Error: Install count below zero [", "]"));
            if (!Build.TYPE.equals("user")) {
                throw new IllegalStateException("BAD STATE: Install count should not be below 0.");
            }
        }
        if (this.runningJobsCount <= 0) {
            LogUtil.debug("EmbeddedAppsService", "No more pending jobs, killing service.");
            stopSelf();
        }
    }

    @Override
    protected final void dump(FileDescriptor fileDescriptor, PrintWriter printWriter, String[] args) {
        try {
            IndentingPrinter indentingPrinter = new IndentingPrinter(printWriter);
            indentingPrinter.println("EmbeddedAppsService");
            indentingPrinter.increaseIndent();
            indentingPrinter.println(new StringBuilder(33).append("mRunningJobsCount: ").append(this.runningJobsCount).toString());
            indentingPrinter.println("mTimeoutMap:");
            indentingPrinter.increaseIndent();
            Iterator it = this.timeoutMap.keySet().iterator();
            while (it.hasNext()) {
                indentingPrinter.println((String) it.next());
            }
            indentingPrinter.decreaseIndent();
            EmbeddedDownloadManager embeddedDownloadManager = this.downloadManager;
            try {
                indentingPrinter.println("EmbeddedDownloadManager");
                indentingPrinter.increaseIndent();
                indentingPrinter.println("Download Queue: ");
                indentingPrinter.increaseIndent();
                Iterator it2 = embeddedDownloadManager.mPackageQueue.iterator();
                while (it2.hasNext()) {
                    indentingPrinter.println((String) it2.next());
                }
                indentingPrinter.decreaseIndent();
                embeddedDownloadManager.mHandler.dump(indentingPrinter, "");
                indentingPrinter.decreaseIndent();
            } catch (Throwable th) {
                printWriter.println(new StringBuilder(30).append("caught exception while dumping: ").append(th.getMessage()).toString());
            }
            this.handler.dump(indentingPrinter, "");
            indentingPrinter.decreaseIndent();
        } catch (Throwable th2) {
            printWriter.println(new StringBuilder(30).append("caught exception while dumping: ").append(th2.getMessage()).toString());
        }
    }

    @Override
    public final void onCreate() {
        LogUtil.debug("EmbeddedAppsService", "onCreate()");
        this.serviceLifecycle.register(this);
        this.ambientController = new MultiTargetHolder(this);
        this.downloadManager = new EmbeddedDownloadManager(this);
        EmbeddedDownloadManager embeddedDownloadManager = this.downloadManager;
        ServiceDownloadCallback ambientModeSupport$AmbientController = this.ambientCallback;
        ThreadUtils.checkOnMainThread();
        // The callback is set before the receiver is registered, so it is already in place when a
        // broadcast arrives.
        embeddedDownloadManager.mCallback = ambientModeSupport$AmbientController;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED");
        intentFilter.addAction("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE");
        LocalBroadcastManager.getInstance(embeddedDownloadManager.mContext).registerReceiver(embeddedDownloadManager.mAppSyncReceiver, intentFilter);
    }

    @Override
    public final void onDestroy() {
        LogUtil.debug("EmbeddedAppsService", "onDestroy()");
        // A null token removes every pending Runnable and message from handler, so no timeout
        // fires after destruction.
        this.handler.removeCallbacksAndMessages(null);
        this.downloadJobs.kill();
        EmbeddedDownloadManager embeddedDownloadManager = this.downloadManager;
        ThreadUtils.checkOnMainThread();
        // Mirrors onCreate: the receiver is unregistered and the callback cleared, then the
        // lifecycle receiver is unregistered.
        LocalBroadcastManager.getInstance(embeddedDownloadManager.mContext).unregisterReceiver(embeddedDownloadManager.mAppSyncReceiver);
        embeddedDownloadManager.mCallback = null;
        this.serviceLifecycle.unregister(this);
    }

    public final void cancelTimeout(String str) {
        ThreadUtils.checkOnMainThread();
        // remove returns the stored Runnable, so the map entry and the posted callback are dropped
        // together.
        this.handler.removeCallbacks((Runnable) this.timeoutMap.remove(str));
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int i2) {
        // Not sticky: if the process is killed, the system does not restart the service until it
        // is started again.
        return START_NOT_STICKY;
    }
}
