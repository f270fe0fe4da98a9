package unnamed

import android.util.Log

import com.google.android.gms.wearable.PutDataRequest

/** Concrete implementation of [DataClientWriter]. */
class DataClientWriter2(
    private val dataClient: WearDataClient
) : DataClientWriter {

    override suspend fun putDataItemForLocalNode(path: String, data: ByteArray): WriteOutcome {
        // Without debug logging, the message is still written whenever INFO is loggable for the
        // tag.
        if (Log.isLoggable(TAG, if (isDebugLogging) Log.DEBUG else Log.INFO)) {
            // Long messages are split so that each logged line stays within the logcat limit.
            "Writing data item $path".chunked(4064 - TAG.length).forEach { Log.d(TAG, it) }
        }
        val result = awaitResult(
            dataClient.putDataItem(
                PutDataRequest.b(path).also { request ->
                    request.d = data
                    request.f()
                }
            )
        )
        // Any result other than success maps to FAILURE, and the error itself is dropped.
        return if (result.isSuccess) WriteOutcome.SUCCESS else WriteOutcome.FAILURE
    }

    private companion object {
        /** The tag used by this type when logging. */
        private val TAG = "DataClientWriter".truncateTag().also { checkLogTag(it) }
    }
}
