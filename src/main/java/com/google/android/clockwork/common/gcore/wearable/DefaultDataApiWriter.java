package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import static com.google.common.base.Preconditions.checkNotNull;

import android.net.Uri;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.reactive.Completeable;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataRequest;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Basic implementation of {@link DataApiWriter}. */
public final class DefaultDataApiWriter implements DataApiWriter {

  private static final String LOG_TAG = "DataApiWriter";
  private static final int DEFAULT_TIMEOUT_MS = 5000;

  private final GoogleApiClient googleApiClient;
  /**
   * Used both as the await limit in deleteDataItems and as the callback timeout in
   * pendingResultToObservable.
   */
  private final int timeoutMs;

  public DefaultDataApiWriter(GoogleApiClient googleApiClient) {
    this(googleApiClient, DEFAULT_TIMEOUT_MS);
  }

  private DefaultDataApiWriter(GoogleApiClient googleApiClient, int timeoutMs) {
    this.googleApiClient = checkNotNull(googleApiClient);
    this.timeoutMs = timeoutMs;
  }

  @Override
  public CwReactive$Observable<Void> putDataItemForLocalNodeAsync(
      String path, byte[] data, Map assets) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, "Writing data item " + path);
    }

    // The data array must be non-null, and a null assets map throws NullPointerException at
    // entrySet.
    PutDataRequest gmsPutDataRequest = PutDataRequest.create(path);
    gmsPutDataRequest.setData(checkNotNull(data));
    // setUrgent asks GMS Core to sync this item without its usual batching delay.
    gmsPutDataRequest.setUrgent();
    // Each entry becomes an asset under its key, built from its raw bytes; the raw map is read as
    // String to byte[].
    for (Map.Entry<String, byte[]> entry : ((Map<String, byte[]>) assets).entrySet()) {
      gmsPutDataRequest.putAsset(entry.getKey(), Asset.createFromBytes(entry.getValue()));
    }

    PendingResult pendingResult = Wearable.DataApi.putDataItem(googleApiClient, gmsPutDataRequest);
    return pendingResultToObservable(pendingResult, "writing data item");
  }

  @Override
  public void deleteDataItems(DataApiWriter$DeleteMatcher matcher) throws GmsCoreDataApiException {
    PendingResult pendingResult = pendingResultForDelete(matcher);
    ThreadUtils.checkNotMainThread();
    // Blocks for up to timeoutMs; a timed-out await yields a non-success status and goes to the
    // else branch.
    Result result = pendingResult.await(timeoutMs, TimeUnit.MILLISECONDS);

    String description = "deleting data items";
    if (result.getStatus().isSuccess()) {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "Synchronous operation " + description + " succeeded");
      }
    } else {
      if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
        Log.d(LOG_TAG, "Synchronous operation " + description + " failed: " + result.getStatus());
      }
      // The message and status code match the async path, e.g. "An error occurred deleting data
      // items: " followed by the status.
      String message = "An error occurred " + description + ": " + result.getStatus();
      throw new GmsCoreDataApiException(result.getStatus().getStatusCode(), message);
    }
  }

  @Override
  public CwReactive$Observable<Void> deleteDataItemsAsync(DataApiWriter$DeleteMatcher matcher) {
    PendingResult pendingResult = pendingResultForDelete(matcher);
    return pendingResultToObservable(pendingResult, "deleting data items");
  }

  private CwReactive$Observable<Void> pendingResultToObservable(
      PendingResult pendingResult, String description) {
    // Raw: a failure completes it with the exception rather than with a Void.
    Completeable completeable = new Completeable();
    pendingResult.setResultCallback(
        result -> {
          if (result.getStatus().isSuccess()) {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
              Log.d(LOG_TAG, "Async operation " + description + " succeeded");
            }
            // Completes with null on success, matching the Void element type.
            completeable.complete(null);
          } else {
            if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
              Log.d(
                  LOG_TAG,
                  "Async operation " + description + " failed: " + result.getStatus());
            }
            String message = "An error occurred " + description + ": " + result.getStatus();
            completeable.complete(
                new GmsCoreDataApiException(result.getStatus().getStatusCode(), message));
          }
        },
        timeoutMs,
        TimeUnit.MILLISECONDS);
    return completeable.observable;
  }

  private PendingResult pendingResultForDelete(final DataApiWriter$DeleteMatcher matcher) {
    if (Log.isLoggable(LOG_TAG, Log.DEBUG)) {
      Log.d(LOG_TAG, "Deleting data items matching " + matcher);
    }
    String matchNode = matcher.node;
    String nodeId = matchNode == null ? "*" : matchNode;
    Uri uri =
        new Uri.Builder().scheme("wear").authority(nodeId).path(matcher.path)
            .build();
    return Wearable.DataApi.deleteDataItems(
        googleApiClient,
        uri,
        matcher.pathMatching == DataApiWriter$DeleteMatcher$PathMatching.PREFIX
            ? 1 /* prefix match */
            : 0 /* literal match */);
  }
}
