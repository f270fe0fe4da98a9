/*
 * Starts a full refresh of the provider-app data items as a task on the background executor. run
 * removes every local item whose path starts with the provider-apps prefix. It then attaches the
 * listener that rewrites all apps once removal completes, and that listener also runs on this
 * executor.
 */
package com.google.android.clockwork.wcs.complications.companion;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.common.util.concurrent.ListenableFuture;

final class ComplicationProvidersCompanionClient$3 extends AbstractCwRunnable {
    final ComplicationProvidersCompanionClient companionClient;

    @Override // com.google.android.clockwork.common.concurrent.AbstractCwRunnable
    public final void run() {
        ListenableFuture<Integer> removeDataItems = this.companionClient.listenableDataApiWriter.removeDataItems(DataApiWriter$DeleteMatcher.fromLocalNode().withPrefix(ComplicationProvidersCompanionClient.getPathPrefixForProviderApps()));
        // The future is given to the listener so it can read the removal result when notified. No
        // rewriting starts until the deletion has finished.
        removeDataItems.addListener(new ComplicationProvidersCompanionClient$3$1(this, removeDataItems), this.companionClient.singleThreadBackgroundExecutor);
    }

    public ComplicationProvidersCompanionClient$3(ComplicationProvidersCompanionClient complicationProvidersCompanionClient) {
        super("writeComplicationProviders");
        this.companionClient = complicationProvidersCompanionClient;
    }
}
