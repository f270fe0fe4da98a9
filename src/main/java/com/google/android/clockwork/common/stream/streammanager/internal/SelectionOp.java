/*
 * Picks from a list of stream items the ids of those to act on; the filter op uses one to pick
 * items to remove.
 */
package com.google.android.clockwork.common.stream.streammanager.internal;

import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemId;
import com.google.common.collect.ImmutableList;

import java.util.Set;

public interface SelectionOp {
    Set<StreamItemId> select(ImmutableList<StreamItem> immutableList);
}
