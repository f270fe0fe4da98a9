/*
 * Maps an item's FilteringData to a FilterReason, deciding whether it is filtered. It accepts a
 * changed listener and is Dumpable.
 */
package com.google.android.clockwork.common.stream.streammanager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.stream.FilterReason;
import com.google.android.clockwork.common.stream.FilteringData;

public interface StreamFilterer extends Dumpable {
    FilterReason getFilteredStatus(FilteringData filteringData);
    void setChangedListener(StreamFilterer$ChangedListener streamFiltererChangedListener);
}
