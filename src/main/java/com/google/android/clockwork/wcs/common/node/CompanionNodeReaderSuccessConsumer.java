/*
 * Handles a successful capability read. An empty node set is treated like a failure and releases
 * the waiting callbacks with null. Otherwise the first node id is logged, stored in the reader and
 * passed to the waiting callbacks.
 */
package com.google.android.clockwork.wcs.common.node;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.reactive.Functions$Consumer;
import com.google.common.collect.ImmutableSet;

public final class CompanionNodeReaderSuccessConsumer implements Functions$Consumer {
    public final CompanionNodeReader reader;

    public CompanionNodeReaderSuccessConsumer(CompanionNodeReader companionNodeReader) {
        this.reader = companionNodeReader;
    }

    @Override // com.google.android.clockwork.common.reactive.Functions.Consumer
    public final void consume(Object obj) {
        String format;
        CompanionNodeReader companionNodeReader = this.reader;
        ImmutableSet immutableSet = (ImmutableSet) obj;
        // With no node advertising the capability there is no companion, so callbacks get null
        // just as on an error.
        if (immutableSet.isEmpty()) {
            LogUtil.logE("CompanionNodeReader", "No companion node found with capability: handle_remote_intent");
            companionNodeReader.notifyCallbacks(null);
            return;
        }
        // When several nodes match, only the first in the set's iteration order is used.
        String str = (String) immutableSet.iterator().next();
        String valueOf = String.valueOf(str);
        // Both branches build the same message; the check only avoids calling concat with an empty
        // string.
        if (valueOf.length() != 0) {
            format = "Loaded companion node: ".concat(valueOf);
        } else {
            format = new String("Loaded companion node: ");
        }
        LogUtil.logI("CompanionNodeReader", format);
        // Stored before notifying, so a callback that reads companionNode already sees the new id.
        companionNodeReader.companionNode.set(str);
        companionNodeReader.notifyCallbacks(str);
    }
}
