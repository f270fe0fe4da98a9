package com.google.android.libraries.wear.wcs.baseclient;

import android.database.Cursor;

/** onResult is called from onQueryComplete in AsyncQueryHandler. */
public interface WcsQueryHandler$QueryCallback {

  /**
   * Receives the cursor unclosed, possibly null, on the handler's looper thread.
   */
  void onResult(Cursor cursor);
}
