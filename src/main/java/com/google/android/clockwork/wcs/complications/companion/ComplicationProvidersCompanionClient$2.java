/*
 * Continues a one-package refresh after the old data items under that package's path have been
 * removed. On success it asks ProviderGetter again for that package's apps, drops apps lacking a
 * name or package name, and passes the rest to writeProviderAppsForAPackage. On failure it only
 * logs a warning, so nothing is rewritten.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;

import java.util.List;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

final class ComplicationProvidersCompanionClient$2 extends AbstractCwFutureListener {
    final ComplicationProvidersCompanionClient companionClient;
    final String val$packageName;

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        // This runs on the executor passed to addListener, so the query and the writes happen on
        // the background executor and only after removal has completed.
        List collect = (List) companionClient.providerGetter.getProviderAppsInternal(null, this.val$packageName).stream().filter(ComplicationProvidersCompanionClient$2$$ExternalSyntheticLambda0.INSTANCE).collect(Collectors.toList());
        ComplicationProvidersCompanionClient complicationProvidersCompanionClient = this.companionClient;
        // Writing only after the prefix delete has finished keeps the new items from being caught
        // by that delete.
        complicationProvidersCompanionClient.writeProviderAppsForAPackage(collect, this.val$packageName);
    }

    public ComplicationProvidersCompanionClient$2(ComplicationProvidersCompanionClient complicationProvidersCompanionClient, Future future, String str) {
        super("deleteProviderApps", future);
        this.companionClient = complicationProvidersCompanionClient;
        this.val$packageName = str;
    }

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onFailure(Throwable th) {
        LogUtil.logW("ComplicationsCompanionClient", th, "Couldn't delete existing provider apps for package: ".concat(String.valueOf(this.val$packageName)));
    }
}
