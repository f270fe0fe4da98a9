/*
 * Receives a monitor's matching nodes each time its capability is reported.
 */
package com.google.android.clockwork.host;

import java.util.List;

public interface CapabilityMonitor$Listener {
    void onCapabilityChanged(CapabilityMonitor capabilityMonitor, List list);
}
