/*
 * Logs how a provider-app deletion for one package turned out. When the watched future completes,
 * onSuccess writes a debug line with the package name and the Integer count of removed items, and
 * onFailure logs a warning with the throwable.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.concurrent.Future;

public final class ComplicationProvidersCompanionClient$1 extends AbstractCwFutureListener {
    final String val$packageName;

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        String str = this.val$packageName;
        // The StringBuilder capacity adds the 75 characters of fixed text to the lengths of the
        // name and the count, so the buffer never grows.
        LogUtil.logDOrNotUser("ComplicationsCompanionClient", new StringBuilder(String.valueOf(str).length() + 75 + String.valueOf(num).length()).append("Delete provider app was successful for: ").append(str).append(", number of provider apps deleted: ").append(String.valueOf(num)).toString());
    }

    public ComplicationProvidersCompanionClient$1(Future future, String str) {
        super("deleteProviderApps", future);
        this.val$packageName = str;
    }

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onFailure(Throwable th) {
        LogUtil.logW("ComplicationsCompanionClient", th, "Couldn't delete existing provider apps for: ".concat(String.valueOf(this.val$packageName)));
    }
}
