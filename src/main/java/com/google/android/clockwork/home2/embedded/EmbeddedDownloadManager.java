package com.google.android.clockwork.home2.embedded;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.clockwork.appsync.Constants;
import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.os.BuildUtils;
import com.google.android.clockwork.companionrelay.ICompanionRelayCallback;
import com.google.android.clockwork.companionrelay.Intents;

import java.io.PrintWriter;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

/**
 * Manages the service-side of the embedded app download flow.
 */
public final class EmbeddedDownloadManager {
    /**
     * The flow is given this long to acknowledge a request before the timeout reports error 101
     * for the head of the queue.
     */
    public static final long DOWNLOAD_START_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(2);
    /**
     * Once a start has been acknowledged, the download is given this long to finish before the
     * timeout reports error 102.
     */
    public static final long DOWNLOAD_COMPLETE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5);
    private static final String TAG = "EmbeddedDownloadManager";

    public final Context mContext;
    public final Handler mHandler;
    public IDownloadCallback mCallback;
    public IRpcHelper mRpcHelper;
    /**
     * Only transitionState writes this after construction. Every later change goes through its
     * transition table.
     */
    public int mCurrentState; // one of the DOWNLOAD_STATE_* values

    /**
     * The head is the package in flight. startNextDownload only peeks, and the head leaves only
     * through finishDownload.
     */
    public final Queue<String> mPackageQueue = new LinkedList<>();

    /**
     * The states of the download process.
     *
     * <p>The state machine is intended to enforce that receiver operates
     * on events in the right order.
     */
    private static final int DOWNLOAD_STATE_IDLE = 0;  // nothing happening
    private static final int DOWNLOAD_STATE_REQUESTED = 1;
    private static final int DOWNLOAD_STATE_RECEIVED = 2;

    /**
     * Callbacks notified as a package moves through the download flow.
     */
    public interface IDownloadCallback {
        void onDownloadRequested$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0();
        void onDownloadStarted$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0();
        void onDownloadComplete(String packageName);
        void onDownloadError(String packageName, int error);
    }

    /**
     * RPC helper: sends appropriate messages to the paired wearable using the
     * Relay API.
     */
    interface IRpcHelper {
        void requestDownload(String packageName);
    }

    public EmbeddedDownloadManager(Context context) {
        mContext = context;
        // Timeouts and posted relay errors run on the main looper, and resetTimeout requires that
        // thread.
        mHandler = new Handler(Looper.getMainLooper());
        mRpcHelper = new RpcHelper(this);
        mCurrentState = DOWNLOAD_STATE_IDLE;
    }

    /**
     * Dumps state for {@code dumpsys} calls.
     */
    public final void dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKOQJ1EPGIUQBF5T874QBEEHBN4QBKCLP3MMQCD9GNCO9FDHGMSPPFADQ74QBECSTIILG_0(
            IndentingPrintWriter fw, PrintWriter err) {
        try {
            fw.println("EmbeddedDownloadManager");

            fw.increaseIndent();
            fw.printPairLn("mCurrentState", mCurrentState);
            fw.println("Download Queue: ");
            fw.increaseIndent();
            for (String entry : mPackageQueue) {
                fw.println(entry);
            }
            fw.decreaseIndent();
            mHandler.dump(fw, "");
            fw.decreaseIndent();
        } catch (Throwable t) {
            err.println("caught exception while dumping: " + t.getMessage());
        }
    }

    /**
     * Precondition: the state is idle. A second call while a request is pending is the illegal
     * move REQUESTED => REQUESTED.
     */
    public void startNextDownload() {
        // The head of the queue is the next package that should be downloaded.
        if (mPackageQueue.isEmpty()) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "startNextDownload: Download queue is empty.");
            }
            return;
        }

        String packageName = mPackageQueue.peek();
        Log.i(TAG, "Starting download process for " + packageName);
        mRpcHelper.requestDownload(packageName);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onDownloadRequested " + packageName);
        }
        // This runs after the request is sent. If the helper throws, the state stays idle and no
        // timeout is armed.
        transitionState(DOWNLOAD_STATE_REQUESTED);
        if (mCallback != null) {
            mCallback.onDownloadRequested$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0();
        }
        // The timeout replaces any pending one, so only this two-minute timeout is live.
        resetTimeout(DOWNLOAD_START_TIMEOUT_MS);
    }

    /**
     * Called after the download flow has completed for the given package. This will
     * be removed from the queue and we can start the next download if there is one
     * queued.
     *
     * This method just does cleanup on the given package. It does not undertake additional
     * actions.
     */
    void finishDownload(String packageName) {
        // This method assumes that the download completes for the first
        // package in the queue, which breaks if the caller does something weird.
        if (packageName.equals(mPackageQueue.peek())) {
            // packageName must not be null, because equals is called on it.
            mPackageQueue.poll();
        } else {
            if (!BuildUtils.IS_USER_BUILD) { // non-user builds fail hard
                throw new IllegalStateException(
                        "Top of queue is " + mPackageQueue.peek() + " but expected " + packageName);
            } else {
                Log.w(TAG, "Top of queue is " + mPackageQueue.peek() + " but expected "
                        + packageName);
                // This removes only the first matching entry. The head stays, so the next
                // startNextDownload requests it again.
                mPackageQueue.remove(packageName);
            }
        }
    }

    public final BroadcastReceiver mAppSyncReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // This is null when the extra is absent. The null is then passed on to the callback
            // and finishDownload.
            String receivedPackageName = intent.getStringExtra("wearable_package_name");
            String action = intent.getAction();
            // The intent must carry an action, or this equals call throws.
            if (action.equals("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED")) {
                // App Sync is trying to download the package.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "onDownloadStarted " + receivedPackageName);
                }
                transitionState(DOWNLOAD_STATE_RECEIVED);
                if (mCallback != null) {
                    mCallback.onDownloadStarted$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0();
                }
                resetTimeout(DOWNLOAD_COMPLETE_TIMEOUT_MS);
            } else if (action.equals("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE")
                    && intent.hasExtra("error_code")) {
                // The error branch must be tested before the plain success branch, since both
                // share the action. The default 100 applies only if the extra is not an int.
                int errorCode = intent.getIntExtra("error_code", 100);
                onDownloadError(receivedPackageName, errorCode);
            } else if (action.equals("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE")) {
                // App Sync has finished downloading the application without error.
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "onDownloadComplete " + receivedPackageName);
                }
                // The order matters here. Going idle first lets startNextDownload move IDLE =>
                // REQUESTED. Stopping the timeout keeps it from firing mid-switch. finishDownload
                // pops the head before peek picks the next package.
                transitionState(DOWNLOAD_STATE_IDLE);
                if (mCallback != null) {
                    mCallback.onDownloadComplete(receivedPackageName);
                }
                stopTimeout();

                // mark the download flow as complete for the given package.
                finishDownload(receivedPackageName);

                // now that we have finished the current installation, we can move on.
                startNextDownload();
            }
        }
    };

    /**
     * Callback that indicates that something went wrong in the server-side download flow.
     */
    void onDownloadError(String packageName, int error) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onDownloadError " + packageName);
        }
        // Allowed only from REQUESTED or RECEIVED. A second error for a download that is already
        // idle is an illegal transition.
        transitionState(DOWNLOAD_STATE_IDLE);
        if (mCallback != null) {
            mCallback.onDownloadError(packageName, error);
        }
        stopTimeout();

        // regardless of whether download succeeded or not, we mark the download flow as
        // complete for the given package.
        finishDownload(packageName);
        // The queue advances after a failure as well, so one failed package never blocks the ones
        // behind it.
        startNextDownload();
    }

    /**
     * Main thread only. Removing first guarantees at most one pending timeout runnable.
     */
    void resetTimeout(long duration) {
        ThreadUtils.checkOnMainThread();
        stopTimeout(); // always make sure we are not holding another pending runnable
        mHandler.postDelayed(mTimeoutRunnable, duration);
    }

    void stopTimeout() {
        // This does nothing if no timeout is pending.
        mHandler.removeCallbacks(mTimeoutRunnable);
    }

    /**
     * Runnable for resetting the process if AppSync fails to respond.
     */
    public final Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            // The timeout always concerns the head package, the one currently in flight.
            String packageName = mPackageQueue.peek();
            switch (mCurrentState) {
                case DOWNLOAD_STATE_REQUESTED: {
                    // download never started
                    onDownloadError(packageName, 101);
                    break;
                }
                case DOWNLOAD_STATE_RECEIVED: {
                    // download never completed
                    onDownloadError(packageName, 102);
                    break;
                }
                // Every transition to idle stops the timeout first, so a timeout that finds the
                // state idle breaks that rule.
                default: {
                    if (!BuildUtils.IS_USER_BUILD) { // non-user builds fail hard
                        throw new IllegalStateException("Timeout on invalid state: " + mCurrentState);
                    } else {
                        Log.e(TAG, "Timeout on invalid state: " + mCurrentState);
                    }
                    break;
                }
            }
        }
    };

    /**
     * RPC helper: sends appropriate messages to the paired wearable using the
     * Relay API.
     */
    static final class RpcHelper implements IRpcHelper {
        private final EmbeddedDownloadManager manager;

        RpcHelper(EmbeddedDownloadManager manager) {
            this.manager = manager;
        }

        @Override public void requestDownload(final String packageName) {
            // The same name is given for both the companion and wearable package.
            WearablePackageInfo packageInfo = WearablePackageInfo.create(packageName, packageName);

            Bundle requestData = new Bundle();
            Bundle packageInfoBundle = new Bundle();
            packageInfoBundle.putString("companion_package",
                    packageInfo.companionPackage);
            packageInfoBundle.putString("wearable",
                    packageInfo.wearablePackage);

            requestData.putBundle("package_info", packageInfoBundle);

            // The result may arrive on a binder thread. onDownloadError leads to resetTimeout,
            // which must run on the main thread.
            ICompanionRelayCallback.Stub callback = new ICompanionRelayCallback.Stub() {
                @Override
                public void onResult(int result) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "ICompanionRelayCallback onResult: " + result);
                    }

                    // Any result other than 1 is reported as error 105 for this package.
                    if (result != 1) {
                        // Report the error on the main thread.
                        final EmbeddedDownloadManager manager = RpcHelper.this.manager;
                        Runnable runnable = new Runnable() {
                            @Override public void run() {
                                manager.onDownloadError(packageName, 105);
                            }
                        };
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            runnable.run();
                        } else {
                            manager.mHandler.post(runnable);
                        }
                    }
                }
            };

            Bundle extras = new Bundle();
            extras.putBinder("callbackBinderKey", callback);

            Intent intent = Intents.getRelayRpcIntent(
                    Constants.PACKAGE_REQUEST_MESSAGEPATH, requestData, extras);
            // Fire-and-forget: failures surface only through the callback or the timeouts.
            manager.mContext.startService(intent);
        }
    }

    /**
     * Allowed moves are IDLE => REQUESTED, REQUESTED => RECEIVED or IDLE, and RECEIVED => IDLE.
     * Any other move throws on non-user builds.
     */
    void transitionState(int newState) {
        boolean allowed = false;
        if (mCurrentState == DOWNLOAD_STATE_IDLE) {
            allowed = (newState == DOWNLOAD_STATE_REQUESTED);
        } else if (mCurrentState == DOWNLOAD_STATE_REQUESTED) {
            allowed = (newState == DOWNLOAD_STATE_RECEIVED || newState == DOWNLOAD_STATE_IDLE);
        } else if (mCurrentState == DOWNLOAD_STATE_RECEIVED) {
            allowed = (newState == DOWNLOAD_STATE_IDLE);
        }

        if (!allowed) {
            String message = "Illegal state transition [" + mCurrentState + "] => "
                    + "[" + newState + "]";
            if (!BuildUtils.IS_USER_BUILD) { // non-user builds fail hard
                throw new IllegalStateException(message);
            } else {
                Log.e(TAG, message);
            }
        }
        // On user builds even an illegal new state is applied after logging.
        mCurrentState = newState;
    }
}
