package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Releasable;

import java.util.Iterator;

public abstract class DataBuffer implements Releasable, Iterable {
    public final DataHolder mDataHolder;

    public int getCount() {
        // A missing holder counts as an empty buffer with zero items.
        return this.mDataHolder != null ? this.mDataHolder.zzgvi : 0;
    }

    public DataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    @Override
    public Iterator iterator() {
        return new zzb(this);
    }

    @Override
    public final void release() {
        // With no holder this does nothing, so release never throws on null.
        if (this.mDataHolder != null) {
            this.mDataHolder.close();
        }
    }

    public abstract Object get(int position);
}
