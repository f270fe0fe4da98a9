/*
 * Builds a single-action tile from a text resource and an app icon, then sends it for the tile id
 * the framework asks to update. The icon comes from a fixed fitness app package first, and from
 * this app's own package if that one yields nothing. getApplicationBitmap turns any launcher icon
 * drawable into a Bitmap, or returns null when the package isn't installed.
 */
package com.google.android.clockwork.home.tiles.providers;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.RemoteViews;

import com.google.android.clockwork.tiles.TileData$Builder;
import com.google.android.clockwork.tiles.TileProviderService;
import com.google.android.wearable.app.R;

// Tile provider for the Tic Fitness update notification.
public class TicFitnessUpdateTileProviderService extends TileProviderService {
  @Override // com.google.android.clockwork.tiles.TileProviderService
  protected final void onTileUpdate(int i) {
    RemoteViews remoteViews =
        new RemoteViews(getPackageName(), R.layout.single_action_tile);
    remoteViews.setTextViewText(
        R.id.tile_action_text, getResources().getText(R.string.tic_fit_update_text));
    // A null result means the package lookup failed, which triggers the fallback to this app's own
    // icon.
    Bitmap bitmap = getApplicationBitmap("com.mobvoi.wear.fitness.aw");
    if (bitmap == null) {
      bitmap = getApplicationBitmap(getPackageName());
    }
    // If both lookups fail, the tile is still sent with only its text.
    if (bitmap != null) {
      remoteViews.setImageViewBitmap(R.id.tile_action_icon, bitmap);
    }
    sendData(i, new TileData$Builder().setRemoteViews(remoteViews).build());
  }

  /**
   * Reuses a BitmapDrawable's own bitmap when it has one; otherwise it draws the drawable onto a
   * new ARGB_8888 bitmap at the drawable's intrinsic size.
   */
  private final Bitmap getApplicationBitmap(String str) {
    Bitmap bitmap = null;
    try {
      Drawable applicationIcon = getPackageManager().getApplicationIcon(str);
      if (applicationIcon instanceof BitmapDrawable) {
        BitmapDrawable bitmapDrawable = (BitmapDrawable) applicationIcon;
        if (bitmapDrawable.getBitmap() != null) {
          return bitmapDrawable.getBitmap();
        }
      }
      bitmap =
          Bitmap.createBitmap(
              applicationIcon.getIntrinsicWidth(),
              applicationIcon.getIntrinsicHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      applicationIcon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      applicationIcon.draw(canvas);
      return bitmap;
    } catch (PackageManager.NameNotFoundException e) {
      // Only getApplicationIcon throws this, and it does so before bitmap is assigned, so this
      // path returns null.
      return bitmap;
    }
  }
}
