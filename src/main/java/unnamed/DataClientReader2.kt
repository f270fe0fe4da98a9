package unnamed

import android.util.Log

/** Concrete implementation of [DataClientReader]. */
class DataClientReader2(
    private val dataClient: WearDataClient
) : DataClientReader {

    override suspend fun dataItemsWithPath(path: String): DataItemsReadResult {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            // Long messages are split so that each logged line stays within the logcat limit.
            "Fetching data items with node * and path $path".chunked(4064 - TAG.length).forEach { Log.d(TAG, it) }
        }
        // The path is matched on every node.
        val result = awaitResult(dataClient.getDataItems(WearDataHelpers.anyNodeUri(path), 0))
        // A failed lookup yields null items instead of an exception, so callers see failure only
        // as a missing buffer.
        val dataItems = if (result.value is ResultFailure) null else result.value
        return DataItemsReadResult(this, dataItems as com.google.android.gms.wearable.DataItemBuffer?)
    }

    private companion object {
        /** The tag used by this type when logging. */
        private val TAG = "DataClientReader".truncateTag().also { checkLogTag(it) }
    }
}
