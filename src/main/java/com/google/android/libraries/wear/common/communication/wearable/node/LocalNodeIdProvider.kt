/*
 * Fetches this device's node ID from the Wearable NodeClient and caches it after the first
 * success. getLocalNodeId awaits the localNode task, treats a missing value as a failure, and on
 * success stores the ID and sets a flag so later calls skip the request. A failed fetch is logged
 * and not cached, so the next call tries again.
 */
package com.google.android.libraries.wear.common.communication.wearable.node

import android.util.Log
import com.google.android.gms.wearable.Node
import com.google.android.gms.wearable.NodeClient
import com.google.android.libraries.wear.common.communication.wearable.common.awaitTask
import com.google.android.libraries.wear.common.logging.USER
import com.google.android.libraries.wear.common.result.Result
import java.util.concurrent.atomic.AtomicBoolean

internal class LocalNodeIdProvider(
    private val nodeClient: NodeClient,
) {
  @Volatile private var localNodeId: String? = null
  private val nodeIdFetched: AtomicBoolean = AtomicBoolean()

  suspend fun getLocalNodeId(): String? {
    logDebug("Local node ID requested.")
    if (!nodeIdFetched.get()) {
      logDebug("Getting local node ID")
      // A missing value from the task is treated as a failure.
      val result =
          awaitTask(nodeClient.localNode).value
              ?: Result.createFailure(
                  IllegalStateException("Received a null result when a value was required."))
      val fetchedNodeId =
          if (result !is Result.Failure<*>) {
            val nodeId = (result as Node).id
            logDebug("Got local node ID: $nodeId")
            nodeId
          } else {
            logDebug(result.error as Throwable) { "Unable to fetch the local node." }
            null
          }
      if (fetchedNodeId != null) {
        // The ID is written before the flag is set, so a caller that sees nodeIdFetched as true
        // also reads the stored ID.
        localNodeId = fetchedNodeId
        nodeIdFetched.set(true)
      }
    }
    // This is null until a fetch succeeds, including after every failed attempt.
    return localNodeId
  }

  private fun logDebug(message: String) {
    if (isDebugLoggable()) {
      Log.d(TAG, message)
    }
  }

  /**
   * Because the function is inline, the message lambda runs only when debug logging is enabled.
   */
  private inline fun logDebug(throwable: Throwable, message: () -> String) {
    if (isDebugLoggable()) {
      Log.d(TAG, message(), throwable)
    }
  }

  // User builds need DEBUG enabled for the tag; other builds log at the default INFO level.
  private fun isDebugLoggable(): Boolean =
      if (USER) Log.isLoggable(TAG, Log.DEBUG) else Log.isLoggable(TAG, Log.INFO)

  private companion object {
    const val TAG = "LocalNodeIdProvider"
  }
}
