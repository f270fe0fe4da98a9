package com.google.android.clockwork.home2.module.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.WristGesturesConfig;
import com.google.android.clockwork.settings.WristGesturesConfig$1;
import com.google.android.gsf.Gservices;

/** Handles wrist gestures that can be used to navigate in stream. */
public final class StreamWristGestureHandler {
    public final CwEventLogger mCwEventLogger;
    public final WristGesturesConfig mWristGesturesConfig;
    public StreamNavigationListener mListener;

    /** Creates a new StreamWristGestureHandler using context for determining configuration. */
    public StreamWristGestureHandler(
            Context context, CwEventLogger cwEventLogger) {
        mCwEventLogger = cwEventLogger;
        // The config's observer is registered and its initial values are read here.
        mWristGesturesConfig = new WristGesturesConfig(context);
        WristGesturesConfig wristGesturesConfig = mWristGesturesConfig;
        // The handler and observer are built only when the config has none. They use the main
        // looper, so observer callbacks run on the main thread.
        if (wristGesturesConfig.mHandler == null) {
            wristGesturesConfig.mHandler = new Handler(Looper.getMainLooper());
            wristGesturesConfig.mObserver = new WristGesturesConfig$1(wristGesturesConfig,
                    wristGesturesConfig.mHandler);
        }
        // notifyForDescendants is false, so only changes to these exact URIs notify the observer.
        // The Gservices content URI is observed as well.
        wristGesturesConfig.mContext.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_URI,
                        false, wristGesturesConfig.mObserver);
        wristGesturesConfig.mContext.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI,
                        false, wristGesturesConfig.mObserver);
        wristGesturesConfig.mContext.getContentResolver()
                .registerContentObserver(SettingsContract.UPDOWN_GESTURES_ENABLED_URI,
                        false, wristGesturesConfig.mObserver);
        wristGesturesConfig.mContext.getContentResolver()
                .registerContentObserver(SettingsContract.UNGAZE_ENABLED_URI,
                        false, wristGesturesConfig.mObserver);
        wristGesturesConfig.mContext.getContentResolver()
                .registerContentObserver(Gservices.CONTENT_URI, false, wristGesturesConfig.mObserver);
        // Values are read after registering, so a change made in between still reaches the
        // observer.
        Context configContext = wristGesturesConfig.mContext;
        wristGesturesConfig.mWristGesturesEnabledManually =
                WristGesturesConfig.isWristGesturesEnabledManually(configContext);
        wristGesturesConfig.mWristGesturesEnabledProgrammatic =
                WristGesturesConfig.isWristGesturesEnabledProgrammatic(configContext);
        wristGesturesConfig.mMasterWristGesturesEnabled =
                WristGesturesConfig.isMasterWristGesturesEnabled(configContext);
        wristGesturesConfig.mUpDownGesturesEnabled =
                WristGesturesConfig.isUpDownGesturesEnabled(configContext);
        wristGesturesConfig.mUngazeEnabled = WristGesturesConfig.isUngazeEnabled(configContext);
    }
}
