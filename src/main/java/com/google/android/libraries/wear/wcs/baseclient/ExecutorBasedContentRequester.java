/*
 * Runs a cursor query as one task on the supplied ListeningExecutorService. Both the
 * ContentResolver call and the transformer execute on an executor thread, and the returned future
 * carries the transformer's result.
 */
package com.google.android.libraries.wear.wcs.baseclient;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.common.util.concurrent.ListeningExecutorService;

/** Handles query requests using ListeningExecutorService. */
public final class ExecutorBasedContentRequester implements ContentRequester {

  private final ContentResolver contentResolver;
  /**
   * This is dereferenced on every query. A shut-down executor makes submit reject the task instead
   * of returning a future.
   */
  private final ListeningExecutorService listeningExecutorService;

  public ExecutorBasedContentRequester(
      ContentResolver contentResolver, ListeningExecutorService listeningExecutorService) {
    this.contentResolver = contentResolver;
    this.listeningExecutorService = listeningExecutorService;
  }

  @Override
  public ListenableFuture query(
      ContentRequester$CursorTransformer transformer,
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    // If the query or the transform throws, the submitted future fails with that exception. The
    // cursor goes straight to the transformer, and nothing in this method closes it.
    return listeningExecutorService.submit(
        () -> transformer.transform(
            contentResolver.query(uri, projection, selection, selectionArgs, sortOrder)));
  }
}
