/*
 * A binder proxy over an IBinder, passing the IClientTelemetryService interface descriptor to
 * BaseProxy.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;

public final class TelemetryServiceProxy extends BaseProxy implements IInterface {
    public TelemetryServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
    }
}
