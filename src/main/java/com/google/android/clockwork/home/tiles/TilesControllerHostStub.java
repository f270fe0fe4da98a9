/*
 * Binder endpoint through which tile providers push content to the home tiles controller. Each
 * update call looks up the controller through a weak reference. If the controller is still
 * reachable, the call forwards the tile id, views, outdated time and calling uid to
 * updateViewsFromProvider; otherwise the update is dropped without error.
 */
package com.google.android.clockwork.home.tiles;

import android.os.Binder;
import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.ITilesHost$Stub;
import com.google.android.clockwork.tiles.TileData;

import java.lang.ref.WeakReference;

/** The tiles host binder the home tiles controller hands to providers; updates go to the controller. */
public class TilesControllerHostStub extends ITilesHost$Stub {
    /**
     * The reference is weak, so this stub does not keep the controller reachable on its own.
     */
    private WeakReference tilesControllerRef;

    public TilesControllerHostStub(TilesController tilesController) {
        super();
        tilesControllerRef = new WeakReference(tilesController);
    }

    public void updateRemoteViews(int tileId, RemoteViews remoteViews) {
        TilesController tilesController = (TilesController) tilesControllerRef.get();
        if (tilesController != null) {
            // Binder.getCallingUid is read during the provider's incoming call, so it names the
            // provider's uid. An outdated time of -1 stands for none.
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
            // The bundle form holds the views under REMOTE_VIEWS and the outdated time under
            // OUTDATED_TIME_MS. When that key is absent, the time falls back to -1, as in
            // updateRemoteViews.
            tilesController.updateViewsFromProvider(
                    tileId, (RemoteViews) tileData.fields.getParcelable("REMOTE_VIEWS"),
                    tileData.fields.getLong("OUTDATED_TIME_MS", -1L), Binder.getCallingUid()
            );
        }
    }
}
