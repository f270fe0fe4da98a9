/*
 * Contract for a controller that tracks companion connection status. It receives capability
 * changes as a listener and lets WCS status listeners subscribe and unsubscribe.
 */
package com.google.android.clockwork.home.companion.connectionstatus;

import com.google.android.clockwork.wcs.service.companion.CompanionConnectionStatusApiStub;
import com.google.android.gms.wearable.CapabilityClient;

public interface CompanionConnectionStatusController extends CapabilityClient.OnCapabilityChangedListener {
    void subscribe(CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener listener);

    void unsubscribe(CompanionConnectionStatusApiStub.WcsCompanionConnectionStatusListener listener);
}
