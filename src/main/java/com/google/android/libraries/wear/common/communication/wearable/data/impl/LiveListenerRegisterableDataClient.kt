package com.google.android.libraries.wear.common.communication.wearable.data.impl

import com.google.android.gms.wearable.DataApi
import com.google.android.gms.wearable.DataClient
import com.google.android.libraries.wear.common.communication.wearable.common.WearablePathUtil

/** Wraps a [DataClient]. */
internal class LiveListenerRegisterableDataClient(
    val dataClient: DataClient
) {
    /** Registers [listener] for the data events of the items at [path] on any node. */
    fun registerForDataEvents(path: String, listener: DataApi.DataListener) {
        dataClient.addListener(
            DataClient.OnDataChangedListener { listener.onDataChanged(it) },
            WearablePathUtil.wearUriFromNodeAndPath(path),
            DataClient.FILTER_LITERAL)
    }
}
