// Stand-in for the wearable support library's IComplicationManager AIDL interface (not served by any registry).
package android.support.wearable.complications;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The system's side of complication updates: providers send their data here. */
public interface IComplicationManager extends IInterface {
  String DESCRIPTOR = "android.support.wearable.complications.IComplicationManager";

  void updateComplicationData(int complicationId, ComplicationData data) throws RemoteException;

  /** Receives calls from providers. */
  abstract class Stub extends Binder implements IComplicationManager {
    static final int TRANSACTION_UPDATE_COMPLICATION_DATA = IBinder.FIRST_CALL_TRANSACTION;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IComplicationManager asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IComplicationManager ? (IComplicationManager) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (code == TRANSACTION_UPDATE_COMPLICATION_DATA) {
        data.enforceInterface(DESCRIPTOR);
        int id = data.readInt();
        ComplicationData complicationData = data.readInt() != 0 ? ComplicationData.CREATOR.createFromParcel(data) : null;
        updateComplicationData(id, complicationData);
        reply.writeNoException();
        return true;
      }
      if (code == INTERFACE_TRANSACTION) {
        reply.writeString(DESCRIPTOR);
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    /** Sends calls to a remote manager. */
    public static class Proxy implements IComplicationManager {
      private final IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      @Override
      public void updateComplicationData(int complicationId, ComplicationData complicationData) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(complicationId);
          if (complicationData != null) {
            data.writeInt(1);
            complicationData.writeToParcel(data, 0);
          } else {
            data.writeInt(0);
          }
          remote.transact(TRANSACTION_UPDATE_COMPLICATION_DATA, data, reply, 0);
          reply.readException();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
