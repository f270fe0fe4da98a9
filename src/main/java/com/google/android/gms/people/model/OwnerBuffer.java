/*
 * Wraps a DataHolder as a DataBuffer whose get returns an OwnerRef view of one row.
 */
package com.google.android.gms.people.model;

import com.google.android.gms.common.api.Releasable;
import com.google.android.gms.common.data.DataBuffer;
import com.google.android.gms.common.data.DataHolder;

public final class OwnerBuffer extends DataBuffer implements Releasable {

    public OwnerBuffer(DataHolder dataHolder) {
        super(dataHolder);
    }

    @Override
    public final Object get(int i) {
        // Each call builds a new OwnerRef over the shared holder and row index i.
        return new OwnerRef(this.mDataHolder, i);
    }
}
