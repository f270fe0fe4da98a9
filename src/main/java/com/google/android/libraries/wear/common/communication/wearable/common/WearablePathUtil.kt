package com.google.android.libraries.wear.common.communication.wearable.common

import android.net.Uri

/**
 * The "*" authority matches items from every node rather than one.
 */
internal object WearablePathUtil {
    /** Returns a [Uri] using the "wear" "*" scheme/authority with the given path. */
    fun wearUriFromNodeAndPath(path: String): Uri = Uri.Builder()
        .scheme("wear")
        .authority("*")
        .path(path)
        .build()
}
