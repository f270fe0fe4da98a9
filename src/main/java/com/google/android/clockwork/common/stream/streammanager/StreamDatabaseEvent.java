/*
 * One batch of stream database changes: created, updated and removed item sets that can include
 * hidden items, dismissed items, a change flag and dump output.
 */
package com.google.android.clockwork.common.stream.streammanager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.common.collect.ImmutableSet;

public interface StreamDatabaseEvent extends StreamEvent {
    ImmutableSet createdItems(boolean includeHiddenItems);
    ImmutableSet dismissedItems();
    void dump(IndentingPrintWriter indentingPrintWriter);
    boolean hasChanges();
    ImmutableSet removedItems(boolean includeHiddenItems);
    ImmutableSet updatedItems(boolean includeHiddenItems);
}
