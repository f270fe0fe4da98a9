/*
 * Handles tile update broadcasts from providers. It reads the sender's pending intent and provider
 * component and checks that the pending intent's creator UID belongs to the component's package.
 * It then asks the TilesController, under its lock, to act on all tiles for that component or on
 * each listed tile id.
 */
package com.google.android.clockwork.home.tiles;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.clockwork.home.dataproviders.PackageChecker;

/**
 * Listens for tile update requests from tile providers and passes them along to the
 * TilesController once the sender's UID is verified.
 */
public class TileUpdateRequestReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    PendingIntent pendingIntent =
        intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT");
    ComponentName componentName =
        intent.getParcelableExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT");

    // The pending intent's creator UID identifies the real sender. A missing extra or a package
    // whose UID does not match fails the check, which only logs a warning.
    if (pendingIntent != null
        && componentName != null
        && new PackageChecker(context.getPackageManager(), (byte) 0)
            .packageHasUid(componentName.getPackageName(), pendingIntent.getCreatorUid())) {
      TilesController controller = (TilesController) TilesController.INSTANCE.get(context);
      // Actions other than the two handled below do nothing.
      switch (intent.getAction()) {
        case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL":
          synchronized (controller.lock) {
            controller.forAllTiles(new TilesController$$Lambda$0(controller, componentName));
          }
          break;
        case "android.support.wearable.tiles.ACTION_REQUEST_UPDATE":
          int[] tileIds = intent.getIntArrayExtra("android.support.wearable.tiles.EXTRA_TILE_IDS");
          // A request to update specific tiles is dropped when it carries no id array.
          if (tileIds == null) {
            break;
          }
          // The lock is taken separately for each id, so other locked work can run between ids. An
          // empty array does nothing.
          for (int id : tileIds) {
            synchronized (controller.lock) {
              controller.forAllTiles(new TilesController$$Lambda$1(controller, componentName, id));
            }
          }
          break;
      }
    } else {
      Log.w(TAG, "Could not verify UID of sender.");
    }
  }

  private static final String TAG = "TileUpdateReqReceiver";
}
