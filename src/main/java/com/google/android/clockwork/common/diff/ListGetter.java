/*
 * Element getter that casts its argument to a List and returns the element at the index.
 */
package com.google.android.clockwork.common.diff;

import java.util.List;

/** Gets elements from lists. */
public final class ListGetter implements ElementsDiffer$ElementGetter {
    @Override
    public final Object get(Object o, int index) {
        return ((List) o).get(index);
    }
}
