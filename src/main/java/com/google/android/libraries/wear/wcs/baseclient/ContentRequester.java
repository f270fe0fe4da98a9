/*
 * Contract for an asynchronous cursor query whose ListenableFuture yields whatever the transformer
 * makes of the resulting Cursor.
 */
package com.google.android.libraries.wear.wcs.baseclient;

import com.google.common.util.concurrent.ListenableFuture;

import android.net.Uri;


/** Handles ListenableFuture cursor based requests. */
public interface ContentRequester {

  ListenableFuture query(
      ContentRequester$CursorTransformer transformer,
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder);
}
