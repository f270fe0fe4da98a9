/*
 * Supplies the renderer with the host's thread pools: shared background and scheduled executors,
 * plus factories for single-thread background and UI executors, each given a tag.
 */
package com.google.android.clockwork.prototiles.renderer;

import com.google.android.clockwork.prototiles.renderer.proxy.VersionedApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

/** The host's executors the renderer runs its work on. */
public interface ProtoTilesExecutors extends VersionedApi {
  ExecutorService getBackgroundExecutor();

  ScheduledExecutorService getScheduledBackgroundExecutor();

  ExecutorService newSingleThreadBackgroundExecutor(String tag);

  ExecutorService newUiExecutor(String tag);
}
