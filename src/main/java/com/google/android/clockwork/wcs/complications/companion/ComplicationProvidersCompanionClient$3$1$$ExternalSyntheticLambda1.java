/*
 * Keeps only provider apps that have both an app name and a package name. The shared INSTANCE
 * filters the full app list before grouping, since both values are needed later.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;

import java.util.function.Predicate;

public final /* synthetic */ class ComplicationProvidersCompanionClient$3$1$$ExternalSyntheticLambda1 implements Predicate {
    public static final /* synthetic */ ComplicationProvidersCompanionClient$3$1$$ExternalSyntheticLambda1 INSTANCE = new ComplicationProvidersCompanionClient$3$1$$ExternalSyntheticLambda1();

    private ComplicationProvidersCompanionClient$3$1$$ExternalSyntheticLambda1() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ProviderApp providerApp = (ProviderApp) obj;
        // Returns false when either value is null; an app with no package name would otherwise
        // become a null grouping key.
        return (providerApp.appName() == null || providerApp.appPackageName() == null) ? false : true;
    }
}
