// Stand-in for the Phenotype client library's service client (no registry serves it): the
// Phenotype service is not on these machines, so every call fails with a PhenotypeRuntimeException
// (API_NOT_CONNECTED).
package com.google.android.libraries.phenotype.client.api;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class PhenotypeClient {
    /** Tells the service that the flags of the snapshot with this token are in use. */
    public ListenableFuture commitToConfiguration(String snapshotToken) {
        return unavailable();
    }

    /** The package's latest flag snapshot for the account. */
    public ListenableFuture getConfigurationSnapshot(String configPackage, String account) {
        return unavailable();
    }

    private static ListenableFuture unavailable() {
        return Futures.immediateFailedFuture(new PhenotypeRuntimeException(CommonStatusCodes.API_NOT_CONNECTED,
                "Phenotype service unavailable"));
    }
}
