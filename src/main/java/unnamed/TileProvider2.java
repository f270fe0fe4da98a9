package unnamed;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Methods of the ITileProvider binder interface, called remotely.
 */
public interface TileProvider2 extends IInterface {
   int getTileCount();

   void hideTile(int id);

   void showTile(int id);

   void attachHost(int id, IBinder binder);

   void removeTile(int id);

   void bindHost(int id, IBinder binder);
}
