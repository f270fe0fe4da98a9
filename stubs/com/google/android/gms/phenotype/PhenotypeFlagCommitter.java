// Stand-in for the Play services Phenotype client's PhenotypeFlagCommitter: fetches the flag
// configurations of one package from the Phenotype service and hands them to the subclass to store.
// There is no Phenotype service on these machines, so no configuration is ever fetched: a commit
// stores nothing and reports false.
package com.google.android.gms.phenotype;

import android.util.Log;

public abstract class PhenotypeFlagCommitter {
    public final PhenotypeClient phenotypeClient;
    public final String packageName;

    protected PhenotypeFlagCommitter(PhenotypeClient phenotypeClient, String packageName) {
        this.phenotypeClient = phenotypeClient;
        this.packageName = packageName;
    }

    /** The token of the snapshot stored last, or null when none is stored. */
    protected abstract String getSnapshotToken();

    /** Stores fetched configurations. */
    protected abstract void handleConfigurations(Configurations configurations);

    /**
     * Fetches the configurations for the given user (trying up to {@code retries} times) and stores
     * them; true when they were stored. Without a Phenotype service there is nothing to fetch.
     */
    public boolean commitForUser(String user, int retries) {
        Log.w("PhenotypeFlagCommitter", "No Phenotype service: nothing to commit for " + packageName);
        return false;
    }
}
