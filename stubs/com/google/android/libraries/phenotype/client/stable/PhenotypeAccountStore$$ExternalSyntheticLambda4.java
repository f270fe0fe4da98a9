// Stand-in for the Phenotype client library's account store update (no registry serves it): adds
// the config package to the stored ones (PhenotypeAccountStore.withPackage).
package com.google.android.libraries.phenotype.client.stable;

import com.google.common.base.Function;

final class PhenotypeAccountStore$$ExternalSyntheticLambda4 implements Function {
    private final String configPackage;

    PhenotypeAccountStore$$ExternalSyntheticLambda4(String configPackage) {
        this.configPackage = configPackage;
    }

    @Override
    public Object apply(Object accounts) {
        return PhenotypeAccountStore.withPackage((PhenotypeAccountStore.Accounts) accounts, configPackage);
    }
}
