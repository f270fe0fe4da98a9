/*
 * Packs several deferred jobs into one AsyncCallable: each constructor stores a target and a kind,
 * and call() switches on the kind, casting the target to the type that branch expects. Kinds 11
 * and 12 read through a FileDataStore, 3 obtains a live tile-provider binder for a
 * ProtoTilesConnection, 1 reloads a parsed state file for a LocationFetcher, and 0 refreshes a
 * TileUpdateSource's stored cards. Any other kind returns the target as a future, which only fits
 * the ListenableFuture constructor.
 */
package unnamed;

import androidx.wear.tiles.TileProvider$Stub$Proxy;

import com.google.apps.tiktok.tracing.TracePropagation;
import com.google.common.util.concurrent.AsyncCallable;

import java.util.Optional;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.CodedInputStream;

import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.common.util.concurrent.Futures;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.common.util.concurrent.SettableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DeferredTask implements AsyncCallable {

  /**
   * Must match the constructor used, or the cast in the chosen branch throws ClassCastException.
   */
  private final int kind;
  public final Object target;

  public DeferredTask(LocationFetcher target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTask(TileUpdateSource target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTask(ProtoTilesConnection target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTask(FileDataStore target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public DeferredTask(ListenableFuture target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final ListenableFuture call() {
    switch (this.kind) {
      case 12:
        {
          FileDataStore store = (FileDataStore) this.target;
          // Reads the URI without waiting, so initialFuture must already be done when kind 12
          // runs.
          Uri uri = (Uri) CommonUtils.getDoneUnchecked(store.initialFuture);
          try {
            return Futures.immediateFuture(((FileDataStore) this.target).readFile(uri));
          } catch (IOException e) {
            // With no options, or a retryable error or cause, the read error is passed through
            // unchanged.
            if (!store.options.isPresent()) {
              return Futures.immediateFailedFuture(e);
            }
            if ((e instanceof RetryableException) || (e.getCause() instanceof RetryableException)) {
              return Futures.immediateFailedFuture(e);
            }
            Object obj2 = store.options.get();
            // For an UnsupportedException cause, the options' source goes through the kind-13
            // step, with IOException recovered by the kind-20 step; any other error stays failed.
            // Either outcome then passes through the kind-15 step on the store executor.
            return Futures.transformAsync(e.getCause() instanceof UnsupportedException ? Futures.catchingAsync(Futures.transformAsync(Futures.immediateFuture(((Publisher)obj2).source), TracePropagation.propagateAsyncFunction(new DispatchFunction(store, 13)), store.executor), IOException.class, new DispatchFunction(e, 20), MoreExecutors.directExecutor()) : Futures.immediateFailedFuture(e), TracePropagation.propagateAsyncFunction(new DispatchFunction(store, 15)), store.executor);
          }
        }
    case 11:
        {
          FileDataStore store = (FileDataStore) this.target;
          // Cancelling the returned future does not cancel the shared initialFuture or its chain.
          return Futures.nonCancellationPropagating(Futures.transformAsync(store.initialFuture, TracePropagation.propagateAsyncFunction(new DispatchFunction(store, 14)), store.executor));
        }
      case 3:
        {
          ProtoTilesConnection connection = (ProtoTilesConnection) this.target;
          connection.attempts++;
          // A pending timeout from an earlier attempt is cancelled without interrupting it.
          ScheduledFuture scheduledFuture = connection.timeoutFuture;
          if (scheduledFuture != null) {
            scheduledFuture.cancel(false);
            connection.timeoutFuture = null;
          }
          TileProvider$Stub$Proxy assistantAccountProvider = connection.tileProvider;
          // A dead binder is unbound, but the local reference still points to it, so the next
          // check falls through to reconnecting.
          if (assistantAccountProvider != null && !assistantAccountProvider.asBinder().isBinderAlive()) {
            connection.unbind();
          }
          ListenableFuture future = null;
          if (assistantAccountProvider != null && assistantAccountProvider.asBinder().isBinderAlive()) {
            future = Futures.immediateFuture(assistantAccountProvider);
          } else if (connection.reconnectFuture != null) {
            future = connection.reconnectFuture;
          } else {
            SettableFuture boundFuture = SettableFuture.create();
            Intent intent = new Intent("androidx.wear.tiles.action.BIND_TILE_PROVIDER");
            intent.setComponent(connection.componentName);
            connection.serviceConnection = new TileProviderServiceConnection(boundFuture);
            try {
              ((ProtoTilesConnection)this.target).context.bindService(intent, ((ProtoTilesConnection)this.target).serviceConnection, Context.BIND_AUTO_CREATE);
            } catch (RuntimeException e) {
              boundFuture.setException(e);
            }
            // The debug app may take the long timeout to bind; any other package gets the connect
            // timeout.
            future = Futures.withTimeout(boundFuture, connection.isWearDebugApp() ? ProtoTilesConnection.LONG_TIMEOUT_MILLIS : ProtoTilesConnection.CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS, connection.scheduledExecutor);
            // Stored so later calls reuse it; the kind-8 SwitchRunnable runs on the connection
            // executor once the future completes by binding, failing or timing out.
            connection.reconnectFuture = future;
            SwitchRunnable switchRunnable = new SwitchRunnable(connection, future, 8);
            String str = "ProtoTilesConnection";
            future.addListener(new NamedRunnable(str, switchRunnable), connection.executor);
          }
          return future;
        }
      case 1:
        {
          LocationFetcher fetcher = (LocationFetcher) this.target;
          try {
            MediaItemHolder fileCache = (MediaItemHolder) fetcher.cache.get();
            File file = fileCache.resolveFile("client_state.binarypb");
            long mTime = file.lastModified();
            // Parses only when the modification time differs from the one recorded at the last
            // parse; an unchanged time returns the cached state without reading the file.
            if (mTime != fetcher.lastFetchTimeMillis) {
              InputStream fileStream = new FileInputStream(file);
              ItemListMessage2 parsed;
              try {
                ItemListMessage2 defaultInstance = ItemListMessage2.DEFAULT_INSTANCE;
                PairedItemMessageBuilder builder = new PairedItemMessageBuilder();
                CodedInputStream input = CodedInputStream.newInstance(fileStream);
                builder.mergeFrom(input, ExtensionRegistryLite.EMPTY_REGISTRY_LITE);
                // Requires the last tag read to be 0, meaning the input ended normally; otherwise
                // InvalidProtocolBufferException is thrown.
                input.checkLastTagWas(0);
                parsed = (ItemListMessage2) builder.build();
              } catch (Throwable e) {
                try {
                  fileStream.close();
                } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
                }
                throw e;
              }
              fileStream.close();
              // Time and state are recorded only after a full successful parse, so a failed read
              // is attempted again on the next call.
              fetcher.lastFetchTimeMillis = mTime;
              fetcher.state = parsed;
            }
            return Futures.immediateFuture(fetcher.state);
          } catch (IOException e) {
            // Only IOException becomes a failed future; other throwables leave call() directly.
            return Futures.immediateFailedFuture(e);
          }
        }
      case 0:
        {
          TileUpdateSource source = (TileUpdateSource) this.target;
          // Publishes the producer's full selection with the clock's creation time where
          // getStaleFuture reads it.
          source.result.set(CacheResult.withContent(source.producer.all(), source.clock.getCreatedAt()));
          // The shared done future every fresh refresh answers with.
          return SharedFutures.IMMEDIATE_FUTURE;
        }
      default:
        return (ListenableFuture) this.target;
    }
  }
}
