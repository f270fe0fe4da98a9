/*
 * Element counter that casts its argument to a List and returns its size.
 */
package com.google.android.clockwork.common.diff;

import java.util.List;

/** Counts elements in lists. */
public final class ListCounter implements ElementsDiffer$ElementCounter {
    @Override
    public final int size(Object o) {
        return ((List) o).size();
    }
}
