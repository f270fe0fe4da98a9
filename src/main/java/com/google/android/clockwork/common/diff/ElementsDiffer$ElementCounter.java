package com.google.android.clockwork.common.diff;

/** A utility for getting the number of "elements" within a container of some sort. */
public interface ElementsDiffer$ElementCounter {
    /**
     * ElementsDiffer calls this only with non-null containers.
     */
    int size(Object o);
}
