/*
 * Holds a required, non-null event logger, which the snapshot job reads directly from the public
 * field to send its event.
 */
package com.google.android.clockwork.common.logging.snapshot;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.base.Preconditions;

public final class SnapshotLogger {
    public final CwEventLogger cwEventLogger;

    public SnapshotLogger(CwEventLogger cwEventLogger) {
        this.cwEventLogger = (CwEventLogger)Preconditions.checkNotNull(cwEventLogger);
    }
}
