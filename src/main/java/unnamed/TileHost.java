/*
 * Binder interface for pushing tile content to a host, keyed by tile id: RemoteViews, RemoteViews
 * with a time, or TileData.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.TileData;

public interface TileHost extends IInterface {
   void updateTile(int id, RemoteViews views) throws RemoteException;

   void setTileData(int id, TileData data) throws RemoteException;

   void updateTileAt(int id, RemoteViews views, long time) throws RemoteException;
}
