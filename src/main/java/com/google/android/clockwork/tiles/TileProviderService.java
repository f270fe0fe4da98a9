package com.google.android.clockwork.tiles;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.aidl.BaseStub;

/**
 * Base of the services that provide tiles. The host binds with ACTION_TILE_UPDATE_REQUEST and calls
 * {@link ITileProvider}; the calls reach the subclass on the main thread, and the subclass answers
 * with {@link #sendData}, which goes to the host that last asked for that tile.
 */
public abstract class TileProviderService extends Service {
    public static final String ACTION_TILE_UPDATE_REQUEST =
            "com.google.android.clockwork.ACTION_TILE_UPDATE_REQUEST";

    private static final String TAG = "TileProviderService";

    /** The host that last asked for each tile id; touched on the main thread only. */
    private final SparseArray<ITilesHost> hosts = new SparseArray<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ProviderStub binder = new ProviderStub(this);

    @Override
    public IBinder onBind(Intent intent) {
        return ACTION_TILE_UPDATE_REQUEST.equals(intent.getAction()) ? binder : null;
    }

    /** Called when the host needs fresh data for the tile. Answer with {@link #sendData}. */
    protected abstract void onTileUpdate(int tileId);

    /** Called when the tile becomes visible. */
    protected void onTileFocus(int tileId) {}

    /** Called when the tile is no longer visible. */
    protected void onTileBlur(int tileId) {}

    /** Sends the tile's data to its host; dropped when no host has asked for this tile. */
    public final void sendData(int tileId, TileData data) {
        ITilesHost host = hosts.get(tileId);
        if (host == null) {
            Log.w(TAG, "No host for tile " + tileId + ", data dropped");
            return;
        }
        try {
            host.updateTileData(tileId, data);
        } catch (RemoteException e) {
            Log.w(TAG, "Failed to send data for tile " + tileId, e);
        }
    }

    final void rememberHost(int tileId, IBinder hostBinder) {
        if (hostBinder == null) {
            return;
        }
        IInterface local = hostBinder.queryLocalInterface("com.google.android.clockwork.tiles.ITilesHost");
        hosts.put(
                tileId,
                local instanceof ITilesHost ? (ITilesHost) local : new ITilesHost$Stub$Proxy(hostBinder));
    }

    /** Receives the host's calls on a binder thread and hands them to the main thread. */
    private static final class ProviderStub extends BaseStub implements ITileProvider {
        private final TileProviderService service;

        ProviderStub(TileProviderService service) {
            super("com.google.android.clockwork.tiles.ITileProvider");
            this.service = service;
        }

        @Override
        protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
            switch (code) {
                case 1:
                    onTileUpdate(data.readInt(), data.readStrongBinder());
                    return true;
                case 2:
                    onTileFocus(data.readInt(), data.readStrongBinder());
                    return true;
                case 3:
                    onTileBlur(data.readInt());
                    return true;
                case 4:
                    reply.writeNoException();
                    reply.writeInt(getApiVersion());
                    return true;
                case 5:
                    onTileAdd(data.readInt());
                    return true;
                case 6:
                    onTileRemove(data.readInt());
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public final void onTileUpdate(int tileId, IBinder host) {
            service.mainHandler.post(() -> {
                service.rememberHost(tileId, host);
                service.onTileUpdate(tileId);
            });
        }

        @Override
        public final void onTileFocus(int tileId, IBinder host) {
            service.mainHandler.post(() -> {
                service.rememberHost(tileId, host);
                service.onTileFocus(tileId);
            });
        }

        @Override
        public final void onTileBlur(int tileId) {
            service.mainHandler.post(() -> service.onTileBlur(tileId));
        }

        /** This service has no add or remove callbacks, so it reports version 0 and is sent none. */
        @Override
        public final int getApiVersion() {
            return 0;
        }

        @Override
        public final void onTileAdd(int tileId) {}

        @Override
        public final void onTileRemove(int tileId) {}
    }
}
