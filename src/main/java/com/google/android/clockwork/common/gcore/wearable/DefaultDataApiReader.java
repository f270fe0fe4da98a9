package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import static com.google.common.base.Preconditions.checkArgument;
import static com.google.common.base.Preconditions.checkNotNull;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.database.Releaseable;
import com.google.android.clockwork.common.database.TypedCursors;
import com.google.android.clockwork.common.reactive.CwReactive;
import com.google.android.clockwork.common.reactive.Result;
import com.google.common.base.Function;
import com.google.common.base.Supplier;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** A default implementation of DataApiReader, that is a thin wrapper over DataApi. */
public final class DefaultDataApiReader implements DataApiReader {

  public final GoogleApiClient googleApiClient;
  /**
   * Read on every await and callback registration, so each query run uses the timeout current at
   * that moment.
   */
  public final TimeoutProvider timeoutProvider;

  public DefaultDataApiReader(
      GoogleApiClient googleApiClient,
      TimeoutProvider timeoutProvider) {
    this.googleApiClient = checkNotNull(googleApiClient);
    this.timeoutProvider = timeoutProvider;
  }

  @Override
  public DataApiReader$DataApiQuery dataItemsWithPath(final String path) {
    checkNotNull(path);
    // The anonymous Supplier defers the request until the query is consumed, once per consumption,
    // with "*" as the authority to match items from any node and literal matching on the whole
    // path.
    return new DefaultDataApiQuery(
        this,
        new Supplier<PendingResult>() {
          @Override
          public PendingResult get() {
            return pendingResultForNodeWithPath("*", path);
          }
        });
  }

  @Override
  public DataApiReader$DataApiQuery dataItemsFromNodeWithPath(final String node, final String path) {
    // Rejects null, empty and "*" nodes, so callers wanting every node must use dataItemsWithPath
    // instead.
    checkNodeArgument(node);
    checkNotNull(path);
    return new DefaultDataApiQuery(
        this,
        new Supplier<PendingResult>() {
          @Override
          public PendingResult get() {
            return pendingResultForNodeWithPath(node, path);
          }
        });
  }

  @Override
  public DataApiReader$DataApiQuery dataItemsWithPrefix(final String prefix) {
    // The prefix must end in "/", so "/settings/" is accepted but "/settings" throws
    // IllegalArgumentException; a null prefix fails with NullPointerException from endsWith.
    checkPrefixArgument(prefix);
    return new DefaultDataApiQuery(
        this,
        new Supplier<PendingResult>() {
          @Override
          public PendingResult get() {
            return pendingResultForNodeWithPrefix("*", prefix);
          }
        });
  }

  @Override
  public DataApiReader$DataApiQuery dataItemsFromNodeWithPrefix(final String node, final String prefix) {
    checkNodeArgument(node);
    checkPrefixArgument(prefix);
    return new DefaultDataApiQuery(
        this,
        new Supplier<PendingResult>() {
          @Override
          public PendingResult get() {
            return pendingResultForNodeWithPrefix(node, prefix);
          }
        });
  }

  @Override
  public DataApiReader$DataApiQuery dataItemsFromLocalNodeWithPrefix(String prefix) {
    return dataItemsFromNodeWithPrefix("local", prefix);
  }

  /**
   * Returns a pending result for a getDataItems call, with the specified node and prefix.
   */
  PendingResult pendingResultForNodeWithPrefix(
      String node,
      String prefix) {
    // Guarding with isLoggable avoids building the message string when debug logging is off.
    if (Log.isLoggable("DataApiReader", Log.DEBUG)) {
      Log.d("DataApiReader", "Fetching data items with node " + node + " and prefix " + prefix);
    }
    return Wearable.DataApi.getDataItems(
        this.googleApiClient,
        wearUriFromNodeAndPath(node, prefix),
        1 /* prefix match */);
  }

