package com.google.android.libraries.wear.common.communication.wearable.data.impl

import com.google.android.gms.wearable.DataClient

/** Wraps a [DataClient]. */
internal class LiveListenerRegisterableDataClient(
    val dataClient: DataClient
) {
}
