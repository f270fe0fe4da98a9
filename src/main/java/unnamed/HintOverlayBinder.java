/*
 * Gives in-process callers direct calls into the hint overlay service. Each method casts the
 * stored service back to HintOverlayService and forwards to it.
 */
package unnamed;

import android.app.Activity;
import android.app.Service;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;

/**
 * The hint overlay service's local binder (split from OobeServiceBinder): attaches, hides and
 * shows the hint overlays.
 */
public final class HintOverlayBinder extends Binder implements IBinder {
    /**
     * Typed as Service, but the constructor only accepts a HintOverlayService, so the casts below
     * succeed.
     */
    public final Service service;

    public HintOverlayBinder(HintOverlayService service) {
        this.service = service;
    }

    /**
     * The time argument is passed unchanged as showOverlay's third argument.
     */
    public final void attachHintOverlay(Activity activity, HintOverlay hintOverlay, long time) {
        ((HintOverlayService) this.service).showOverlay(activity, hintOverlay, time);
    }

    public final void showHintOverlay() {
        HintOverlayService service = (HintOverlayService) this.service;
        // Sets paused to true and hides the overlays of the service's current activity.
        // hideHintOverlay reverses both steps.
        service.paused = true;
        service.hideOverlays(service.currentActivity);
    }

    public final void hideHintOverlay() {
        HintOverlayService service = (HintOverlayService) this.service;
        service.paused = false;
        service.showOverlays(service.currentActivity);
    }
}
