package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface a tile provider exposes: tile count, showing, hiding or removing a tile by id,
 * and attaching or binding a host binder.
 */
public interface TileProvider2 extends IInterface {
   int getTileCount() throws RemoteException;

   void hideTile(int id) throws RemoteException;

   void showTile(int id) throws RemoteException;

   void attachHost(int id, IBinder binder) throws RemoteException;

   void removeTile(int id) throws RemoteException;

   void bindHost(int id, IBinder binder) throws RemoteException;
}
