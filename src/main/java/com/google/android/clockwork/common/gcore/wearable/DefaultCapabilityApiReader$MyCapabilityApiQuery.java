/*
 * Queries the GMS CapabilityApi for the nodes that advertise one capability, with a node filter
 * fixed at construction: 1 by default, or 0 when built by remoteNodesWithCapability. getAsSet
 * blocks for up to 10 seconds, while asObservable sends a fresh request each time it is subscribed
 * and reports the outcome through a callback with the same timeout. Both paths share the static
 * helpers of DefaultCapabilityApiReader: extractNodeIds turns a successful result into an
 * ImmutableSet of node ids, and failureStatusToException turns any other status into a
 * GmsCoreDataApiException. Only the reader's GoogleApiClient is shared between the query and its
 * reader.
 */
package com.google.android.clockwork.common.gcore.wearable;

import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscribable;
import com.google.android.clockwork.common.reactive.CwReactive$Subscriber;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.concurrent.TimeUnit;

final class DefaultCapabilityApiReader$MyCapabilityApiQuery implements CapabilityApiReader$CapabilityApiQuery {
    public final String capability;
    public final int nodeFilter;
    public final DefaultCapabilityApiReader reader;

    DefaultCapabilityApiReader$MyCapabilityApiQuery(DefaultCapabilityApiReader defaultCapabilityApiReader, String capability) {
        // Filter 1 asks for reachable nodes only.
        this(defaultCapabilityApiReader, capability, 1);
    }

    DefaultCapabilityApiReader$MyCapabilityApiQuery(DefaultCapabilityApiReader defaultCapabilityApiReader, String capability, int nodeFilter) {
        this.reader = defaultCapabilityApiReader;
        // The filter is passed unchanged to every getCapability call made by this query.
        this.nodeFilter = nodeFilter;
        // A null capability fails here, at construction rather than at query time.
        this.capability = (String) Preconditions.checkNotNull(capability);
    }

    public final ImmutableSet<String> getAsSet() throws GmsCoreDataApiException {
        // Blocks for up to 10000 ms; whatever causes a non-success status, it leads to the
        // exception below.
        CapabilityApi.GetCapabilityResult capabilityApi$GetCapabilityResult = (CapabilityApi.GetCapabilityResult) Wearable.CapabilityApi.getCapability(this.reader.googleApiClient, this.capability, this.nodeFilter).await(10000L, TimeUnit.MILLISECONDS);
        if (capabilityApi$GetCapabilityResult.mStatus.isSuccess()) {
            return DefaultCapabilityApiReader.extractNodeIds(capabilityApi$GetCapabilityResult.getCapability().getNodes());
        }
        throw DefaultCapabilityApiReader.failureStatusToException(capabilityApi$GetCapabilityResult.mStatus);
    }

    public final CwReactive$Observable asObservable() {
        // Nothing is sent until subscription, and each subscriber causes its own getCapability
        // call.
        return new CwReactive$Observable(new CwReactive$Subscribable() {
            public final void onSubscribe(final CwReactive$Subscriber subscriber) {
                Wearable.CapabilityApi.getCapability(reader.googleApiClient, capability, nodeFilter).setResultCallback(new ResultCallback() {
                    public final void onResult(Result result) {
                        CapabilityApi.GetCapabilityResult capabilityApi$GetCapabilityResult = (CapabilityApi.GetCapabilityResult) result;
                        // The subscriber completes once, with either a failure carrying the
                        // converted exception or a success carrying the node id set.
                        subscriber.onComplete(!capabilityApi$GetCapabilityResult.mStatus.isSuccess() ? com.google.android.clockwork.common.reactive.Result.failure(DefaultCapabilityApiReader.failureStatusToException(capabilityApi$GetCapabilityResult.mStatus)) : com.google.android.clockwork.common.reactive.Result.success(DefaultCapabilityApiReader.extractNodeIds(capabilityApi$GetCapabilityResult.getCapability().getNodes())));
                    }
                }, 10000L, TimeUnit.MILLISECONDS);
            }
        });
    }
}
