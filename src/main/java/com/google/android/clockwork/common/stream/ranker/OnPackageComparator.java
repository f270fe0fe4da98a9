package com.google.android.clockwork.common.stream.ranker;

import java.util.Comparator;

/** This interface is used to inform a bucket of the latest package ranking */
interface OnPackageComparator {
    /** Receives the comparator built from the package ranking. */
    void onPackageComparator(Comparator comparator);
}
