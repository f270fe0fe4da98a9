/*
 * Routes wrist-gesture navigation key codes to a stream navigation listener according to the
 * current UI mode, and keeps a WristGesturesConfig in step with the gesture settings. The
 * constructor registers one content observer, running on the main looper, for four settings URIs
 * and the Gservices URI, and then loads the current values into the config. Gestures do nothing
 * until listener is assigned.
 */
package com.google.android.clockwork.home.stream;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.license.FirstPartyLicensesGservicesReceiver;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.android.clockwork.settings.SettingsContract;
import com.google.android.clockwork.settings.WristGesturesConfig;
import com.google.android.clockwork.settings.WristGesturesConfigObserver;
import com.google.android.gsf.Gservices;

public final class StreamWristGestureHandler {
    private final HomeVisitsLogger mHomeVisitsLogger;
    /**
     * Stays null until assigned from outside; while it is null, handleWristGesture returns false
     * for every key code.
     */
    public StreamNavigationListener listener;
    public final WristGesturesConfig wristGesturesConfig;

    public StreamWristGestureHandler(Context context, HomeVisitsLogger homeVisitsLogger) {
        mHomeVisitsLogger = homeVisitsLogger;
        wristGesturesConfig = new WristGesturesConfig(context);
        WristGesturesConfig config = wristGesturesConfig;
        // The handler and observer are created only when absent, so all five registrations below
        // share one observer on the main looper.
        if (config.handler == null) {
            config.handler = new Handler(Looper.getMainLooper());
            config.observer = new WristGesturesConfigObserver(config, config.handler);
        }
        // notifyForDescendants is false, so the observer fires only for these exact URIs.
        config.context.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_URI, false, config.observer);
        config.context.getContentResolver()
                .registerContentObserver(SettingsContract.WRIST_GESTURES_ENABLED_PROGRAMMATIC_URI, false,
                        config.observer);
        config.context.getContentResolver()
                .registerContentObserver(SettingsContract.UPDOWN_GESTURES_ENABLED_URI, false, config.observer);
        config.context.getContentResolver()
                .registerContentObserver(SettingsContract.UNGAZE_ENABLED_URI, false, config.observer);
        config.context.getContentResolver()
                .registerContentObserver(Gservices.CONTENT_URI, false, config.observer);
        // Values are read after the observers are registered, so a change made after registration
        // still reaches the observer.
        Context configContext = config.context;
        config.wristGesturesEnabledManually = WristGesturesConfig.isWristGesturesEnabledManually(configContext);
        config.wristGesturesEnabledProgrammatic = WristGesturesConfig.isWristGesturesEnabledProgrammatic(configContext);
        config.masterWristGesturesEnabled = WristGesturesConfig.isMasterWristGesturesEnabled(configContext);
        config.upDownGesturesEnabled = WristGesturesConfig.isUpDownGesturesEnabled(configContext);
        config.ungazeEnabled = WristGesturesConfig.isUngazeEnabled(configContext);
    }


    /**
     * Returns the listener's result for a handled gesture, else false. For example, MODE_STREAM
     * with 262 calls navigateIn, MODE_WATCH_FACE with 261 scrolls next, MODE_WATCH_FACE with 260
     * returns false, and any other mode returns false.
     */
    public final boolean handleWristGesture(UiMode uiMode, int keyCode) {
        boolean handled = false;
        if (listener != null) {
            // 260, 261 and 262 are the navigate previous, next and in key codes
            boolean shouldHandle = keyCode == KeyEvent.KEYCODE_NAVIGATE_PREVIOUS || keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT || keyCode == KeyEvent.KEYCODE_NAVIGATE_IN;
            
            // This is reached for any non-stream mode or for a key outside the three; from here
            // only MODE_WATCH_FACE with NAVIGATE_NEXT can still be handled.
            if (uiMode != UiMode.MODE_STREAM || !shouldHandle) {
                if (uiMode == UiMode.MODE_WATCH_FACE) {
                    shouldHandle = keyCode == KeyEvent.KEYCODE_NAVIGATE_NEXT;
                } else {
                    shouldHandle = false;
                }
            }
    
            if (shouldHandle) {
                // The gesture is logged before dispatch, so it is recorded even when the listener
                // reports it unhandled.
                FirstPartyLicensesGservicesReceiver.logWristGestures(mHomeVisitsLogger, keyCode);
                
                switch (keyCode) {
                    case 260:
                        handled = listener.smoothScrollToPreviousPosition();
                        break;
                    case 261:
                        handled = listener.smoothScrollToNextPosition();
                        break;
                    case 262:
                        handled = listener.navigateIn();
                        break;
                    // shouldHandle admits only 260 to 262, so this throw fires only if that check
                    // and this switch drift apart.
                    default:
                        throw new IllegalStateException();
                }
            }
        }
    
        return handled;
    }
}
