/*
 * Binder client proxy that hands the IBinder and the ITapAndPayService interface descriptor to
 * BaseProxy.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.IInterface;

public final class TapAndPayServiceProxy extends BaseProxy implements IInterface {
  public TapAndPayServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.tapandpay.internal.ITapAndPayService");
  }
}
