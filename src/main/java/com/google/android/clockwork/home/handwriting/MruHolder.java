package com.google.android.clockwork.home.handwriting;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps at most 12 distinct items, with the most recently added first. Iteration goes from newest
 * to oldest.
 */
public final class MruHolder implements Iterable {
    public final List backingList;
    private final int sizeLimit;

    public MruHolder() {
        this.sizeLimit = 12;
        this.backingList = new ArrayList();
    }

    @Override
    public final Iterator iterator() {
        return this.backingList.iterator();
    }

    // Moves the item to the front and drops the oldest one once the limit is exceeded.
    public final void add(Object object) {
        // Removes the first entry equal to the argument, so re-adding an item moves it instead of
        // duplicating it. This holds only while backingList, a public field, is changed solely
        // through add.
        this.backingList.remove(object);
        this.backingList.add(0, object);
        // The limit is exceeded by at most one after an insertion, so a single removal is enough.
        // For example, adding a 13th distinct item drops the item that was 12th before the call.
        if (this.backingList.size() > this.sizeLimit) {
            List list = this.backingList;
            list.remove(list.size() - 1);
        }
    }
}
