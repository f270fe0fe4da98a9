/*
 * A single-method callback that receives an immutable list of top-level items.
 */
package com.google.android.clockwork.common.stream.streammanager;

import com.google.common.collect.ImmutableList;

public interface TopLevelItemsCallback {
    void onTopLevelItems(ImmutableList immutableList);
}
