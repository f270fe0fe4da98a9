/*
 * A single-method callback that receives an immutable list of stream items.
 */
package com.google.android.clockwork.common.stream.streammanager;

import com.google.common.collect.ImmutableList;

public interface ItemsCallback {
    void onItems(ImmutableList items);
}
