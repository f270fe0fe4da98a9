/*
 * Receiving side of ITilesHost that unpacks incoming Binder transactions and forwards each one to
 * an abstract update method that a host subclass implements. dispatchTransaction reads the
 * arguments from the data parcel in the order the caller wrote them, calls the matching method,
 * then writes a no-exception marker to the reply.
 */
package com.google.android.clockwork.tiles;

import android.os.Parcel;
import android.widget.RemoteViews;

import com.google.android.aidl.BaseStub;
import com.google.android.aidl.Codecs;

public abstract class ITilesHost$Stub extends BaseStub implements ITilesHost {
    public ITilesHost$Stub() {
        super("com.google.android.clockwork.tiles.ITilesHost");
    }

    protected final boolean dispatchTransaction(
            int transactionCode,
            Parcel dataParcel,
            Parcel replyParcel, int flags) {

        // Codes 1 and 2 carry RemoteViews and code 3 carries TileData; any other code returns
        // false, marking the transaction as not handled.
        switch(transactionCode) {
            case 1:
                int tileId = dataParcel.readInt();
                RemoteViews remoteViews = (RemoteViews) Codecs.createParcelable(
                        dataParcel, RemoteViews.CREATOR
                );
                updateRemoteViews(tileId, remoteViews);
                replyParcel.writeNoException();
                break;
            case 2:
                int tileId2 = dataParcel.readInt();
                RemoteViews remoteViews2 = (RemoteViews) Codecs.createParcelable(
                        dataParcel, RemoteViews.CREATOR
                );
                // The expiration time follows the views in the parcel, so it must be read after
                // them.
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
        // Reached only after one of the three known codes was handled.
        return true;
    }

    public abstract void updateRemoteViews(int tileId, RemoteViews remoteViews);

    public abstract void updateWithOutdatedTime(int tileId, RemoteViews remoteViews, long expirationTimeMs);

    public abstract void updateTileData(int tileId, TileData tileData);
}
