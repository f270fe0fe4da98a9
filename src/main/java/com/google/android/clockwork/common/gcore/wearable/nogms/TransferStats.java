/*
 * Holds atomic counters of bytes sent and received, which the counting stream wrappers update.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import java.util.concurrent.atomic.AtomicLong;

final class TransferStats {
    public final AtomicLong bytesSent = new AtomicLong();
    public final AtomicLong bytesReceived = new AtomicLong();
}
