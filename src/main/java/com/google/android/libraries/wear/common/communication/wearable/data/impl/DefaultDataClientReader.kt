/*
 * Reads data items from the DataClient for one exact path across all nodes. dataItemsWithPath
 * awaits the query and wraps whatever buffer it got in a DefaultDataClientResult. getAsList then
 * converts that buffer into reader DataItem objects, freezing each asset, and releases the buffer
 * in its finally block. The result holds the buffer until then, so getAsList is the step that
 * frees it.
 */
package com.google.android.libraries.wear.common.communication.wearable.data.impl

import android.util.Log
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.DataItem
import com.google.android.gms.wearable.DataItemAsset
import com.google.android.gms.wearable.DataItemBuffer
import com.google.android.libraries.wear.common.communication.wearable.common.WearablePathUtil
import com.google.android.libraries.wear.common.communication.wearable.common.awaitTask
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientReader
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import com.google.common.collect.Iterables

private const val TAG = "DataClientReader"

/** Queries dataclient for node and path */
internal class DefaultDataClientReader(
    private val dataClient: DataClient
) {
    /**
     * Query all of the data items stored in dataclient for a given path, using the * node.
     */
    suspend fun dataItemsWithPath(path: String): DefaultDataClientResult {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Fetching data items with node * and path $path")
        }
        // FILTER_LITERAL matches only items whose path equals path exactly, and the "*" authority
        // covers every node.
        val dataItems = awaitTask(dataClient.getDataItems(WearablePathUtil.wearUriFromNodeAndPath(path), DataClient.FILTER_LITERAL))

        // The as? cast yields null when the Result value is not a DataItemBuffer, and getAsList
        // then returns null.
        return DefaultDataClientResult(dataItems.value as? DataItemBuffer)
    }

    /** Wraps the [DataItemBuffer] returned for a query, or null if the query failed. */
    internal class DefaultDataClientResult(val dataItems: DataItemBuffer?) {
        fun getAsList(): ImmutableList<DataClientReader.DataItem>? {
            return dataItems?.let {
                try {
                    // copyOf walks the lazy transform view to the end, so every item is converted
                    // before the finally block releases the buffer.
                    ImmutableList.copyOf(Iterables.transform(dataItems,
                        Function<DataItem, DataClientReader.DataItem> { item ->
                            val dataItem = item!!
                            DataClientReader.DataItem(
                                uri = dataItem.uri,
                                payload = dataItem.data,
                                assetMap = if (dataItem.assets.isEmpty()) {
                                    // Items without assets share the empty immutable map instead
                                    // of building one.
                                    ImmutableMap.of<String, Any>()
                                } else {
                                    val builder = ImmutableMap.builder<String, Any>()
                                    dataItem.assets.forEach { (key, value) ->
                                        builder.put(key, DefaultGettableAsset(value))
                                    }
                                    builder.build()
                                }
                            )
                        }))
                } finally {
                    dataItems.release()
                }
            }
        }
    }

    /** Wraps a frozen copy of a [DataItemAsset]. */
    private class DefaultGettableAsset(dataItemAsset: DataItemAsset) {
        /**
         * freeze gives a copy that stays usable after the DataItemBuffer it came from is released.
         */
        private val asset = dataItemAsset.freeze()
    }

}
