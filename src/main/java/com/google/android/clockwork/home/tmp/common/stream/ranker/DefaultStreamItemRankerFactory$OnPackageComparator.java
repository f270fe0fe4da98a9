/*
 * Notified once the package ranking settings have been loaded.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

public abstract interface DefaultStreamItemRankerFactory$OnPackageComparator {
    public abstract void onPackageComparator();
}
