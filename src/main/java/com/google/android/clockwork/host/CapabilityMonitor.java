/*
 * Tracks which nodes offer one named capability and reports them to a listener. start registers
 * the monitor with the host's dispatcher for change events and also queries the current state
 * once. Both paths end in updateAvailability, which keeps only nearby nodes and hands the list to
 * the listener. stop removes the monitor from the dispatcher.
 */
package com.google.android.clockwork.host;

import com.google.android.gms.wearable.Wearable;
import android.util.Log;

import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.gms.wearable.Node;

import java.util.ArrayList;
import java.util.Set;

public final class CapabilityMonitor implements CapabilityApi.CapabilityListener {
    private final String capability;
    /**
     * The constructor always sets this to true, so only nearby nodes are reported.
     */
    private final boolean nearby;
    private final CapabilityMonitor$Listener listener;

    public CapabilityMonitor(CapabilityMonitor$Listener listener, String capability) {
        this.capability = capability;
        this.nearby = true;
        this.listener = listener;
        // The fields are assigned before this check, but a null listener still makes construction
        // fail.
        if (this.listener == null) {
            throw new IllegalArgumentException("CapabilityMonitor Listener must not be null");
        }
    }

    public final void start() {
        if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
            Log.d("CapabilityMonitor", "Capability Monitor Start");
        }
        WearableHost wearableHost = WearableHost.getInstance();
        wearableHost.checkHasWearableListenerService(null);
        // The monitor is registered before the query, so a change arriving while the query runs
        // can still reach it. The listener may then be called twice with the same nodes.
        wearableHost.listenerDispatcher.capabilityListeners.add(this);
        Wearable.CapabilityApi.getCapability(WearableHost.getSharedClient(), this.capability, 1).setResultCallback(new CapabilityMonitor$1(this));
    }

    public final void stop() {
        if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
            Log.d("CapabilityMonitor", "Capability Monitor Stop");
        }
        WearableHost wearableHost = WearableHost.getInstance();
        wearableHost.checkHasWearableListenerService(null);
        wearableHost.listenerDispatcher.capabilityListeners.remove(this);
    }

    final void updateAvailability(CapabilityInfo capabilityInfo) {
        if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
            String tag = "CapabilityMonitor";
            String prefix = "updateAvailability called:";
            String description = String.valueOf(capabilityInfo.toString());
            Log.d(tag, description.length() != 0 ? prefix.concat(description) : new String(prefix));
        }
        // Example: nodes A (nearby) and B (not nearby) give a list holding only A. With no
        // matching nodes, the listener still receives an empty list.
        ArrayList arrayList = new ArrayList();
        for (Node node : (Set<Node>) capabilityInfo.getNodes()) {
            if (!this.nearby || node.isNearby()) {
                arrayList.add(node);
            }
        }
        this.listener.onCapabilityChanged(this, arrayList);
    }

    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
            String tag = "CapabilityMonitor";
            String prefix = "onCapabilityChanged called:";
            String description = String.valueOf(capabilityInfo.toString());
            Log.d(tag, description.length() != 0 ? prefix.concat(description) : new String(prefix));
        }
        // Events for other capability names are ignored.
        if (this.capability.equals(capabilityInfo.getName())) {
            if (Log.isLoggable("CapabilityMonitor", Log.DEBUG)) {
                String tag = "CapabilityMonitor";
                String prefix = "onCapabilityChanged match:";
                String description = String.valueOf(capabilityInfo.toString());
                Log.d(tag, description.length() != 0 ? prefix.concat(description) : new String(prefix));
            }
            updateAvailability(capabilityInfo);
        }
    }
}
