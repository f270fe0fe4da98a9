// Stand-in for the wearable support library's IComplicationProvider AIDL interface (not served by any registry).
package android.support.wearable.complications;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** A complication provider as the system calls it. */
public interface IComplicationProvider extends IInterface {
  String DESCRIPTOR = "android.support.wearable.complications.IComplicationProvider";

  void onUpdate(int complicationId, int type, IBinder manager) throws RemoteException;

  void onComplicationDeactivated(int complicationId) throws RemoteException;

  void onComplicationActivated(int complicationId, int type, IBinder manager) throws RemoteException;

  int getApiVersion() throws RemoteException;

  ComplicationData getComplicationPreviewData(int type) throws RemoteException;

  /** The provider's side. */
  abstract class Stub extends Binder implements IComplicationProvider {
    static final int TRANSACTION_ON_UPDATE = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_ON_DEACTIVATED = IBinder.FIRST_CALL_TRANSACTION + 1;
    static final int TRANSACTION_ON_ACTIVATED = IBinder.FIRST_CALL_TRANSACTION + 2;
    static final int TRANSACTION_GET_API_VERSION = IBinder.FIRST_CALL_TRANSACTION + 3;
    static final int TRANSACTION_GET_PREVIEW_DATA = IBinder.FIRST_CALL_TRANSACTION + 4;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
    }

    public static IComplicationProvider asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      return local instanceof IComplicationProvider ? (IComplicationProvider) local : new Proxy(binder);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION:
          reply.writeString(DESCRIPTOR);
          return true;
        case TRANSACTION_ON_UPDATE:
          data.enforceInterface(DESCRIPTOR);
          onUpdate(data.readInt(), data.readInt(), data.readStrongBinder());
          return true;
        case TRANSACTION_ON_DEACTIVATED:
          data.enforceInterface(DESCRIPTOR);
          onComplicationDeactivated(data.readInt());
          return true;
        case TRANSACTION_ON_ACTIVATED:
          data.enforceInterface(DESCRIPTOR);
          onComplicationActivated(data.readInt(), data.readInt(), data.readStrongBinder());
          return true;
        case TRANSACTION_GET_API_VERSION:
          data.enforceInterface(DESCRIPTOR);
          int version = getApiVersion();
          reply.writeNoException();
          reply.writeInt(version);
          return true;
        case TRANSACTION_GET_PREVIEW_DATA:
          data.enforceInterface(DESCRIPTOR);
          ComplicationData preview = getComplicationPreviewData(data.readInt());
          reply.writeNoException();
          if (preview != null) {
            reply.writeInt(1);
            preview.writeToParcel(reply, 0);
          } else {
            reply.writeInt(0);
          }
          return true;
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }

    /** The system's side: calls a remote provider. Update calls are one-way. */
    public static class Proxy implements IComplicationProvider {
      private final IBinder remote;

      public Proxy(IBinder remote) {
        this.remote = remote;
      }

      @Override
      public IBinder asBinder() {
        return remote;
      }

      private void oneWay(int code, int a, int b, IBinder binder, boolean withBinder) throws RemoteException {
        Parcel data = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(a);
          if (withBinder) {
            data.writeInt(b);
            data.writeStrongBinder(binder);
          }
          remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
          data.recycle();
        }
      }

      @Override
      public void onUpdate(int complicationId, int type, IBinder manager) throws RemoteException {
        oneWay(TRANSACTION_ON_UPDATE, complicationId, type, manager, true);
      }

      @Override
      public void onComplicationDeactivated(int complicationId) throws RemoteException {
        oneWay(TRANSACTION_ON_DEACTIVATED, complicationId, 0, null, false);
      }

      @Override
      public void onComplicationActivated(int complicationId, int type, IBinder manager) throws RemoteException {
        oneWay(TRANSACTION_ON_ACTIVATED, complicationId, type, manager, true);
      }

      @Override
      public int getApiVersion() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_GET_API_VERSION, data, reply, 0);
          reply.readException();
          return reply.readInt();
        } finally {
          reply.recycle();
          data.recycle();
        }
      }

      @Override
      public ComplicationData getComplicationPreviewData(int type) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
          data.writeInterfaceToken(DESCRIPTOR);
          data.writeInt(type);
          remote.transact(TRANSACTION_GET_PREVIEW_DATA, data, reply, 0);
          reply.readException();
          return reply.readInt() != 0 ? ComplicationData.CREATOR.createFromParcel(reply) : null;
        } finally {
          reply.recycle();
          data.recycle();
        }
      }
    }
  }
}
