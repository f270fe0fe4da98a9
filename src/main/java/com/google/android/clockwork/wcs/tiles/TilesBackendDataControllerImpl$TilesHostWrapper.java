/*
 * Binder stub that tile providers call to push new tile content into the controller. Each of its
 * three entry points wraps what it receives as TileData. It then forwards that with the caller's
 * UID, which the controller checks against the tile's provider package. The controller is held
 * weakly, so after it is collected these calls do nothing.
 */
package com.google.android.clockwork.wcs.tiles;

import android.os.Binder;
import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.ITilesHost$Stub;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.tiles.TileData$Builder;

import java.lang.ref.WeakReference;

final class TilesBackendDataControllerImpl$TilesHostWrapper extends ITilesHost$Stub {
    /**
     * Weak, so a stub kept alive by the remote binder side does not by itself keep the controller
     * reachable.
     */
    private final WeakReference tilesControllerRef;

    public TilesBackendDataControllerImpl$TilesHostWrapper(TilesBackendDataControllerImpl tilesBackendDataControllerImpl) {
        this.tilesControllerRef = new WeakReference(tilesBackendDataControllerImpl);
    }

    @Override
    public final void updateTileData(int tileId, TileData tileData) {
        TilesBackendDataControllerImpl tilesBackendDataControllerImpl = (TilesBackendDataControllerImpl) this.tilesControllerRef.get();
        if (tilesBackendDataControllerImpl != null) {
            // getCallingUid identifies the process sending this binder transaction, so it must be
            // read here on the incoming call.
            tilesBackendDataControllerImpl.updateViewsFromProvider(tileId, tileData, Binder.getCallingUid());
        }
    }

    @Override
    public final void updateRemoteViews(int tileId, RemoteViews remoteViews) {
        TilesBackendDataControllerImpl tilesBackendDataControllerImpl = (TilesBackendDataControllerImpl) this.tilesControllerRef.get();
        if (tilesBackendDataControllerImpl != null) {
            TileData$Builder builder = new TileData$Builder();
            builder.setRemoteViews(remoteViews);
            // An outdated time of -1 never exceeds a clock reading of zero or more, so the
            // controller schedules no refresh for these views.
            builder.setOutdatedTimeMs(-1L);
            tilesBackendDataControllerImpl.updateViewsFromProvider(tileId, builder.build(), Binder.getCallingUid());
        }
    }

    @Override
    public final void updateWithOutdatedTime(int tileId, RemoteViews remoteViews, long outdatedTimeMs) {
        TilesBackendDataControllerImpl tilesBackendDataControllerImpl = (TilesBackendDataControllerImpl) this.tilesControllerRef.get();
        if (tilesBackendDataControllerImpl != null) {
            TileData$Builder builder = new TileData$Builder();
            builder.setRemoteViews(remoteViews);
            // A future outdatedTimeMs makes the controller schedule a refresh once that time is
            // reached, subject to the configured minimum delay.
            builder.setOutdatedTimeMs(outdatedTimeMs);
            tilesBackendDataControllerImpl.updateViewsFromProvider(tileId, builder.build(), Binder.getCallingUid());
        }
    }
}
