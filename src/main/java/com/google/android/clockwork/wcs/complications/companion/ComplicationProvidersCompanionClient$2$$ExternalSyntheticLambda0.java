/*
 * Keeps only provider apps that have both an app name and a package name. The shared INSTANCE is
 * used as a stream filter before apps are written, because writeProviderApp throws on either null.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;

import java.util.function.Predicate;

public final /* synthetic */ class ComplicationProvidersCompanionClient$2$$ExternalSyntheticLambda0 implements Predicate {
    public static final /* synthetic */ ComplicationProvidersCompanionClient$2$$ExternalSyntheticLambda0 INSTANCE = new ComplicationProvidersCompanionClient$2$$ExternalSyntheticLambda0();

    private ComplicationProvidersCompanionClient$2$$ExternalSyntheticLambda0() {
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        ProviderApp providerApp = (ProviderApp) obj;
        // Returns false when either value is null; for example, an app with a name but no package
        // is dropped.
        return (providerApp.appName() == null || providerApp.appPackageName() == null) ? false : true;
    }
}
