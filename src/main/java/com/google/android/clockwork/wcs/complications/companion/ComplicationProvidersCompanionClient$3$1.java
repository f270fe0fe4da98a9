/*
 * Finishes a full refresh after every provider-app data item on the local node has been deleted.
 * On success it queries all provider apps (both arguments null), keeps those with a name and a
 * package name, groups them by package, and writes each group through
 * writeProviderAppsForAPackage. On failure it only logs.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.wcs.contract.complications.ProviderApp;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.stream.Collectors;

final class ComplicationProvidersCompanionClient$3$1 extends AbstractCwFutureListener {
    final ComplicationProvidersCompanionClient$3 outerRunnable;

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onSuccess(Object obj) {
        Integer num = (Integer) obj;
        // The filter must come first because groupingBy throws on a null key. Two apps a and b
        // from package p become one entry p -> [a, b], which is then stored at the indexed paths
        // .../p/0 and .../p/1.
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) this.outerRunnable.companionClient.providerGetter.getProviderAppsInternal(null, null).stream().filter(ComplicationProvidersCompanionClient$3$1$$ExternalSyntheticLambda1.INSTANCE).collect(Collectors.groupingBy(ProviderApp::appPackageName))).entrySet()) {
            ComplicationProvidersCompanionClient complicationProvidersCompanionClient = this.outerRunnable.companionClient;
            complicationProvidersCompanionClient.writeProviderAppsForAPackage((List) entry.getValue(), (String) entry.getKey());
        }
    }

    public ComplicationProvidersCompanionClient$3$1(ComplicationProvidersCompanionClient$3 complicationProvidersCompanionClient$3, Future future) {
        super("deleteProviderApps", future);
        this.outerRunnable = complicationProvidersCompanionClient$3;
    }

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwFutureListener
    public final void onFailure(Throwable th) {
        LogUtil.logW("ComplicationsCompanionClient", th, "Couldn't delete existing provider apps");
    }
}
