// Stand-in for the wearable support library's IBridgingManagerService AIDL interface (not served by any registry).
package android.support.wearable.notifications;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Lets an app set its notification bridging config on the watch. */
public interface IBridgingManagerService extends IInterface {
  String DESCRIPTOR = "android.support.wearable.notifications.IBridgingManagerService";

  void setBridgingConfig(Bundle bundle) throws RemoteException;

  /** Receives calls from apps. */
  abstract class Stub extends Binder implements IBridgingManagerService {
    static final int TRANSACTION_SET_BRIDGING_CONFIG = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_SET_BRIDGING_CONFIG) {
        data.enforceInterface(DESCRIPTOR);
        Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
        setBridgingConfig(bundle);
        reply.writeNoException();
        return true;
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }
  }
}
