/*
 * Exposes configured tiles and forwards tile data updates to remote listeners. Tile lists come
 * from a DatabaseTileConfigurationStore, which checkStore initialises once on the first read. Each
 * update is converted into one WcsTileData and sent to every client in the listeners list, or
 * dropped with an error log if no client is registered.
 */
package com.google.android.clockwork.wcs.service.tiles;

import android.os.RemoteException;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.tiles.TileData;
import com.google.android.clockwork.wcs.api.tiles.TilesApiListener;
import com.google.android.clockwork.wcs.tiles.TilesBackendDataControllerImpl$TileManager;
import com.google.android.clockwork.wcs.tiles.config.DatabaseTileConfigurationStore;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData;
import com.google.android.libraries.wear.wcs.contract.tiles.WcsTileData$Builder;
import com.google.common.collect.ImmutableList;

import dagger.Lazy;

import java.util.List;

public final class TilesApiImpl implements TilesBackendDataControllerImpl$TileManager, Dumpable {
   public final Lazy store;
   private boolean storeInitialised = false;
   public final TilesListenersList listenersList;
   public final Lazy tilesDataManager;

   public TilesApiImpl(Lazy store, Lazy tilesDataManager, TilesListenersList listenersList) {
      this.store = store;
      this.tilesDataManager = tilesDataManager;
      this.listenersList = listenersList;
   }

   public final void checkStore() {
      if (!this.storeInitialised) {
         // The flag is set before initialize runs, so a later call skips initialisation even if
         // the first one threw.
         this.storeInitialised = true;
         ((DatabaseTileConfigurationStore)this.store.get()).initialize();
      }
   }

   @Override
   public final void dumpState(IndentingPrintWriter writer, boolean verbose) {
      writer.println("TilesApiImpl");
      writer.increaseIndent();
      writer.printPairLn("storeInitialised", this.storeInitialised);
      writer.printPairLn("# of registered listeners", this.listenersList.getListenersCount());
      ((DatabaseTileConfigurationStore)this.store.get()).dumpState(writer, verbose);
      writer.decreaseIndent();
   }

   @Override
   public final ImmutableList getTiles() {
      // Copies the store's live list into an immutable snapshot, so callers neither see later
      // changes nor modify it.
      return ImmutableList.copyOf(this.getVisibleTiles());
   }

   public final List getVisibleTiles() {
      this.checkStore();
      // Returns the store's own list, not a copy, once it is initialised.
      return ((DatabaseTileConfigurationStore)this.store.get()).visibleTiles;
   }

   @Override
   public final void setTileUpdated(int tileId, TileData tileData, long timestamp) {
      TilesListenersList tilesListeners = this.listenersList;
      synchronized (tilesListeners.listeners) {
         int count = tilesListeners.listeners.beginBroadcast();

         // With no clients the update is lost rather than queued.
         if (count == 0) {
            LogUtil.logE("TilesListenersList", new StringBuilder(54).append("Lost tile update due to lack of listeners: ").append(tileId).toString());
         } else {
            WcsTileData$Builder builder = new WcsTileData$Builder();
            // One WcsTileData is built per call and shared by all listeners rather than rebuilt
            // per client.
            builder.setFullUpdate(tileData.fields.getBoolean("FULL_UPDATE"));
            builder.setLoading(tileData.isLoading());
            builder.setOutdatedTimeMs(tileData.getOutdatedTimeMs());
            builder.setRemoteViews(tileData.getRemoteViews());
            WcsTileData wcsTileData = builder.build();

            while (count > 0) {
               --count;

               // Iterates from count minus one down to zero. A RemoteException from one client is
               // logged and the loop goes on.
               try {
                  ((TilesApiListener)tilesListeners.listeners.getBroadcastItem(count)).onTileUpdated(tileId, wcsTileData, timestamp);
               } catch (RemoteException e) {
                  LogUtil.logE("TilesListenersList", e, "Failed to call callback");
               }
            }
         }

         // Runs on the zero-listener path too, since beginBroadcast was already called.
         tilesListeners.listeners.finishBroadcast();
      }
   }
}
