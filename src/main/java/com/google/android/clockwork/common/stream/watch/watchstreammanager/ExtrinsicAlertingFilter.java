package com.google.android.clockwork.common.stream.watch.watchstreammanager;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.stream.StreamItem;

/**
 * A {@code ExtrinsicAlertingFilter} determines whether an item should be alerted or not.
 */
public interface ExtrinsicAlertingFilter extends Dumpable {
    /**
     * Decides per item whether alerting is permitted. As a Dumpable, the filter can also write its
     * own state to a diagnostic dump.
     */
    boolean isAlertingAllowed(StreamItem item);
}
