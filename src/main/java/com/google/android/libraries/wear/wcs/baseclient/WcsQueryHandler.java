package com.google.android.libraries.wear.wcs.baseclient;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;

/**
 * Handles cursor query completion and returning data to client.
 * Operation token not used.
 */
public class WcsQueryHandler extends AsyncQueryHandler {

  public WcsQueryHandler(ContentResolver cr) {
    super(cr);
  }

  /**
   * Delegates unchanged, so queries still run on AsyncQueryHandler's own worker thread.
   */
  @Override
  protected Handler createHandler(Looper looper) {
    return super.createHandler(looper);
  }

  /**
   * Called on the looper of the thread that built this handler; the cursor can be null.
   */
  @Override
  protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
    // The cookie is the callback passed to startQuery; the cursor is left open for it.
    ((WcsQueryHandler$QueryCallback) cookie).onResult(cursor);
  }
}
