// Stand-in for androidx.wear.tiles' TileProvider$Stub$Proxy (tiles library, not served): the client
// side of a remote tile provider binder; callers write the parcels and send them with transactOneway.
package androidx.wear.tiles;

import android.os.IBinder;

import com.google.android.aidl.BaseProxy;

public class TileProvider$Stub$Proxy extends BaseProxy implements TileProvider {
    public TileProvider$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.tiles.TileProvider");
    }
}
