// Stand-in for androidx.wear.tiles.TileProvider (tiles library, not served): the binder interface a
// tile provider service exposes; callers reach it only through its proxy.
package androidx.wear.tiles;

import android.os.IInterface;

public interface TileProvider extends IInterface {
}
