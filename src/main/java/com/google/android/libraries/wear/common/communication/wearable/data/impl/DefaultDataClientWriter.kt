/*
 * Writes a byte payload to the DataClient as an urgent data item at a path, suspends until the put
 * completes, and reports the outcome as SUCCESS or FAILURE.
 */
package com.google.android.libraries.wear.common.communication.wearable.data.impl

import android.util.Log
import com.google.android.gms.wearable.Asset
import com.google.android.gms.wearable.DataClient
import com.google.android.gms.wearable.PutDataRequest
import com.google.android.libraries.wear.common.communication.wearable.common.awaitTask
import com.google.android.libraries.wear.common.communication.wearable.data.DataClientWriter
import com.google.android.libraries.wear.common.logging.USER
import com.google.android.libraries.wear.common.result.SuccessOrFailure

/** Puts dataitems into DataClient */
internal class DefaultDataClientWriter(
    private val dataClient: DataClient
) : DataClientWriter {
    private companion object {
        private const val TAG = "DataClientWriter"
    }

    override suspend fun putDataItemForLocalNode(
        path: String,
        data: ByteArray
    ): SuccessOrFailure {
        // When USER is true the check is against DEBUG, otherwise INFO; either way the message is
        // written at debug level.
        val isDebugLoggable = Log.isLoggable(TAG, if (USER) Log.DEBUG else Log.INFO)
        if (isDebugLoggable) {
            Log.d(TAG, "Writing data item $path")
        }
        return PutDataRequest.create(path).run {
            setData(data)
            // Urgent requests are synced to connected nodes right away rather than being batched.
            setUrgent()
            val put = emptyMap<String, ByteArray>()
            put.forEach {
                putAsset(it.key, Asset.createFromBytes(it.value))
            }
            // Any unsuccessful put, including a cancelled one, maps to FAILURE, and the underlying
            // error is not passed on to the caller.
            awaitTask(dataClient.putDataItem(this)).let { putResult ->
                when {
                    putResult.isSuccess -> SuccessOrFailure.SUCCESS
                    else -> SuccessOrFailure.FAILURE
                }
            }
        }
    }
}
