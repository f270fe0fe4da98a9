/*
 * Callback that getDataItems hands a fetched data item buffer, or null when the fetch fails.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.gms.wearable.DataItemBuffer;

interface CompanionNotificationBridger$DataItemBufferConsumer {
    void accept(DataItemBuffer buffer);
}
