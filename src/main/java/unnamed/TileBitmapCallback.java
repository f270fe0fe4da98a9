package unnamed;

import com.google.android.clockwork.home.contacts.photo.PhotoFetcher$BitmapCallback;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

/** Hands a loaded bitmap on to a tile service's update request, on the main thread. */
public final class TileBitmapCallback {
  final BaseTileService service;
  final PhotoFetcher$BitmapCallback tileUpdateRequester;

  public TileBitmapCallback(BaseTileService baseTileService, PhotoFetcher$BitmapCallback tileUpdateRequester) {
    this.service = baseTileService;
    this.tileUpdateRequester = tileUpdateRequester;
  }

  /** A null bitmap is passed on as null. */
  public void onBitmapLoaded(Object o) {
    Bitmap bitmap = (Bitmap) o;
    Bitmap tileBitmap = bitmap != null ? bitmap : null;
    BaseTileService shadowService = service;
    TileWrapper tileWrapper = shadowService.tileWrapper;
    Runnable runnable = new DispatchRunnable(shadowService, tileUpdateRequester, tileBitmap, 18);
    // Runs directly on the main thread, otherwise posts to it.
    if (Looper.getMainLooper() == Looper.myLooper()) {
      runnable.run();
      return;
    }
    ((Handler) tileWrapper.handler).post(runnable);
  }
}
