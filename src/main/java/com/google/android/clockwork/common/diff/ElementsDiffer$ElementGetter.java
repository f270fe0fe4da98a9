package com.google.android.clockwork.common.diff;

/** A utility for getting a specific indexed element from within a container of some sort. */
public interface ElementsDiffer$ElementGetter {
    /**
     * From ElementsDiffer, idx is always between 0 and size(o) - 1.
     */
    Object get(Object o, int idx);
}
