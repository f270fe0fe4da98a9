package com.google.android.libraries.wear.wcs.baseclient;

import android.database.Cursor;

/** Transforms a Cursor to another object. Used for ListenableFuture usage. */
public interface WcsContentResolverExecutor$CursorTransformer {

  /**
   * The cursor may be null, and nothing here closes it after this returns.
   */
  Object transform(Cursor cursor);
}
