/*
 * Reads the companion's capability list through a ContentRequester query and turns the rows into a
 * set of strings. getCapabilities builds a cursor transformer that collects the "capability"
 * column of each row. It then hands the transformer to query together with the ALL_CAPABILITIES
 * constant, so the returned future fires with whatever set the transformer produced.
 */
package com.google.android.libraries.wear.wcs.client.capability;

import com.google.android.clockwork.wcs.api.capability.CompanionCapabilityConstants;
import com.google.android.libraries.wear.wcs.baseclient.ContentRequester;
import com.google.android.libraries.wear.wcs.baseclient.ContentRequester$CursorTransformer;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.Set;

/**
 * An implementation of CompanionCapabilityClient that provides the ability to obtain companion
 * capability list asynchronously.
 */
public final class DefaultCompanionCapabilityClient implements CompanionCapabilityClient {

  private final ContentRequester contentRequester;

  public DefaultCompanionCapabilityClient(ContentRequester contentRequester) {
    this.contentRequester = contentRequester;
  }

  /**
   * Obtain the current companion capabilities.
   *
   * @return Firing a set of Strings representing companion capabilities
   */
  @Override
  public ListenableFuture getCapabilities() {
    ContentRequester$CursorTransformer transformer =
        cursor -> {
          Set capabilities = new HashSet<>();
          // A null cursor gives an empty set instead of an error, and repeated capability strings
          // collapse into a single entry because the result is a HashSet.
          if (cursor != null) {
            try {
              while (cursor.moveToNext()) {
                capabilities.add(cursor.getString(cursor.getColumnIndex("capability")));
              }
            } finally {
              cursor.close();
            }
          }
          return capabilities;
        };

    return contentRequester.query(
        transformer,
        CompanionCapabilityConstants.ALL_CAPABILITIES,
        new String[0],
        "",
        new String[0],
        "");
  }
}
