// Stand-in for the Phenotype client library's FlagStore (no registry serves it): the flags of one
// config package for this process; its subclass reads them, fetches and commits snapshots. The
// cache holds the values this process took; a later snapshot with other values does not replace
// them while the process runs.
package com.google.android.libraries.phenotype.client.stable;

import com.google.android.libraries.phenotype.client.PhenotypeContext;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;

abstract class FlagStore {
    protected final PhenotypeContext context;
    protected final String configPackage;
    /** The account the flags are read for: no account is signed in here, so none (""). */
    protected final String account = "";
    protected final boolean directBootAware;
    protected final FlagCache cache = new FlagCache();

    FlagStore(PhenotypeContext context, String configPackage, boolean directBootAware) {
        this.context = context;
        this.configPackage = configPackage;
        this.directBootAware = directBootAware;
    }

    protected abstract void handleFlagUpdates();

    protected abstract ListenableFuture commitToSnapshot();

    protected abstract Map readFlags();

    /** The flag values this process took. */
    static final class FlagCache {
        private Map values;

        /** Takes the values unless the process already took other ones; false then. */
        synchronized boolean applyIfCompatible(Map latest) {
            if (values != null && !values.equals(latest)) {
                return false;
            }
            values = ImmutableMap.copyOf(latest);
            return true;
        }
    }
}
