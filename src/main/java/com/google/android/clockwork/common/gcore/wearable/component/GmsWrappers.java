/*
 * Builds a bundle of Wearable API wrappers over one GoogleApiClient and exposes them as final
 * fields. INSTANCE supplies the bundle from a Context through the constructor, under the name
 * HomeGms. Every wrapper is made once in the constructor, so each field stays the same for the
 * life of the bundle.
 */
package com.google.android.clockwork.common.gcore.wearable.component;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DefaultCapabilityApiReader;
import com.google.android.clockwork.common.gcore.wearable.DefaultDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DefaultDataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalCapabilitySetter;
import com.google.android.clockwork.common.gcore.wearable.DefaultLocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.DefaultMessageApiSender;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.MessageApiSender;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

public final class GmsWrappers {
    /**
     * The factory is the constructor reference, so each GmsWrappers built through this supplier
     * gets the Context that the supplier is given.
     */
    public static final LazyContextSupplier<GmsWrappers> INSTANCE = new LazyContextSupplier(GmsWrappers::new, "HomeGms");
    public final DataApiReader dataApiReader;
    public final DataApiWriter dataApiWriter;
    public final LocalNodeIdProvider localNodeIdProvider;
    public final DefaultRegisterableDataApi registerableDataApi;
    public final DefaultRegisterableNodeApi registerableNodeApi;
    public final MessageApiSender messageApiSender;
    public final DefaultCapabilityApiReader capabilityApiReader;
    public final DefaultLocalCapabilitySetter localCapabilitySetter;

    /**
     * The reader, writer, sender, node id provider and capability wrappers share one
     * GoogleApiClient from WearableHost.
     */
    public GmsWrappers(Context context) {
        // The host instance is kept for the data and node registration wrappers, which take the
        // host itself. The other wrappers take only the shared client.
        WearableHost instance = WearableHost.getInstance(context);
        GoogleApiClient sharedClient = WearableHost.getSharedClient();
        // The timeout is passed as a lambda that reads the GKeys value each time it is called, so
        // no timeout value is fixed at construction.
        this.dataApiReader = new DefaultDataApiReader(sharedClient, () -> (Integer) GKeys.DEFAULT_DATA_API_READ_TIMEOUT_MS.retrieve());
        this.dataApiWriter = new DefaultDataApiWriter(sharedClient);
        this.localNodeIdProvider = new DefaultLocalNodeIdProvider(sharedClient);
        this.registerableDataApi = new DefaultRegisterableDataApi(instance);
        this.registerableNodeApi = new DefaultRegisterableNodeApi(instance);
        this.messageApiSender = new DefaultMessageApiSender(sharedClient);
        this.capabilityApiReader = new DefaultCapabilityApiReader(sharedClient);
        // The capability reader and the local capability setter use the same client as the data
        // and message wrappers above.
        this.localCapabilitySetter = new DefaultLocalCapabilitySetter(sharedClient);
    }
}
