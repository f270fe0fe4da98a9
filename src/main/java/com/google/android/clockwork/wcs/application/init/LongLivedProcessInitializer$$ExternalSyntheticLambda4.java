package com.google.android.clockwork.wcs.application.init;

import com.google.android.clockwork.wcs.common.gservices.GservicesFlagListener;
import com.google.android.clockwork.wcs.complications.companion.ComplicationProvidersCompanionClient;

/**
 * Each Gservices update rewrites the provider lists of the companion client. No check is made of
 * which flag changed.
 */
public final class LongLivedProcessInitializer$$ExternalSyntheticLambda4 implements GservicesFlagListener {
    public final LongLivedProcessInitializer f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda4(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.f$0 = longLivedProcessInitializer;
    }

    @Override
    public final void onGservicesUpdated() {
        ((ComplicationProvidersCompanionClient) this.f$0.complicationProvidersCompanionClient.get()).refreshDataItemProviderApps();
    }
}
