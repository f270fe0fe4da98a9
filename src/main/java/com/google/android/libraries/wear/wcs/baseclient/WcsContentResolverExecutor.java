/*
 * Same query-to-future bridge as SingleThreadContentRequester, but it stands alone rather than
 * implementing ContentRequester and takes its own CursorTransformer type. The callback travels as
 * the startQuery cookie and completes the SettableFuture.
 */
package com.google.android.libraries.wear.wcs.baseclient;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

import com.google.common.util.concurrent.SettableFuture;

/** Async ContentResolver that runs on a background HandlerThread. */
public final class WcsContentResolverExecutor {

  private static final int QUERY_OPERATION_TOKEN = 1;

  private final WcsQueryHandler wcsQueryHandler;

  public ListenableFuture query(
      WcsContentResolverExecutor$CursorTransformer transformer,
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    SettableFuture returnedFuture = SettableFuture.create();
    WcsQueryHandler$QueryCallback callback =
        cursor -> returnedFuture.set(transformer.transform(cursor));

    wcsQueryHandler.startQuery(
        QUERY_OPERATION_TOKEN, callback, uri, projection, selection, selectionArgs, sortOrder);

    // Returned at once and still pending; it completes only when onQueryComplete calls back with
    // the cursor.
    return returnedFuture;
  }

  public WcsContentResolverExecutor(WcsQueryHandler wcsQueryHandler) {
    this.wcsQueryHandler = wcsQueryHandler;
  }
}
