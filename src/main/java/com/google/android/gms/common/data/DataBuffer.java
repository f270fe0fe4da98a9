/*
 * Serves the rows of a DataHolder by index. Subclasses supply get(position), getCount takes the
 * row count from the holder and returns 0 when there is none, the iterator calls get for positions
 * 0 through count-1, and release closes the holder.
 */
package com.google.android.gms.common.data;

import com.google.android.gms.common.api.Releasable;

import java.util.Iterator;

public abstract class DataBuffer implements Releasable, Iterable {
    public final DataHolder mDataHolder;

    public int getCount() {
        return this.mDataHolder != null ? this.mDataHolder.getCount() : 0;
    }

    public DataBuffer(DataHolder dataHolder) {
        this.mDataHolder = dataHolder;
    }

    @Override
    public Iterator iterator() {
        // Walks the rows by index, reading each through get.
        return new Iterator() {
            private int position;

            @Override
            public boolean hasNext() {
                // The count is read again on every call. Releasing the buffer or having no holder
                // ends iteration.
                return position < getCount();
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(position++);
            }
        };
    }

    @Override
    public final void release() {
        if (this.mDataHolder != null) {
            this.mDataHolder.close();
        }
    }

    public abstract Object get(int position);
}
