/*
 * Adapts WcsQueryHandler's callback-style AsyncQueryHandler queries to ListenableFuture. Each
 * query wraps the transformer in a callback that completes a SettableFuture and passes that
 * callback as the startQuery cookie. WcsQueryHandler.onQueryComplete then casts the cookie back
 * and hands it the cursor.
 */
package com.google.android.libraries.wear.wcs.baseclient;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;

import com.google.common.util.concurrent.SettableFuture;
import unnamed.SingletonProvider;

/** Handles query requests using separate worker thread and WcsQueryHandler */
public final class SingleThreadContentRequester implements ContentRequester {

  /**
   * Every request uses token 1, so requests are told apart only by their cookie callback.
   */
  private static final int QUERY_OPERATION_TOKEN = 1;

  public static final SingletonProvider SINGLE_THREAD_CONTENT_REQUESTER_INSTANCE =
      new SingletonProvider(
          context ->
              new SingleThreadContentRequester(new WcsQueryHandler(context.getContentResolver())),
          "SingleThreadContentRequester");

  private final WcsQueryHandler wcsQueryHandler;

  @Override
  public ListenableFuture query(
      ContentRequester$CursorTransformer transformer,
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    SettableFuture returnedFuture = SettableFuture.create();
    // Runs when onQueryComplete fires, on the thread of the Looper the handler was created on. The
    // cursor reaches transform exactly as delivered, null included.
    WcsQueryHandler$QueryCallback callback =
        cursor -> returnedFuture.set(transformer.transform(cursor));

    wcsQueryHandler.startQuery(
        QUERY_OPERATION_TOKEN, callback, uri, projection, selection, selectionArgs, sortOrder);

    return returnedFuture;
  }

  public SingleThreadContentRequester(WcsQueryHandler wcsQueryHandler) {
    this.wcsQueryHandler = wcsQueryHandler;
  }
}
