/*
 * Forwards a bound client's calls to the engine of the OobeService it was built with, reading that
 * engine from the service on every call. Mode notices enter as event 17, plain event codes go
 * through postEvent, stream-item events through postEventWithId, and observer registration is
 * posted to the engine's handler.
 */
package unnamed;

import android.app.Service;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import com.google.android.clockwork.home.oobe.OobeService;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;

/**
 * The OOBE service's local binder (split from OobeServiceBinder): hands events and modes to the
 * service's engine.
 */
public final class OobeEngineBinder extends Binder implements IBinder {
    public final Service service;

    public OobeEngineBinder(OobeService service) {
        this.service = service;
    }

    public final void notifyMode(DisplayMode mode) {
        OobeEngine engine = ((OobeService) this.service).engine;
        // The mode rides in the third argument of event 17; the other slots stay null.
        engine.enqueueEvent(17, null, mode, null);
    }

    public final void setAmbientController(OobeModeObserver ambientMode$AmbientController) {
        OobeEngine engine = ((OobeService) this.service).engine;
        Handler handler = engine.handler;
        // Kind 1 adds the observer and hands it the current mode on the handler's thread, not the
        // caller's.
        handler.post(new OobeObserverTask(engine, ambientMode$AmbientController, 1));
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
