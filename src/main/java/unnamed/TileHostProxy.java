/*
 * Client side of the ITilesHost binder interface. Each call writes the interface token and then
 * its arguments into a parcel, and sends it with the same transaction code that TileHostStub reads
 * for that method.
 */
package unnamed;

import com.google.android.aidl.BaseProxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.google.android.aidl.Codecs;
import com.google.android.clockwork.tiles.TileData;

public final class TileHostProxy extends BaseProxy implements TileHost {
   public TileHostProxy(IBinder binder) {
      super(binder, "com.google.android.clockwork.tiles.ITilesHost");
   }

   @Override
   public final void updateTile(int id, RemoteViews views) throws RemoteException {
      throw null;
   }

   @Override
   public final void setTileData(int id, TileData data) throws RemoteException {
      // The token comes first so the receiving side can match the interface descriptor.
      Parcel parcel = this.obtainAndWriteInterfaceToken();
      parcel.writeInt(id);
      Codecs.writeParcelable(parcel, data);
      // Code 3 is the case TileHostStub maps to setTileData; no reply value is read, only a
      // possible remote exception.
      this.transactAndReadExceptionReturnVoid(3, parcel);
   }

   @Override
   public final void updateTileAt(int id, RemoteViews views, long time) throws RemoteException {
      throw null;
   }
}
