// Stand-in for the wearable support library's IProviderInfoService AIDL interface (not served by any registry).
package android.support.wearable.complications;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Provider info and preview data for a watch face, as watch faces ask the system for them. */
public interface IProviderInfoService extends IInterface {
  String DESCRIPTOR = "android.support.wearable.complications.IProviderInfoService";

  /** One entry per requested complication id, null where no provider is set. */
  ComplicationProviderInfo[] getProviderInfos(ComponentName watchFace, int[] ids) throws RemoteException;

  /** Starts a preview fetch whose result goes to the callback binder; false if not started. */
  boolean requestPreviewComplicationData(ComponentName provider, int type, IBinder callback)
      throws RemoteException;

  /** The service's side. */
  abstract class Stub extends Binder implements IProviderInfoService {
    static final int TRANSACTION_GET_PROVIDER_INFOS = IBinder.FIRST_CALL_TRANSACTION;
    static final int TRANSACTION_REQUEST_PREVIEW_DATA = IBinder.FIRST_CALL_TRANSACTION + 2;

    public Stub() {
      attachInterface(this, DESCRIPTOR);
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
        case TRANSACTION_GET_PROVIDER_INFOS: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName watchFace = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
          ComplicationProviderInfo[] infos = getProviderInfos(watchFace, data.createIntArray());
          reply.writeNoException();
          reply.writeTypedArray(infos, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
          return true;
        }
        case TRANSACTION_REQUEST_PREVIEW_DATA: {
          data.enforceInterface(DESCRIPTOR);
          ComponentName provider = data.readInt() != 0 ? ComponentName.CREATOR.createFromParcel(data) : null;
          int type = data.readInt();
          boolean started = requestPreviewComplicationData(provider, type, data.readStrongBinder());
          reply.writeNoException();
          reply.writeInt(started ? 1 : 0);
          return true;
        }
        default:
          return super.onTransact(code, data, reply, flags);
      }
    }
  }
}
