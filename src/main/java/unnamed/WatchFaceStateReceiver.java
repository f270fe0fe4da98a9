/*
 * Answers REQUEST_STATE broadcasts. It reads the watch_face_visible flag, updates the visibility
 * holder's ambientActive flag and timers, and sends the controller's system state to the engine.
 * Below API 30 it also resends the service binder.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class WatchFaceStateReceiver extends RegistrableReceiver {
    private final IntentFilter filter;
    private final TileWrapper holder;

    public WatchFaceStateReceiver(TileWrapper tileManagerContentHolder) {
        this.holder = tileManagerContentHolder;
        this.filter = new IntentFilter("com.google.android.wearable.watchfaces.action.REQUEST_STATE");
    }

    @Override
    protected final IntentFilter getIntentFilter() {
        return this.filter;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LogUtil.verboseFormat("WatchFaceBinderReceiver", "onReceive: %s", intent);
        // A missing extra counts as visible.
        boolean booleanValue = intent.getBooleanExtra("watch_face_visible", true);
        AmbientController ambientController = (AmbientController) this.holder.wrapped;
        AmbientTimerController ambientTimerController = (AmbientTimerController) ambientController.visibilityProvider.get();
        // With an unchanged value, false returns without sending anything, while true falls
        // through and resends the state.
        if (ambientTimerController.ambientActive == booleanValue) {
            if (!booleanValue) {
                return;
            }
        } else {
            ambientTimerController.ambientActive = booleanValue;
            // On a change, interactiveActive chooses the timer. For example, with
            // interactiveActive false, becoming visible starts the interactive timer and sends the
            // state, while becoming invisible stops it and returns. A change to invisible never
            // sends the state.
            if (!ambientTimerController.interactiveActive) {
                if (!booleanValue) {
                    ambientTimerController.stopInteractiveTimer();
                    return;
                }
                ambientTimerController.startInteractiveTimer();
            } else {
                if (!booleanValue) {
                    ambientTimerController.stopAmbientTimer();
                    return;
                }
                ambientTimerController.startAmbientTimer();
            }
        }
        if (!AmbientController.IS_SDK_30_OR_LATER) {
            ambientController.sendWatchFaceServiceBinder();
        }
        ambientController.engine.sendState(ambientController.getSystemState());
    }
}
