/*
 * Adapts the buffer-based DataApi.DataListener callback into one abstract onDataChanged call per
 * DataEvent; subclasses implement that method and register dataListener with the data layer.
 */
package com.google.android.libraries.wear.common.communication.wearable.common

import com.google.android.gms.wearable.DataApi
import com.google.android.gms.wearable.DataEvent
import com.google.android.gms.wearable.DataEventBuffer

internal abstract class SingleDataEventListener {
    val dataListener = object : DataApi.DataListener {
        override fun onDataChanged(buffer: DataEventBuffer) {
            buffer.forEach { this@SingleDataEventListener.onDataChanged(it) }
        }
    }
    abstract fun onDataChanged(event: DataEvent)
}
