/*
 * Models a data item for readers: its raw uri and payload, the path and node id read from that
 * uri, and an immutable copy of its asset map taken at construction.
 */
package com.google.android.libraries.wear.common.communication.wearable.data

import android.net.Uri
import com.google.common.collect.ImmutableMap

class DataClientReader() {

    /** Holds the uri, payload and assets of a data item. */
    class DataItem(
        val uri: Uri,
        val payload: ByteArray,
        assetMap: Map<String, Any>
    ) {
        private val assets: ImmutableMap<String, Any> = ImmutableMap.copyOf(assetMap)
        val path: String? = uri.path
        val nodeId: String? = uri.authority

        override fun toString(): String {
            return "DataItem($uri, ${assets.size} assets"
        }
    }

}
