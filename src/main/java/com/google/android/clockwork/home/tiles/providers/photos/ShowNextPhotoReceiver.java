/*
 * Handles the show-next-photo broadcast: it increments the tile's stored photo index and asks the
 * photos tile service to update, so the next update shows the following URL.
 */
package com.google.android.clockwork.home.tiles.providers.photos;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.libraries.clock.Clock;
import unnamed.ClockSupplier;
import unnamed.Logger;
import unnamed.PhotosStore;
import unnamed.TileUpdateRequester;

public class ShowNextPhotoReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Logger.log("ShowNextPhotoRev", "onBroadcastReceive");
        // A broadcast without a tile id acts on tile 1.
        int intExtra = intent.getIntExtra("tile_id", 1);
        PhotosStore store = new PhotosStore(context, (Clock) ClockSupplier.INSTANCE.get(context));
        int b = store.getCurrentIndex(intExtra);
        SharedPreferences.Editor edit = store.preferences.edit();
        // The index is never reset here; the tile service wraps it with a modulo when choosing a
        // URL.
        edit.putInt(PhotosStore.key("current_index", intExtra), b + 1).apply();
        new TileUpdateRequester(context, new ComponentName(context, "com.google.android.clockwork.home.tiles.providers.photos.PhotosTileProviderService")).requestUpdate();
    }
}
