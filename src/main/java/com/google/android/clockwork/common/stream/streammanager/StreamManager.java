/*
 * Declares operations on a store of stream items. Callers can register database listeners and
 * query all items, one package's items or a single id through callbacks. They can also filter,
 * remove, and set items, either from a raw Notification with its metadata or from prepared
 * StreamItemData. Several operations return an int whose meaning implementations define.
 */
package com.google.android.clockwork.common.stream.streammanager;

import android.app.Notification;
import android.os.UserHandle;

import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemId;

public interface StreamManager {
    void addListener(StreamDatabaseListener streamDatabaseListener);

    int filterItems(StreamFilterer streamFilterer);

    void findItem(StreamItemId streamItemId, ItemsCallback itemsCallback);

    void getItems(ItemsCallback itemsCallback);

    void getItemsForPackage(String str, ItemsCallback itemsCallback);

    int removeItem(StreamItemId streamItemId, boolean z, int i);

    int setItem(Notification notification, String str, String str2, int i, String str3, String str4, long j, UserHandle userHandle, boolean z);

    int setItem(StreamItemData streamItemData, int i, String str);

    /**
     * Builds StreamItemData from a Notification together with its accompanying values.
     */
    public interface NotificationBackedStreamItemDataFactory {
        StreamItemData newData(Notification notification, long j, String str, String str2, String str3, UserHandle userHandle, boolean z);
    }
}
