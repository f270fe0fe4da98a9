package com.google.android.clockwork.home2.module.hotword;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

/**
 * Wrapper around Wear Home's IHotwordService interface. In this implementation, the connection
 * to IHotwordService is established on demand, via a call to {@link #start} or {@link #stop}.
 *
 * <p>A simple finite-state-machine defines the possible states of this implementation of
 * {@link HotwordServiceClient}:
 *
 * <dl>
 *
 * <dt>ServiceUnavailable</dt>
 *
 * <dd>The WearLE hotword service is not installed. This is a terminal state; the hotword
 * service will never be available.</dd>
 *
 * <dt>ServiceUnbound</dt>
 *
 * <dd>An {@link IHotwordService} object is not available.</dd>
 *
 * <dt>ServiceBound</dt>
 *
 * <dd>An {@link IHotwordService} object is available. The management of the hotword service's
 * lifecycle is inherently asynchronous, so after this happens will may or may not be listening.</dd>
 *
 * </dl>
 */
public final class WearLeHotwordServiceClient implements HotwordServiceClient {

    static final String TAG = "WearLeHotwordClient";

    private static final String HOTWORD_SERVICE_PACKAGE = "com.google.android.clockwork.hotwordle";

    public final Context mContext;

    public final WearLeHotwordServiceClient$HotwordServiceConnection mConnection;
    public WearLeHotwordServiceClient$State mState;
    public boolean mClientStartRequested;

    /**
     * Checks for the package only once. If it is installed later, this client stays
     * ServiceUnavailable until it is rebuilt.
     */
    WearLeHotwordServiceClient(Context context) {
        // Binds through the application context, so the binding is not tied to the caller's
        // context.
        mContext = context.getApplicationContext();
        mConnection = new WearLeHotwordServiceClient$HotwordServiceConnection(this);
        mClientStartRequested = false;
        mState = isHotwordServiceAvailable() ? new WearLeHotwordServiceClient$ServiceUnbound(this)
                : new WearLeHotwordServiceClient$ServiceUnavailable();
    }

    private boolean isHotwordServiceAvailable() {
        try {
            mContext.getPackageManager().getPackageInfo(HOTWORD_SERVICE_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    @Override
    public void start() {
        // mState and mClientStartRequested are not synchronized. Every change happens on the main
        // thread, where ServiceConnection callbacks also arrive.
        ThreadUtils.checkOnMainThread();
        mState.requestHotword(true);
    }

    @Override
    public void ensureConnected() { }

    @Override
    public void stop() {
        ThreadUtils.checkOnMainThread();
        mState.requestHotword(false);
    }

    @Override
    public boolean isStarted() {
        ThreadUtils.checkOnMainThread();
        // Reports the last request, not whether the service is listening.
        return mClientStartRequested;
    }
}
