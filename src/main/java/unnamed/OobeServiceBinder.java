package unnamed;

import android.app.Activity;
import android.app.Service;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;
import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlay;
import com.google.android.clockwork.sysui.common.hintoverlay.HintOverlayService;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

public final class OobeServiceBinder extends Binder implements IBinder {
    public final Service service;

    public OobeServiceBinder(OnBodyDetectionConnectionlessService service) {
        this.service = service;
    }

    public OobeServiceBinder(OobeService service) {
        this.service = service;
    }

    public OobeServiceBinder(HintOverlayService service) {
        this.service = service;
    }

    public final void notifyMode(DisplayMode mode) {
        OobeEngine engine = ((OobeService) this.service).engine;
        engine.enqueueEvent(17, null, mode, null);
    }

    public final void attachHintOverlay(Activity activity, HintOverlay hintOverlay, long time) {
        ((HintOverlayService) this.service).showOverlay(activity, hintOverlay, time);
    }

    public final void showHintOverlay() {
        HintOverlayService service = (HintOverlayService) this.service;
        service.paused = true;
        service.hideOverlays(service.currentActivity);
    }

    public final void hideHintOverlay() {
        HintOverlayService service = (HintOverlayService) this.service;
        service.paused = false;
        service.showOverlays(service.currentActivity);
    }

    public final void setAmbientController(MultiTargetHolder ambientMode$AmbientController) {
        OobeEngine engine = ((OobeService) this.service).engine;
        Handler handler = engine.handler;
        handler.post(new SwitchRunnable(engine, ambientMode$AmbientController, 1));
    }

    public final void setMode(int eventType) {
        OobeEngine engine = ((OobeService) this.service).engine;
        engine.postEvent(eventType);
    }

    public final void notifyStreamItem(int eventType, StreamItemId streamItemId) {
        OobeEngine engine = ((OobeService) this.service).engine;
        engine.postEventWithId(eventType, streamItemId);
    }
}