  /**
   * Returns a pending result for a getDataItems call, with the specified node and path.
   */
  PendingResult pendingResultForNodeWithPath(String node, String path) {
    if (Log.isLoggable("DataApiReader", Log.DEBUG)) {
      Log.d("DataApiReader", "Fetching data items with node " + node + " and path " + path);
    }
    return Wearable.DataApi.getDataItems(
        this.googleApiClient,
        wearUriFromNodeAndPath(node, path),
        0 /* literal match */);
  }

  private static void checkNodeArgument(String node) {
    checkNotNull(node);
    checkArgument(!TextUtils.isEmpty(node), "Node cannot be empty");
    // "*" reaches getDataItems only from dataItemsWithPath and dataItemsWithPrefix, which call the
    // pendingResult methods directly and skip this check.
    checkArgument(!TextUtils.equals(node, "*"), "Wildcard match on node not allowed");
  }

  private static void checkPrefixArgument(String prefix) {
    // Prefix should always end in /.
    checkArgument(prefix.endsWith("/"), "Prefix must end with a /");
  }

  /** Returns a wear scheme URI, with the specified node and path. */
  private static Uri wearUriFromNodeAndPath(String node, String path) {
    return new Uri.Builder()
        .authority(node)
        .scheme("wear")
        .path(path)
        .build();
  }

  /**
   * Converts a GMS Core DataItem to a wrapper {@link DataItem}.
   *
   * <p>Each asset of the GMS Core DataItem is wrapped in a {@link GettableAsset}.
   */
  // Note: The byte[] is not defensively copied.
  // Direct users of this class MUST NOT mutate the byte[] passed in.
  @Override
  public DataApiReader$DataItem gmsDataItemToWrapperDataItem(
      com.google.android.gms.wearable.DataItem gmsDataItem) {
    Uri uri = gmsDataItem.getUri();
    byte[] data = gmsDataItem.getData();
    ImmutableMap wrapperAssets;
    // Items with no assets get the empty ImmutableMap; otherwise each asset keeps its original map
    // key and is wrapped with a back-reference to this reader.
    if (!gmsDataItem.getAssets().isEmpty()) {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      for (Map.Entry<String, DataItemAsset> entry : gmsDataItem.getAssets().entrySet()) {
        String digest = entry.getKey();
        DataItemAsset gmsAsset = entry.getValue();
        builder.put(digest, new DataApiReader$GettableAsset(this, gmsAsset));
      }
      wrapperAssets = builder.build();
    } else {
      wrapperAssets = ImmutableMap.of();
    }
    return new DataApiReader$DataItem(uri, data, wrapperAssets);
  }

  /**
   * Converts a non-success GMS Core {@link com.google.android.gms.common.api.Status} to an
   * exception.
   */
  static GmsCoreDataApiException failureStatusToException(
      Status status, String description) {
    // A successful status throws IllegalArgumentException; the message is the description, ": ",
    // then the status's string form, e.g. "An error occurred fetching data items: " followed by
    // the status.
    checkArgument(!status.isSuccess());
    String message = description + ": " + status;
    return new GmsCoreDataApiException(status.getStatusCode(), message);
  }

  /** Default implementation of {@link DataApiQuery} that queries GmsCore DataApi. */
  static final class DefaultDataApiQuery implements DataApiReader$DataApiQuery {

    /**
     * Supplies the timeout provider and the item conversion.
     */
    public final DefaultDataApiReader reader;
    /**
     * Called once per getAsList, forEach or asListObservable run, so one query object can be run
     * repeatedly, each run sending a new request.
     */
    public final Supplier<PendingResult> pendingResultSupplier;

    DefaultDataApiQuery(
        DefaultDataApiReader reader, Supplier<PendingResult> pendingResultSupplier) {
      this.reader = reader;
      this.pendingResultSupplier = checkNotNull(pendingResultSupplier);
    }

