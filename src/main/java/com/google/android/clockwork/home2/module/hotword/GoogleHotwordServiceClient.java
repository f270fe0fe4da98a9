/*
 * Binds to the hotword service in the search package and tells it whether to run detection,
 * according to the last start or stop call. start and stop record the wanted state, call
 * ensureConnected to bind or rebind as needed, then send the request. If the service is not yet
 * connected, HotwordServiceConnection resends it from onServiceConnected. Binding state is shared
 * with that connection object through mIsBound and mHotwordService. Failed binds back off
 * exponentially, and a bind that has not connected within 20 seconds is retried.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.hotword.service.IHotwordService;

/**
 * {@link HotwordServiceClient} delegates requests to com.google.android.googlequicksearchbox.
 * This requires the latter is available on the device.
 */
public final class GoogleHotwordServiceClient implements HotwordServiceClient {
    static final String TAG = "GoogleHotwordClient";
    /**
     * The retry delay after failed binds starts here and doubles on each failure up to the
     * ceiling: 100, 200, 400 ... 102400, then 120000 ms from then on.
     */
    private static final int CONNECTION_BACKOFF_BASE_MS = 50;
    private static final int CONNECTION_BACKOFF_CEILING_MS = 120000;

    private final HotwordServiceConnection mConnection;
    private final Context mContext;

    /**
     * Result of the last bindService call; it starts true so the first internalBind tries at once
     * without back-off.
     */
    private boolean mIsAvailable = true;
    /**
     * Set when bindService succeeds and cleared by a dead binder, a bind timeout or
     * onServiceDisconnected; it can be true while mHotwordService is still null.
     */
    boolean mIsBound = false;
    private boolean mHotwordStart = false;

    IHotwordService mHotwordService = null;

    /** The elapsed time of the last failed bind attempt. */
    private long mLastTryBind = -1L;

    /** The elapsed time of the last successful bind. */
    private long mLastBindSuccess = -1L;

    /**
     * Minimum wait between failed bind attempts, reset to the base value after a successful bind.
     */
    private long mNextTryBindDeltaMs = CONNECTION_BACKOFF_BASE_MS;

    public GoogleHotwordServiceClient(Context context) {
        mContext = context.getApplicationContext();
        mConnection = new HotwordServiceConnection(this);
    }

    @Override
    public void ensureConnected() {
        boolean rebind = !mIsBound;
        // A binder that is no longer alive can't take calls, so the binding is released and state
        // cleared before binding again.
        if (!rebind && mHotwordService != null && !mHotwordService.asBinder().isBinderAlive()) {
            Log.i(TAG, "releasing dead hotword service connection and rebinding");
            mContext.unbindService(mConnection);
            mIsBound = false;
            mHotwordService = null;
            rebind = true;
        }
        if (!rebind) {
            if (mHotwordService == null) {
                // Bound, but not connected yet. Check last success bind to make sure bind didn't
                // time out.
                Log.i(TAG, "ensureConnected while bound and waiting for connection to complete.");
                // The connection may time out and never come back. If that happens, rebind.
                rebind = mLastBindSuccess <= 0
                        || SystemClock.elapsedRealtime() - mLastBindSuccess >= 20 * 1000;
                if (rebind) {
                    Log.i(TAG, "Timing out and rebinding connection");
                    mIsBound = false;
                    internalBind();
                } else {
                    // Time left in the 20 second window; a bind made 12000 ms ago leaves 8000 ms
                    // before a later call rebinds.
                    long waitTime =
                            20 * 1000 - (SystemClock.elapsedRealtime() - mLastBindSuccess);
                    Log.i(TAG, new StringBuilder(59)
                            .append("Will wait at least ").append(waitTime)
                            .append(" ms before rebinding").toString());
                }
            }
            // Already bound, whether connected or still waiting, so no new bind is started.
            return;
        }
        internalBind();
    }

    @Override
    public void start() {
        mHotwordStart = true;
        ensureConnected();
        internalRequestHotword();
    }

    @Override
    public void stop() {
        mHotwordStart = false;
        ensureConnected();
        internalRequestHotword();
    }

    @Override
    public boolean isStarted() {
        return mHotwordStart;
    }

    private void internalBind() {
        if (!mIsBound) {
            // Binding goes ahead when the last attempt succeeded, when none has failed yet, or
            // when the back-off interval since the last failure has passed; otherwise nothing
            // happens and a later call retries.
            if (mIsAvailable || mLastTryBind <= 0
                    || SystemClock.elapsedRealtime() - mLastTryBind >= mNextTryBindDeltaMs) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "Binding to hotword service");
                }

                Intent i = new Intent("com.google.android.googlequicksearchbox.HOTWORD_SERVICE")
                        .setPackage("com.google.android.googlequicksearchbox");
                // bindService returns false when the service can't be bound, which drives the
                // back-off below; BIND_AUTO_CREATE starts the service if it is not running.
                mIsAvailable = mContext.bindService(i, mConnection,
                        Context.BIND_AUTO_CREATE | Context.BIND_IMPORTANT);
                mIsBound = mIsAvailable;
                if (!mIsAvailable) {
                    mLastTryBind = SystemClock.elapsedRealtime();
                    mNextTryBindDeltaMs = Math.min(CONNECTION_BACKOFF_CEILING_MS,
                            2 * mNextTryBindDeltaMs);
                    Log.w(TAG, new StringBuilder(66)
                            .append("Hotword service not available; retrying in ")
                            .append(mNextTryBindDeltaMs).append(" ms").toString());
                } else {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "Successfully bound to hotword service");
                    }
                    mNextTryBindDeltaMs = CONNECTION_BACKOFF_BASE_MS;
                    // Starts the 20 second window ensureConnected uses to detect a bind that never
                    // connects.
                    mLastBindSuccess = SystemClock.elapsedRealtime();
                }
            }
        }
    }

    /**
     * Sends the current mHotwordStart to the service; only logging happens when the search package
     * lacks RECORD_AUDIO or no service is connected yet, and onServiceConnected repeats the call
     * later.
     */
    void internalRequestHotword() {
        boolean hasAudioPermission = mContext.getPackageManager().checkPermission(
                Manifest.permission.RECORD_AUDIO, "com.google.android.googlequicksearchbox")
                == PackageManager.PERMISSION_GRANTED;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("internalRequestHotword start=%b hasAudioPerm=%b",
                    mHotwordStart, hasAudioPermission));
        }
        if (!hasAudioPermission) {
            Log.w(TAG, String.format("Hotword service in package %s doesn't have audio permissions.",
                    "com.google.android.googlequicksearchbox"));
        } else if (mHotwordService != null) {
            try {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, String.format("requestHotwordDetection start=%b "
                                    + "isHotwordServiceRunning=%b", mHotwordStart,
                            mHotwordService.isHotwordServiceRunning()));
                }
                // A RemoteException is only logged; if the binder died, the next ensureConnected
                // sees it and rebinds.
                mHotwordService.requestHotwordDetection(mContext.getPackageName(), mHotwordStart);
            } catch (RemoteException e) {
                Log.w(TAG, "requestHotwordDetection - remote call failed", e);
            }
        }
    }
}
