/*
 * Handles a failed capability read by logging the exception and releasing every waiting callback
 * with a null node id, which they treat as a failure.
 */
package com.google.android.clockwork.wcs.common.node;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Functions$Consumer;

public final class CompanionNodeReaderErrorConsumer implements Functions$Consumer {
    public final CompanionNodeReader reader;

    public CompanionNodeReaderErrorConsumer(CompanionNodeReader companionNodeReader) {
        this.reader = companionNodeReader;
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object obj) {
        CompanionNodeReader companionNodeReader = this.reader;
        // The error value is cast to Exception; any other type would throw ClassCastException
        // here.
        LogUtil.logE("CompanionNodeReader", (Exception) obj, "Failed to get capability");
        companionNodeReader.notifyCallbacks(null);
    }
}