    @Override
    public ImmutableList<DataApiReader$DataItem> getAsList() throws GmsCoreDataApiException {
      // The await below blocks for up to the provider's timeout, so the caller's thread is checked
      // first.
      ThreadUtils.checkNotMainThread();

      // The cast assumes getDataItems yields a DataItemBuffer; a timed-out await returns one with
      // a non-success status, which the check below handles.
      DataItemBuffer buffer =
          (DataItemBuffer) pendingResultSupplier.get().await(
              reader.timeoutProvider.getTimeoutMs(),
              TimeUnit.MILLISECONDS);

      // The buffer is released here because the try/finally below has not been entered yet; the
      // failure surfaces as a GmsCoreDataApiException carrying the status code.
      if (!buffer.mStatus.isSuccess()) {
        buffer.release();
        throw failureStatusToException(
            buffer.mStatus,
            "An error occurred fetching data items");
      }

      try {
        Function<com.google.android.gms.wearable.DataItem, DataApiReader$DataItem> function =
            new Function<com.google.android.gms.wearable.DataItem, DataApiReader$DataItem>() {
          @Override
          public DataApiReader$DataItem apply(com.google.android.gms.wearable.DataItem gmsDataItem) {
            return reader.gmsDataItemToWrapperDataItem(gmsDataItem);
          }
        };
        // Iterables.transform is lazy, so copyOf must convert every item inside the try, before
        // finally releases the buffer that the view reads from.
        return ImmutableList.copyOf(
            Iterables.transform(checkNotNull(buffer), checkNotNull(function)));
      } finally {
        buffer.release();
      }
    }

    @Override
    public void forEach(DataApiReader$Consumer consumer) throws GmsCoreDataApiException {
      ThreadUtils.checkNotMainThread();

      DataItemBuffer buffer =
          (DataItemBuffer) pendingResultSupplier.get().await(
              reader.timeoutProvider.getTimeoutMs(),
              TimeUnit.MILLISECONDS);

      if (!buffer.mStatus.isSuccess()) {
        buffer.release();
        throw failureStatusToException(
            buffer.mStatus,
            "An error occurred fetching data items");
      }

      try {
        // The consumer runs one item at a time while the buffer is still open; if it throws,
        // finally still releases the buffer and the exception propagates.
        for (com.google.android.gms.wearable.DataItem gmsDataItem : buffer) {
          consumer.consume(reader.gmsDataItemToWrapperDataItem(gmsDataItem));
        }
      } finally {
        buffer.release();
      }
    }

    @Override
    public CwReactive$Observable asListObservable() {
      // Nothing blocks here, so there is no thread check; the supplier is called inside the
      // subscribe lambda, each time that lambda runs.
      return new CwReactive$Observable(
          (subscriber) -> {
            PendingResult pendingResult = pendingResultSupplier.get();
            pendingResult.setResultCallback(
                (result) -> {
                  // The callback gets the buffer on success and on failure, including a timeout
                  // after the provider's value.
                  DataItemBuffer buffer = (DataItemBuffer) result;
                  subscriber.onComplete(
                      buffer.mStatus.isSuccess()
                          ? Result.success(
                              new Releaseable() {

                                // Rows are converted only when getRow is called, so the buffer
                                // must stay open until release is called.
                                @Override
                                public int getCount() {
                                  return buffer.getCount();
                                }

                                @Override
                                public DataApiReader$DataItem getRow(int row) {
                                  return reader.gmsDataItemToWrapperDataItem(buffer.get(row));
                                }

                                @Override
                                public void release() {
                                  buffer.release();
                                }
                              })
                          : Result.failure(
                              failureStatusToException(
                                  buffer.mStatus,
                                  "An error occurred fetching data items")));
                  // On failure nothing downstream holds the buffer, so it is released here after
                  // onComplete; on success the Releaseable's release frees it.
                  if (!buffer.mStatus.isSuccess()) {
                    buffer.release();
                  }
                },
                reader.timeoutProvider.getTimeoutMs(),
                TimeUnit.MILLISECONDS);
          }).map(
          (result) ->
              ((Result) result).mapOrCatch(
                  (releaseable) -> {
                    // The Releaseable, whose release frees the buffer, goes to
                    // TypedCursors.cursorToListAndRelease to become the emitted list.
                    return TypedCursors.cursorToListAndRelease((Releaseable) releaseable);
                  }));
    }
  }
}
