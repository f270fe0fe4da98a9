/*
 * Hands out future-based watch face control clients for a named watch face package, always built
 * from the application context passed in at construction.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites

import android.content.Context

import androidx.wear.watchface.client.ListenableWatchFaceControlClient

import com.google.common.util.concurrent.ListenableFuture

/** Creates [ListenableWatchFaceControlClient]s bound to the watch face of a given package. */
class WatchFaceControlClientFactory(
  private val appContext: Context,
) {

  /**
   * The future completes later; the editing controller waits on it with a connection timeout.
   */
  fun createWatchFaceControlClient(watchFacePackageName: String): ListenableFuture<ListenableWatchFaceControlClient> {
    return ListenableWatchFaceControlClient.createWatchFaceControlClient(
      appContext, watchFacePackageName)
  }
}
