package com.google.android.clockwork.tiles;

import android.os.Binder;
import android.os.Parcel;
import android.widget.RemoteViews;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;
import com.google.android.clockwork.home.tiles.TilesController;

import java.lang.ref.WeakReference;

public class ITilesHost$Stub extends BaseStub implements ITilesHost {
    /**
     * Held weakly so the binder does not keep the controller alive; once it is collected, updates
     * are dropped.
     */
    private WeakReference tilesControllerRef;

    public ITilesHost$Stub(TilesController tilesController) {
        this();
        tilesControllerRef = new WeakReference(tilesController);
    }

    public ITilesHost$Stub() {
        super("com.google.android.clockwork.tiles.ITilesHost");
    }

    protected final boolean dispatchTransaction(
            int transactionCode,
            Parcel dataParcel,
            Parcel replyParcel, int flags) {

        // Codes 1 and 2 carry RemoteViews directly and code 3 carries TileData. Unknown codes
        // return false.
        switch(transactionCode) {
            case 1:
                int tileId = dataParcel.readInt();
                RemoteViews remoteViews = (RemoteViews) Codecs.createParcelable(
                        dataParcel, RemoteViews.CREATOR
                );
                updateRemoteViews(tileId, remoteViews);
                // A reply is written even when the controller is gone, so the caller still sees
                // success.
                replyParcel.writeNoException();
                break;
            case 2:
                int tileId2 = dataParcel.readInt();
                RemoteViews remoteViews2 = (RemoteViews) Codecs.createParcelable(
                        dataParcel, RemoteViews.CREATOR
                );
                // Read after the views because the wire order is id, views, expiry.
                long expirationTimeMs = dataParcel.readLong();
                updateWithOutdatedTime(tileId2, remoteViews2, expirationTimeMs);
                replyParcel.writeNoException();
                break;
            case 3:
                int tileId3 = dataParcel.readInt();
                TileData tileData = (TileData) Codecs.createParcelable(
                        dataParcel, TileData.CREATOR
                );
                updateTileData(tileId3, tileData);
                replyParcel.writeNoException();
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Binder.getCallingUid gives the remote uid only inside a transaction; a direct local call
     * reports this process's uid.
     */
    public void updateRemoteViews(int tileId, RemoteViews remoteViews) {
        TilesController tilesController = (TilesController) tilesControllerRef.get();
        if (tilesController != null) {
            // -1 is the same value used when TileData has no OUTDATED_TIME_MS.
            tilesController.updateViewsFromProvider(
                    tileId, remoteViews, -1L, Binder.getCallingUid()
            );
        }
    }

    public void updateWithOutdatedTime(int tileId, RemoteViews remoteViews, long expirationTimeMs) {
        TilesController tilesController = (TilesController) tilesControllerRef.get();
        if (tilesController != null) {
            tilesController.updateViewsFromProvider(
                    tileId, remoteViews, expirationTimeMs, Binder.getCallingUid()
            );
        }
    }

    public void updateTileData(int tileId, TileData tileData) {
        TilesController tilesController = (TilesController) tilesControllerRef.get();
        if (tilesController != null) {
            tilesController.updateViewsFromProvider(
                    tileId, (RemoteViews) tileData.fields.getParcelable("REMOTE_VIEWS"),
                    tileData.fields.getLong("OUTDATED_TIME_MS", -1L), Binder.getCallingUid()
            );
        }
    }
}
