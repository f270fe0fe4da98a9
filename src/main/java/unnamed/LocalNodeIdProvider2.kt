package unnamed

import android.util.Log

import com.google.android.gms.wearable.internal.NodeParcelable

/** Gets the ID of the local node. */
class LocalNodeIdProvider2(
    private val dataClient: WearDataClient
) {

    /**
     * Returns the local node ID, or null if the lookup fails or yields nothing.
     */
    suspend operator fun invoke(): String? {

        // Long messages are split so that each logged line stays within the logcat limit.
        if (Log.isLoggable(TAG, if (isDebugLogging) Log.DEBUG else Log.INFO)) {
            "Local node ID requested".chunked(4064 - TAG.length).forEach { Log.d(TAG, it) }
        }

        // Attempt to get the ID of the local node.

        var result: WearResult<*, *> = awaitResult(dataClient.getLocalNode())
        if (result.value == null) {
            // A null value is treated as failure, so the method returns null instead of casting
            // it.
            result = WearDataHelpers.failure(IllegalStateException("Received a null result when a value was required."))
        }

        // If result represents success, the node ID has been successfully retrieved.

        if (result.isSuccess) {
            // The node is replaced by its ID here, so on success the final cast to String holds.
            val id = (result.value as NodeParcelable).a

            // Set the result to be returned.

            result = WearResult(id)
            if (Log.isLoggable(TAG, if (isDebugLogging) Log.DEBUG else Log.INFO)) {
                "Got local node ID: $id".chunked(4064 - TAG.length).forEach { Log.d(TAG, it) }
            }
        }

        // If the result represents failure, a null value will be returned.

        val failed = result.value is ResultFailure
        val error = if (failed) (result.value as ResultFailure).error else null
        // Logging happens only when the failure carries an error.
        if (error != null) {
            if (Log.isLoggable(TAG, if (isDebugLogging) Log.DEBUG else Log.INFO)) {
                "Unable to fetch the local node.".chunked(4064 - TAG.length).forEach {
                    Log.d(TAG, it, error as Throwable)
                }
            }
        }

        return if (failed) null else result.value as String?
    }

    private companion object {
        /** The tag used by this type when logging. */
        val TAG = "LocalNodeIdProvider".truncateTag().also { checkLogTag(it) }
    }
}
