/*
 * Base for buffers that read from a DataHolder; a null holder counts as empty and makes release do
 * nothing.
 */
package com.google.android.gms.common.data;

import java.util.Iterator;

public abstract class AbstractDataBuffer implements DataBuffer {
    public final DataHolder Ev;

    public AbstractDataBuffer(DataHolder dataHolder) {
        this.Ev = dataHolder;
    }

    @Override
    public int getCount() {
        // Returns 0 when no holder was given, so callers need no null check.
        return this.Ev == null ? 0 : this.Ev.getCount();
    }

    @Override
    public Iterator iterator() {
        return new zzb(this);
    }

    @Override
    public final void release() {
        if (this.Ev != null) {
            this.Ev.close();
        }
    }
}
