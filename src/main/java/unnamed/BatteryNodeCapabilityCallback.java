package unnamed;

import com.google.android.clockwork.home.phonebattery.PhoneBatterySyncService;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.Wearable;

/**
 * Receives the nodes that offer the companion's GATT server, hands them to the phone battery sync
 * service and then follows later changes with the service's node listener.
 */
public final class BatteryNodeCapabilityCallback implements ResultCallback {
    private final PhoneBatterySyncService service;

    public BatteryNodeCapabilityCallback(PhoneBatterySyncService service) {
        this.service = service;
    }

    @Override
    public final void onResult(Result result) {
        CapabilityApi.GetCapabilityResult capabilityResult = (CapabilityApi.GetCapabilityResult) result;
        if (!capabilityResult.getStatus().isSuccess()) {
            LogUtil.warn("PhoneBatterySyncSrvc", "Failed to get capability: " + capabilityResult.getStatus());
            service.onNodesChanged(null);
        } else {
            service.onNodesChanged(capabilityResult.getCapability());
        }
        WearableHost.consumeUnchecked(Wearable.CapabilityApi.addCapabilityListener(
                WearableHost.getSharedClient(), service.nodeListener, "companion_gatt_server"));
    }
}
