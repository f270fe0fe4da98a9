package com.google.android.libraries.wear.wcs.baseclient;

import android.database.Cursor;

/** Transforms a Cursor to another object. Used for ListenableFuture usage. */
public interface ContentRequester$CursorTransformer {

  /**
   * The cursor may be null, and the requesters here never close it, so closing it is up to this
   * method.
   */
  Object transform(Cursor cursor);
}
