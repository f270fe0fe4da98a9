package googledata.experiments.mobile.gmscore.auth_account.features;

import com.google.android.libraries.phenotype.client.PhenotypeFlag;

public final class GetTokenRefactorFlagsImpl implements GetTokenRefactorFlags {
    /**
     * Read after the caller's PhenotypeFlag.maybeInit. Off by default, which keeps the older
     * account lookup.
     */
    public static final PhenotypeFlag<Boolean> gaulAccountsApiEvolved = new PhenotypeFlag.Factory()
            .createFlagRestricted("gaulAccountsApiEvolved", false);

    @Override // googledata.experiments.mobile.gmscore.auth_account.features.GetTokenRefactorFlags
    public boolean gaulAccountsApiEvolved() {
        return gaulAccountsApiEvolved.get();
    }
}
