/*
 * Holds the CwEventLogger that analytics events are handed to.
 */
package com.google.android.libraries.social.analytics.impl;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.common.base.Preconditions;

public final class EventHandler {
    public final CwEventLogger cwEventLogger;

    public EventHandler(CwEventLogger cwEventLogger) {
        // Null is rejected here, so code that reads the field later can use it without checking.
        this.cwEventLogger = (CwEventLogger) Preconditions.checkNotNull(cwEventLogger);
    }
}
