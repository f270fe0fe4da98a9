package com.google.android.clockwork.wcs.service.capability;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.android.clockwork.common.gcore.wearable.CapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.GmsCoreDataApiException;
import com.google.android.libraries.wear.wcs.contract.capability.CapabilityNames;
import com.google.common.collect.ImmutableList;

import dagger.hilt.EntryPoints;

import java.time.Duration;

import java.util.Iterator;

import javax.inject.Provider;
import unnamed.LogUtil;

/** Provider of the capabilities of the companion phone. */
public final class CompanionCapabilityProvider extends ContentProvider {
  /**
   * Each capability read waits at most this long, and a query reads every capability in turn.
   */
  private static final Duration timeout = Duration.ofSeconds(15);
  private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    // A single path segment matches code 0. Both codes return the same full capability list in
    // query.
    uriMatcher.addURI(
        "com.google.android.clockwork.wcs.api.capability",
        /* path = */ "/*",
        /* code = */ 0);
    uriMatcher.addURI(
        "com.google.android.clockwork.wcs.api.capability",
        /* path = */ "ringablephone",
        /* code = */ 1);
  }

  public Provider componentProvider;

  public CompanionCapabilityProvider() {}

  /**
   * Dependencies are injected on the first query (both programs share the manifest, and only the
   * core services' component has this entry point), so componentProvider is null until then.
   */
  @Override
  public final boolean onCreate() {
    return true;
  }

  @Override
  public final Cursor query(
      Uri uri,
      String[] projection,
      String selection,
      String[] selectionArgs,
      String sortOrder) {
    // One column, one row per capability the companion reports.
    MatrixCursor cursor = new MatrixCursor(new String[] {"capability"});
    synchronized (this) {
      if (componentProvider == null) {
        ((CompanionCapabilityProvider$CapabilityProviderEntryPoint) EntryPoints.get(getContext().getApplicationContext(),
            CompanionCapabilityProvider$CapabilityProviderEntryPoint.class))
            .inject(this);
      }
    }
    switch (uriMatcher.match(uri)) {
      case 0:
      case 1:
        Iterator<String> iterator =
            ImmutableList.of(CapabilityNames.RINGABLE_IOS_COMPANION_CAPABILITY).iterator();
        while (iterator.hasNext()) {
          String capability = (String) iterator.next();
          if (hasCapability(capability)) {
            cursor.addRow(new Object[] {capability});
          }
        }
        return cursor;
      // URIs that match neither pattern get null, not an empty cursor.
      default:
        return null;
    }
  }

  /**
   * Returns true if reading the capability yields a non-empty result, false if it is empty or
   * cannot be read in time.
   */
  private final boolean hasCapability(String capability) {
    boolean isEmpty;
    // Blocks the calling thread. Interruption, failure or timeout all count as not having the
    // capability.
    try {
      // The reader waits for the connected nodes with the capability itself, at most 10 seconds.
      isEmpty =
          ((CapabilityApiReader) componentProvider.get())
              .connectedRemoteNodesWithCapability(capability).getAsSet().isEmpty();
    } catch (GmsCoreDataApiException e) {
      LogUtil.errorWithThrowable("CapabilityProvider", e,
          "Failed to read capability: ".concat(String.valueOf(capability)));
      return false;
    }
    return !isEmpty;
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("Inserting capability is not supported.");
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Deleting capability is not supported.");
  }

  @Override
  public final int update(
      Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("Updating capability is not supported.");
  }
}
