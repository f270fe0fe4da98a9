/*
 * DataEvent for a data-item change reported by NoGmsCrossNodeComms. The DataItem is built on each
 * getDataItem call from the comms object's remote node id, the path and the new contents.
 */
package com.google.android.clockwork.home.application;

import com.google.android.clockwork.common.gcore.wearable.component.NoGmsRegisterableDataApi;
import com.google.android.clockwork.common.gcore.wearable.nogms.NoGmsCrossNodeComms;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataItem;

final class NatoInitialization$2 implements DataEvent {
    private final NoGmsCrossNodeComms noGms;
    private final String path;
    private final byte[] newContents;

    NatoInitialization$2(NoGmsCrossNodeComms comms, String path, byte[] newContents) {
        this.noGms = comms;
        this.path = path;
        this.newContents = newContents;
    }

    @Override // com.google.android.gms.wearable.DataEvent
    public final DataItem getDataItem() {
        // The node id is read when this is called, not when the event was built.
        return NoGmsRegisterableDataApi.createGmsDataItem(this.noGms.remoteNodeId, this.path, this.newContents);
    }

    @Override // com.google.android.gms.wearable.DataEvent
    public final Object freeze() {
        // Returns itself; the fields are final, although the contents array is shared with the
        // creator.
        return this;
    }

    @Override // com.google.android.gms.wearable.DataEvent
    public final int getType() {
        // Null contents mark a deletion. For example, null gives TYPE_DELETED (2), while any
        // array, even an empty one, gives TYPE_CHANGED (1).
        return this.newContents == null ? DataEvent.TYPE_DELETED : DataEvent.TYPE_CHANGED;
    }
}
