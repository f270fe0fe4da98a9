/*
 * Builds data item queries that select items by exact path or by path prefix, across all nodes, on
 * one named node or on the local node. It also converts a GMS DataItem into the immutable
 * DataApiReader$DataItem wrapper.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.DataItem;

public interface DataApiReader {
    DataApiReader$DataApiQuery dataItemsFromLocalNodeWithPrefix(String str);

    DataApiReader$DataApiQuery dataItemsFromNodeWithPath(String str, String str2);

    DataApiReader$DataApiQuery dataItemsFromNodeWithPrefix(String str, String str2);

    DataApiReader$DataApiQuery dataItemsWithPath(String str);

    DataApiReader$DataApiQuery dataItemsWithPrefix(String str);

    DataApiReader$DataItem gmsDataItemToWrapperDataItem(DataItem dataItem);
}
