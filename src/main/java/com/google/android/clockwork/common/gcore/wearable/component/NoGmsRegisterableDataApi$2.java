/*
 * DataEvent pairing a DataItem with its new contents, where null contents mark the item as
 * deleted.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

final class NoGmsRegisterableDataApi$2 implements DataEvent {
    private final DataItem dataItem;
    private final byte[] newContents;

    NoGmsRegisterableDataApi$2(DataItem dataItem, byte[] newContents) {
        this.dataItem = dataItem;
        this.newContents = newContents;
    }

    public final DataItem getDataItem() {
        return dataItem;
    }

    /**
     * Uses the DataEvent constants: 1 is TYPE_CHANGED, 2 is TYPE_DELETED.
     */
    public final int getType() {
        return newContents == null ? 2 : 1;
    }

    public final DataEvent freeze() {
        return this;
    }
}
