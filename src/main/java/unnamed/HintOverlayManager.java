package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;

/**
 * The OOBE module's hint controller: binds the activity to the hint overlay service and shows
 * hints through that binding. A hint asked for before the binding is up waits in the connection
 * as its pending request (only the latest one) and is attached when the service connects.
 */
public final class HintOverlayManager {
    public final Activity activity;
    public final OverlayServiceConnection connection = new OverlayServiceConnection();
    /** The module the hints are shown for; set by the module when it takes this controller. */
    public OobeModule presenter;
    private boolean bound;

    public HintOverlayManager(Activity activity) {
        this.activity = activity;
        this.bound = activity.bindService(new Intent(activity, HintOverlayService.class), connection,
                Context.BIND_AUTO_CREATE);
    }

    public final void showWithDelay(HintOverlay overlay, long delayMs) {
        HintOverlayBinder service = connection.service;
        if (service != null) {
            service.attachHintOverlay(activity, overlay, delayMs);
            // A queued hint is dropped, so a later reconnect does not show it again.
            connection.pendingRequest = null;
        } else {
            connection.pendingRequest = new OverlayRequest(activity, this, overlay, delayMs);
        }
    }

    /**
     * Hides the overlay with the given id: a queued hint with that id is dropped, and a bound
     * service hides its overlay.
     */
    public final void hide(int overlayId) {
        OverlayRequest pending = connection.pendingRequest;
        if (pending != null && pending.overlay.id == overlayId) {
            connection.pendingRequest = null;
        }
        HintOverlayBinder service = connection.service;
        if (service != null) {
            service.hideHintOverlay();
        }
    }

    /** Drops any queued hint and unbinds from the overlay service. */
    public final void release() {
        connection.pendingRequest = null;
        if (bound) {
            activity.unbindService(connection);
            bound = false;
        }
        connection.service = null;
    }
}
