// Stand-in for androidx.wear.tiles' TileProvider$Stub$Proxy (tiles library, not served): the client
// side of a remote tile provider binder; callers write the parcels and send them with transactOneway.
package androidx.wear.tiles;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.aidl.BaseProxy;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class TileProvider$Stub$Proxy extends BaseProxy implements TileProvider {
    public TileProvider$Stub$Proxy(IBinder remote) {
        super(remote, "androidx.wear.tiles.TileProvider");
    }

    /**
     * Sends a request that the provider answers later through a callback (the tile, its resources
     * or its state) and completes with the reply's serialized payload. The stand-in knows no
     * transaction for these requests, so, as the data-layer stand-in does with calls on its
     * service binder, the call fails and its result fails with it.
     */
    public ListenableFuture requestWithReply(int tileId, int requestKind, byte[] payload) {
        return Futures.immediateFailedFuture(new RemoteException("No tile provider transaction for request kind " + requestKind));
    }
}
