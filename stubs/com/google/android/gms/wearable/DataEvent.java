// Stand-in for the Play services wearable data layer's DataEvent: a data item was changed or deleted.
package com.google.android.gms.wearable;

@SuppressWarnings("rawtypes")
public interface DataEvent extends com.google.android.gms.common.data.Freezable {
    int TYPE_CHANGED = 1;
    int TYPE_DELETED = 2;

    int getType();

    DataItem getDataItem();
}
