/*
 * start registers this object as a listener for the capability and also asks once for the
 * reachable nodes that have it. The one-shot answer and every later push both go through
 * onCapabilityChanged, which writes the service's shared fields and then refreshes its phone
 * account. stop only removes the listener. Both use the shared GoogleApiClient from WearableHost,
 * and only the adding and removing of the listener log their outcome.
 */
package unnamed;

import com.google.android.clockwork.home.companioncall.CompanionClientConnectionService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

import java.util.Iterator;

/**
 * Follows the reachable node of one companion capability ("phone_provider" or
 * "phone_status_provider") for the companion call service: the node id goes to the service's
 * companionNodeId or statusNodeId, the first answer marks that capability as known (registered or
 * ready), and the phone account is recomputed on every change.
 */
public final class ProviderSession implements CapabilityApi.CapabilityListener {
    private final CompanionClientConnectionService service;
    private final String capability;

    public ProviderSession(CompanionClientConnectionService service, String capability) {
        this.service = service;
        this.capability = capability;
    }

    public final void start() {
        GoogleApiClient client = WearableHost.getSharedClient();
        WearableHost.setCallback(Wearable.CapabilityApi.addCapabilityListener(client, this, capability),
                WearableHost.loggingCallbackForOp("addCapabilityListener " + capability));
        WearableHost.setCallback(Wearable.CapabilityApi.getCapability(client, capability,
                CapabilityApi.FILTER_REACHABLE), result -> {
                    CapabilityApi.GetCapabilityResult capabilityResult =
                            (CapabilityApi.GetCapabilityResult) result;
                    // A failed query is passed on as null. The node id is then cleared, yet the
                    // capability is still marked known, just as when no node is reachable.
                    onCapabilityChanged(capabilityResult.getStatus().isSuccess()
                            ? capabilityResult.getCapability() : null);
                });
    }

    public final void stop() {
        // Removal names this same listener object and capability string that start added.
        WearableHost.setCallback(Wearable.CapabilityApi.removeCapabilityListener(
                WearableHost.getSharedClient(), this, capability),
                WearableHost.loggingCallbackForOp("removeCapabilityListener " + capability));
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        String nodeId = null;
        if (capabilityInfo != null && capabilityInfo.getNodes() != null) {
            // Only the first node the set yields is kept. With null info, a null node set or an
            // empty set, nodeId stays null.
            Iterator<Node> nodes = capabilityInfo.getNodes().iterator();
            if (nodes.hasNext()) {
                nodeId = nodes.next().getId();
            }
        }
        // Any other capability string, e.g. phone_provider, writes companionNodeId and registered
        // instead.
        if ("phone_status_provider".equals(capability)) {
            service.statusNodeId = nodeId;
            service.ready = true;
        } else {
            service.companionNodeId = nodeId;
            service.registered = true;
        }
        LogUtil.debugFormat("CompClientService", "%s node: %s", capability, nodeId);
        // Runs on every call, even when the node id did not change.
        service.refreshPhoneAccount();
    }
}
