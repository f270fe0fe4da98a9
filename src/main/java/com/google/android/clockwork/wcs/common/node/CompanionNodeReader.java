/*
 * Holds the companion node id read through the capability API and a set of callbacks waiting for
 * that read. The success and error consumers finish a read by calling notifyCallbacks with the
 * node id, or with null on failure. The waiting callbacks are DynamicRingerWriter$1 instances: on
 * null each logs an initialization failure, otherwise each initializes its ringer writer from the
 * node id.
 */
package com.google.android.clockwork.wcs.common.node;

import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter$1;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

public final class CompanionNodeReader {
    /**
     * Set by the success consumer before notifyCallbacks runs; AtomicReference lets other threads
     * read it without taking this lock.
     */
    public final AtomicReference companionNode = new AtomicReference();
    /**
     * A plain HashSet guarded by this object's monitor.
     */
    public final Set waitingCallbacks = new HashSet();
    public final DefaultCapabilityApiReader capabilityApiReader;

    public CompanionNodeReader(DefaultCapabilityApiReader defaultCapabilityApiReader) {
        this.capabilityApiReader = defaultCapabilityApiReader;
    }

    public final void notifyCallbacks(String nodeId) {
        Set<DynamicRingerWriter$1> callbacks;
        // The set is copied and cleared under the lock so each waiting callback runs at most once
        // per call, and the callbacks then run outside the lock; callbacks added later wait for
        // the next call.
        synchronized (this) {
            callbacks = new HashSet(this.waitingCallbacks);
            this.waitingCallbacks.clear();
        }

        if (nodeId == null) {
            for (DynamicRingerWriter$1 callback : callbacks) {
                // One error line is logged per waiting callback, so an empty set logs nothing.
                LogUtil.logE("DynamicRingerWriter", "Initialization of dynamic ringer failed: failed to read companion node");
            }
            return;
        }
        // Each waiting callback initializes its dynamic ringer writer from the companion node.
        for (DynamicRingerWriter$1 callback : callbacks) {
            callback.this$0.initializeFromDataItem(nodeId);
        }
    }
}
