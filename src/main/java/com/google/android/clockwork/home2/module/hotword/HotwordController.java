/*
 * Holds the home screen's UI mode, pause, ambient and call state, and turns them into a start,
 * stop or connect call on a HotwordServiceClient. HotwordModule and CallStateListener write the
 * package-private fields directly and then call updateClient, so each decision uses the latest
 * values. Detection runs on the watch face, or in stream or launcher mode when the GKeys flag
 * allows it, and only when detection is enabled, the device is not ambient, home is not paused and
 * the call state is idle.
 */
package com.google.android.clockwork.home2.module.hotword;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.HotwordConfig;

/**
 * Represents the current state of home, which determines any requests made to the hotword service.
 */
public final class HotwordController implements Dumpable {
    private static final String TAG = "HotwordController";

    private final HotwordServiceClient mServiceClient;
    final TelephonyManager mTelephonyManager;
    private final HotwordConfig mHotwordConfig;

    /**
     * Integer UI mode: -1 none, 0 watch face, 1 stream, 2 quick settings, 3 launcher, 4 watch face
     * picker, as named in updateClient.
     */
    int mUiMode;

    /** True while the home activity is paused. */
    boolean mHomePaused = true;

    boolean mAmbientMode = false;

    /**
     * A TelephonyManager call state; detection requires CALL_STATE_IDLE.
     */
    int mCallState;

    CallStateListener mCallStateListener;

    public HotwordController(HotwordServiceClient serviceClient,
            TelephonyManager telephonyManager, HotwordConfig hotwordConfig) {
        mServiceClient = serviceClient;
        mTelephonyManager = telephonyManager;
        mHotwordConfig = hotwordConfig;
    }

    void updateClient() {
        String modeStr = "MODE_UNKNOWN";
        // This mapping only names the mode for the debug log; any other value logs as
        // MODE_UNKNOWN.
        switch (mUiMode) {
            case 0:
                modeStr = "MODE_WATCH_FACE";
                break;
            case 1:
                modeStr = "MODE_STREAM";
                break;
            case 2:
                modeStr = "MODE_QUICK_SETTINGS";
                break;
            case 3:
                modeStr = "MODE_LAUNCHER";
                break;
            case 4:
                modeStr = "MODE_WATCH_FACE_PICKER";
                break;
            case -1:
                modeStr = "MODE_NONE";
                break;
        }
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format("updateClient %s %b %b %b %b", modeStr,
                    mHotwordConfig.isHotwordDetectionEnabled(), mAmbientMode, mHomePaused,
                    (mCallState == TelephonyManager.CALL_STATE_IDLE)));
        }

        boolean runningInMainMode = false;

        // Quick settings, the picker, none and unknown modes leave runningInMainMode false, so
        // detection is not started there.
        switch (mUiMode) {
            case 0:
                runningInMainMode = true;
                break;
            case 1:
            case 3:
                // Stream and launcher run detection unless the GKeys flag turns it off while the
                // watch face is not showing.
                runningInMainMode = !((Boolean) GKeys.DISABLE_HOTWORDER_WHEN_WATCHFACE_NOT_SHOWING
                           .retrieve()).booleanValue();
                break;
            case 2:
            case 4:
                break;
        }

        if (runningInMainMode
                && mHotwordConfig.isHotwordDetectionEnabled()
                && !mAmbientMode
                && !mHomePaused
                && (mCallState == TelephonyManager.CALL_STATE_IDLE)) {
            mServiceClient.start();
        } else if (mHotwordConfig.isHotwordDetectionEnabled() || mServiceClient.isStarted()) {
            mServiceClient.stop();
        } else {
            // Disabled and never started: there is nothing to stop, but the client still binds to
            // the service.
            mServiceClient.ensureConnected();
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean detailed) {
        writer.increaseIndent();
        writer.printPair("client", mServiceClient.getClass().getSimpleName());
        writer.printPair("started", mServiceClient.isStarted());
        writer.print("\n");
        writer.printPair("mUiMode", mUiMode);
        writer.printPair("mHomePaused", mHomePaused);
        writer.printPair("mAmbientMode", mAmbientMode);
        writer.printPair("mCallState", mCallState);
        writer.print("\n");
        writer.decreaseIndent();
    }
}
