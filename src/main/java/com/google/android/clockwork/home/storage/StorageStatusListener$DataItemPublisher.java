/*
 * Sends a PutDataMapRequest on behalf of StorageStatusListener; DataItemPublisherImpl implements
 * it.
 */
package com.google.android.clockwork.home.storage;

import com.google.android.gms.wearable.PutDataMapRequest;

public interface StorageStatusListener$DataItemPublisher {
    void publishDataItem(PutDataMapRequest putDataMapRequest);
}
