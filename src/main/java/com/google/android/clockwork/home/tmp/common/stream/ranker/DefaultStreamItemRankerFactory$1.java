/*
 * Background task that reads the package ranking settings and then notifies each registered
 * callback. doInBackground returns the unknown-package name, the separator and the ranking string
 * in that order, matching the StreamItemPackageNameComparator constructor parameters.
 * onPostExecute receives that array.
 */
package com.google.android.clockwork.home.tmp.common.stream.ranker;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.host.GKeys;

public final class DefaultStreamItemRankerFactory$1 extends CwAsyncTask {
    final DefaultStreamItemRankerFactory$OnPackageComparator[] callbacks;

    @Override
    protected final Object doInBackground(Object[] params) {
        String[] packageString = new String[3];
        packageString[0] = (String) GKeys.PACKAGE_RANKING_UNKNOWN_PACKAGE.retrieve();
        packageString[1] = (String) GKeys.PACKAGE_RANKING_SEPARATOR.retrieve();
        packageString[2] = (String) GKeys.PACKAGE_RANKING.retrieve();
        return packageString;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        String[] packageString = (String[]) obj;
        new StreamItemPackageNameComparator(packageString[0], packageString[1], packageString[2]);
        // Callbacks run in array order after the values are loaded; an empty array notifies no
        // one.
        for (DefaultStreamItemRankerFactory$OnPackageComparator callback : this.callbacks) {
            callback.onPackageComparator();
        }
    }

    public DefaultStreamItemRankerFactory$1(DefaultStreamItemRankerFactory$OnPackageComparator[] callbacks) {
        super("StreamRankerBucketUpdate");
        this.callbacks = callbacks;
    }
}
