/*
 * Reports the result of writing one provider app's data item. onSuccess ignores the Void result,
 * and onFailure logs a warning that names the app.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;

import java.util.concurrent.Future;

final class ComplicationProvidersCompanionClient$4 extends AbstractCwFutureListener {
    /**
     * Kept so that a failure message can name the app.
     */
    final ProviderApp val$providerApp;

    public ComplicationProvidersCompanionClient$4(Future future, ProviderApp providerApp) {
        super("writeProviderApp", future);
        this.val$providerApp = providerApp;
    }

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onSuccess(Object obj) {
        Void result = (Void) obj;
    }

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onFailure(Throwable th) {
        // appName is non-null here, because writeProviderApp throws on a null name before any
        // write is started.
        LogUtil.logW("ComplicationsCompanionClient", th, "Couldn't write the provider app: ".concat(String.valueOf(this.val$providerApp.appName())));
    }
}
