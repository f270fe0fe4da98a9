package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class TelemetryServiceProxy extends AssistantAccountProvider implements IInterface {
    /**
     * Passes the binder and the IClientTelemetryService descriptor to the superclass.
     */
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
