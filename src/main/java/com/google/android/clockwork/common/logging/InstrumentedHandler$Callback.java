/*
 * Client hook that receives each dequeued message's enum constant and its payload object.
 */
package com.google.android.clockwork.common.logging;

public interface InstrumentedHandler$Callback {
    boolean handleMessage(Object obj, Object obj2);
}
