/*
 * Runnable that the executor runs after the alert-batching delay. It posts the captured op through
 * the queuer's queue, then logs the revision that postOp returns together with the op's identity
 * hash.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal;

import android.util.Log;

import com.google.android.clockwork.common.stream.streammanager.internal.Op;

final class WatchStreamManagerImpl$DeferredOpQueuer$$Lambda$0 implements Runnable {
    private final WatchStreamDatabase$DeferredOpQueuer queuer;
    private final Op op;

    WatchStreamManagerImpl$DeferredOpQueuer$$Lambda$0(WatchStreamDatabase$DeferredOpQueuer queuer, Op op) {
        this.queuer = queuer;
        this.op = op;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The returned value is logged as the revision promised for the op. Its identity hash
        // matches the one in the earlier "Deferring op" log line, so the two entries can be
        // paired.
        long postOp = this.queuer.this$0$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBRNC5Q66Q1FETGN8OR8EDQ74PB1DLMM2RJ1CTIN4BR9DPQ6ASJEC5M2ULR1EHHMGKRKE9IM2RADC5N62PR5E94MQS3C7C______0$9HHMUR9FCTNMUPRCCKNM2RJ4E9NMIP1FCDM6UORBETNN4QPFCDNMQRBFDONN6T3ICLGMQBRJEHP6AOBDDLGMSOB7CLP2UQBEEHIN4RJ1DGNK4OBJCL9N8SJ5C5MKQOBEC5JMASHR0.postOp(this.op);
        int identityHashCode = System.identityHashCode(this.op);
        StringBuilder sb = new StringBuilder(62);
        sb.append("Promised r#");
        sb.append(postOp);
        sb.append(" to run deferred op ");
        sb.append(identityHashCode);
        Log.d("WatchStreamManager", sb.toString());
    }
}
