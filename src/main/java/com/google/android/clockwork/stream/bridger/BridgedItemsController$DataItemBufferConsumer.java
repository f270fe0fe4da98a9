/*
 * Callback type that receives a DataItemBuffer, as passed to the delegate's getDataItems.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.gms.wearable.DataItemBuffer;

public interface BridgedItemsController$DataItemBufferConsumer {
    void accept(DataItemBuffer dataItemBuffer);
}
