/*
 * Holds one CwEventLogger reference for sharing; the constructor stores it as given, with no null
 * check.
 */
package com.google.android.clockwork.wcs.util.metric.clearcut;

import com.google.android.clockwork.common.logging.CwEventLogger;

public final class CwEventLoggerHolder {
    public final CwEventLogger cwEventLogger;

    public CwEventLoggerHolder(CwEventLogger cwEventLogger) {
        this.cwEventLogger = cwEventLogger;
    }
}
