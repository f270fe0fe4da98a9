/*
 * Server side of the ITilesHost binder interface, left abstract so a subclass supplies the three
 * handlers. dispatchTransaction maps codes 1, 2 and 3 to updateTile, updateTileAt and setTileData.
 * It reads each call's arguments in the order the proxy writes them.
 */
package unnamed;

import com.google.android.aidl.BaseStub;

import android.os.Parcel;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.google.android.aidl.Codecs;
import com.google.android.clockwork.tiles.TileData;

public abstract class TileHostStub extends BaseStub implements TileHost {
   public TileHostStub() {
      super("com.google.android.clockwork.tiles.ITilesHost");
   }

   @Override
   protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // An unknown code returns false and writes nothing to the reply, leaving the transaction
      // unhandled here.
      switch(code) {
      case 1: {
         int id = data.readInt();
         RemoteViews views = (RemoteViews)Codecs.createParcelable(data, RemoteViews.CREATOR);
         this.enforceNoDataAvail(data);
         this.updateTile(id, views);
         break;
      }
      case 2: {
         int id = data.readInt();
         RemoteViews views = (RemoteViews)Codecs.createParcelable(data, RemoteViews.CREATOR);
         // The time is read after the views, so a sender must write id, views, then time.
         long time = data.readLong();
         this.enforceNoDataAvail(data);
         this.updateTileAt(id, views, time);
         break;
      }
      case 3: {
         int id = data.readInt();
         TileData tileData = (TileData)Codecs.createParcelable(data, TileData.CREATOR);
         this.enforceNoDataAvail(data);
         this.setTileData(id, tileData);
         break;
      }
      default:
         return false;
      }

      // An empty success reply is written only after the handler returns normally.
      reply.writeNoException();
      return true;
   }
}
