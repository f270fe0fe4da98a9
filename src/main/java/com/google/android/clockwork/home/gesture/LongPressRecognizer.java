/*
 * Contract for long-press recognizers, which take a client to notify, together with that client.
 * The client answers a long press in one of two ways. It either emits a watch-face-picker launch
 * event on the module bus, or it opens the current watch face's settings through a view transition
 * and increments a counter.
 */
package com.google.android.clockwork.home.gesture;

import android.content.ComponentName;
import android.util.Log;

import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.home.contacts.sync.ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer;
import com.google.android.clockwork.home.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.home.module.oobe.OobeModule;
import com.google.android.clockwork.home.module.watchface.WatchFaceModule;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$ViewUi;
import com.google.android.clockwork.home.watchfaces.WatchFaceController$$Lambda$4;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;

public interface LongPressRecognizer extends GestureRecognizer {

    void setClient(LongPressClient longPressClient);

    public final class LongPressClient {
        private final WatchFaceModule watchFaceModule;

        public LongPressClient(WatchFaceModule watchFaceModule) {
            this.watchFaceModule = watchFaceModule;
        }

        public final void onLongPress() {
            WatchFaceController watchFaceController = watchFaceModule.watchFaceController;
            final boolean isWatchRestricted;
            // The restriction check reads the controller's activity, so it holds activityLock
            // while doing so.
            synchronized (watchFaceController.activityLock) {
                isWatchRestricted =
                        OobeModule.isWatchRestrictedForSysUI3(watchFaceController.activity);
            }
            // A restricted watch or either tray flag sends the press to the picker event, and in
            // those cases the settings path is never reached.
            if (isWatchRestricted || watchFaceController.featureFlags.isTilesTrayEnabled()
                    || watchFaceController.featureFlags.isMinusOneTrayEnabled()) {
                watchFaceController.moduleBus
                        .emit(WatchFacePickerLaunchEvent.INSTANCE_LONG_PRESS);
            } else if (watchFaceController.viewUi != null && !watchFaceController.inRetailMode) {
                ComponentName componentName = watchFaceController.currentWatchFaceManager.getCurrentWatchFaceComponent();
                WatchFaceInfo watchFaceInfo = watchFaceController.watchFaceInfoResolver.getWatchFaceInfo(componentName);
                if (watchFaceInfo == null) {
                    String valueOf2 = String.valueOf(componentName);
                    // Capacity is the 54-character message prefix plus the value's length, so the
                    // builder does not grow; the 56 below works the same way.
                    Log.w("WatchFaceController", new StringBuilder(valueOf2.length() + 54)
                            .append("Skipping settings - watch face could not be resolved: ").append(
                                    valueOf2).toString());
                    return;
                }
                // A watch face without a wear configuration intent has no settings to open, so the
                // press is dropped with a warning.
                if (watchFaceInfo.wearConfigurationIntent == null) {
                    String valueOf3 = String.valueOf(watchFaceInfo);
                    Log.w("WatchFaceController", new StringBuilder(valueOf3.length() + 56)
                            .append("Skipping settings - current watch face has no settings: ").append(
                                    valueOf3).toString());
                    return;
                }
                WatchFaceController$ViewUi viewUi = watchFaceController.viewUi;
                // Callback handed to the transition, built from the controller and the resolved
                // watch face info.
                WatchFaceController$$Lambda$4 onTransitionDone = new WatchFaceController$$Lambda$4(watchFaceController, watchFaceInfo);
                int backgroundColor = ContactsCloudSyncPolicy$ContactsCloudSyncConfigurer.getCustomizableBackgroundFloatingDark(viewUi.view.getContext());
                // The transition starts from the center of the view.
                int[] center = {viewUi.view.getWidth() / 2, viewUi.view.getHeight() / 2};
                viewUi.launchTransition.start(center, 0, 0, backgroundColor, -1, onTransitionDone);
                // The counter is incremented as soon as the transition starts, not when it
                // finishes.
                watchFaceController.cwEventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_LONG_PRESS_SETTINGS);
            }
        }
    }
}
