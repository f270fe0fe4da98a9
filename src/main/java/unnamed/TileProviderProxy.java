/*
 * Client side of the ITileProvider binder interface. Each call writes the interface token, then
 * any id and binder arguments, and sends a fixed transaction code: bindHost 1, attachHost 2,
 * showTile 3, hideTile 4, removeTile 5, getTileCount 6. Only getTileCount reads a value from the
 * reply; the others check only for a remote exception.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class TileProviderProxy extends BaseProxy implements TileProvider2 {
   public TileProviderProxy(IBinder binder) {
      super(binder, "com.google.android.clockwork.tiles.ITileProvider");
   }

   @Override
   public final int getTileCount() throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      // The returned reply parcel replaces the request; its first int is the count.
      parcel = this.transactAndReadException(6, parcel);
      int result = parcel.readInt();
      // The reply is recycled only after the count has been read from it.
      parcel.recycle();
      return result;
   }

   @Override
   public final void hideTile(int id) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      this.transactAndReadExceptionReturnVoid(4, parcel);
   }

   @Override
   public final void showTile(int id) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      this.transactAndReadExceptionReturnVoid(3, parcel);
   }

   @Override
   public final void attachHost(int id, IBinder binder) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      // The binder is written as a live object reference rather than as flattened data.
      parcel.writeStrongBinder(binder);
      this.transactAndReadExceptionReturnVoid(2, parcel);
   }

   @Override
   public final void removeTile(int id) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      this.transactAndReadExceptionReturnVoid(5, parcel);
   }

   @Override
   public final void bindHost(int id, IBinder binder) throws RemoteException {
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      parcel.writeStrongBinder(binder);
      this.transactAndReadExceptionReturnVoid(1, parcel);
   }
}
