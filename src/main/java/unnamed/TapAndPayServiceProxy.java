package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class TapAndPayServiceProxy extends AssistantAccountProvider implements IInterface {
  /**
   * The descriptor string must exactly match the interface name the remote binder expects.
   */
  public TapAndPayServiceProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.tapandpay.internal.ITapAndPayService");
  }
}
