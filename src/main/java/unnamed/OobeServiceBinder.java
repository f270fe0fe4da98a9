package unnamed;

import android.app.Service;
import android.os.Binder;
import android.os.IBinder;

import com.google.android.clockwork.home.offbody.OnBodyDetectionConnectionlessService;

/**
 * The on-body detection service's local binder (the OOBE and hint overlay services' binders are
 * OobeEngineBinder and HintOverlayBinder).
 */
public final class OobeServiceBinder extends Binder implements IBinder {
    public final Service service;

    public OobeServiceBinder(OnBodyDetectionConnectionlessService service) {
        this.service = service;
    }
}
