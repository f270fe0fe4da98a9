/*
 * Callback that DataApiQuery.forEach hands items to, as plain Objects.
 */
package com.google.android.clockwork.common.gcore.wearable;

public interface DataApiReader$Consumer {
    void consume(Object obj);
}
