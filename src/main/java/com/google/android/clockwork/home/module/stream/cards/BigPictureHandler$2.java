/*
 * Loads one stream item's big picture on the handler's executor, then on the main thread puts it
 * into the picture view and picks the next visual step from the card's situation and the handler's
 * state.
 */
package com.google.android.clockwork.home.module.stream.cards;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;

/** Loads the big picture of a stream item in the background and shows it when done. */
final class BigPictureHandler$2 extends CwAsyncTask {
  private final BigPictureHandler handler;
  private final StreamItem streamItem;

  BigPictureHandler$2(BigPictureHandler handler, String name, StreamItem streamItem) {
    super(name);
    this.handler = handler;
    this.streamItem = streamItem;
  }

  @Override
  protected final void onPostExecute(Object result) {
    Bitmap bitmap = (Bitmap) result;
    // A failed load leaves the view, the text and the animations unchanged. The warning is logged
    // in doInBackground.
    if (bitmap != null) {
      BitmapDrawable drawable = new BitmapDrawable(handler.context.getResources(), bitmap);
      handler.bigPictureView.setImageDrawable(drawable);
      // Once the drawable is set the state can't be LOADING. HIDING starts the delayed transition
      // at once, FADE_OUT first fades the picture in, and SHOWING leaves the running transition
      // alone.
      if (handler.cardClient.canShowBigPicture()) {
        switch (handler.getCurrentState()) {
          case BigPictureHandler.HIDING:
            handler.startPictureTransitionDelayed();
            break;
          case BigPictureHandler.FADE_OUT:
            handler.fadeInBigPicture();
            break;
          default:
            break;
        }
      } else if (!handler.cardClient.isScreenAmbient()) {
        handler.cardClient.setContentVisibility(4);
        handler.bigPictureView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  protected final Object doInBackground(Object[] params) {
    // Blocks the executor thread until the loader returns a bitmap, or null on failure.
    Bitmap bitmap = streamItem.data.getMainPage().streamItemImageLoader
        .blockAndLoadBigPicture();
    if (bitmap == null) {
      Log.w("BigPictureHandler", "Failed to load big picture");
    }
    return bitmap;
  }
}
