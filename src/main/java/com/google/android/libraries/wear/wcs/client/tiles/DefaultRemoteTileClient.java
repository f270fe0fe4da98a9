/*
 * Remote tile control that wraps a tile provider's binder as a TileApi once, at construction. It
 * runs each update, focus or blur call on the background executor and returns a future that
 * completes with the call's result or its exception. The tile ID and component name are only
 * stored and read back.
 */
package com.google.android.libraries.wear.wcs.client.tiles;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import android.content.ComponentName;
import android.os.IBinder;

import com.google.android.clockwork.wcs.api.tiles.TileApi;
import com.google.android.clockwork.wcs.api.tiles.TileApi$Stub;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;


/** Client-side remote tile API implementation. */
public final class DefaultRemoteTileClient implements RemoteTileClient {
  private final Executor backgroundExecutor;
  private final ComponentName componentName;
  private final int tileId;
  private final TileApi remoteTileApi;

  public DefaultRemoteTileClient(
      Executor backgroundExecutor, int tileId, ComponentName componentName, IBinder binder) {
    this.backgroundExecutor = backgroundExecutor;
    this.tileId = tileId;
    this.componentName = componentName;
    remoteTileApi = TileApi$Stub.asInterface(binder);
  }

  /**
   * Returns at once; the callable runs later on backgroundExecutor, and any exception it throws
   * fails the future instead of reaching the caller.
   */
  private ListenableFuture execute(Callable callable) {
    SettableFuture future = SettableFuture.create();
    backgroundExecutor.execute(
        () -> {
          try {
            future.set(callable.call());
          } catch (Exception e) {
            future.setException(e);
          }
        });
    return future;
  }

  public ComponentName getComponentName() {
    return componentName;
  }

  public int getTileId() {
    return tileId;
  }

  @Override
  public ListenableFuture setBlur() {
    // The method reference is bound to the stored TileApi, so the remote call happens on the
    // executor thread, not here.
    TileApi tileApi = remoteTileApi;
    return execute(tileApi::setBlur);
  }

  @Override
  public ListenableFuture setFocus() {
    TileApi tileApi = remoteTileApi;
    return execute(tileApi::setFocus);
  }

  @Override
  public ListenableFuture update() {
    TileApi tileApi = remoteTileApi;
    return execute(tileApi::update);
  }
}
