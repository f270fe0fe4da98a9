/*
 * Gives a test content provider fixed answers for every call except query, which a subclass must
 * still supply: creation succeeds, no MIME type, inserts return null, and deletes and updates
 * report zero rows.
 */
package com.google.android.clockwork.home;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

/** A test's content provider that only answers queries: it stores and types nothing. */
public abstract class QueryOnlyProvider extends ContentProvider {
  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    return null;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }
}
