/*
 * Wraps a Binder for the IRpcResponseCallback interface, adding nothing beyond the base proxy.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;

public final class RpcResponseCallbackProxy extends BaseProxy implements IInterface {

    public RpcResponseCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.wearable.internal.IRpcResponseCallback");
    }

}
