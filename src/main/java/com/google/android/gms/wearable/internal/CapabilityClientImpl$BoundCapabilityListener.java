/*
 * Wraps a capability listener with the capability path it was registered for, and forwards each
 * change to it unchanged. Equality and hash combine both values. So one listener registered for
 * two paths gives two distinct keys, while registering the same pair again maps to the same key.
 */
package com.google.android.gms.wearable.internal;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.CapabilityInfo;

final class CapabilityClientImpl$BoundCapabilityListener implements CapabilityClient.OnCapabilityChangedListener {
    final String capability;
    final CapabilityClient.OnCapabilityChangedListener listener;

    public CapabilityClientImpl$BoundCapabilityListener(CapabilityClient.OnCapabilityChangedListener listener, String capability) {
        this.listener = listener;
        this.capability = capability;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (this == obj) {
            result = true;
        } else if (obj == null || getClass() != obj.getClass()) {
            result = false;
        } else {
            CapabilityClientImpl$BoundCapabilityListener other = (CapabilityClientImpl$BoundCapabilityListener) obj;
            if (this.listener.equals(other.listener)) {
                // Both fields must match, so "/a" and "/b" with the same listener are unequal.
                result = this.capability.equals(other.capability);
            } else {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Hash uses the 31 multiplier and agrees with equals; both fields must be non-null or this
        // throws.
        return (this.listener.hashCode() * 31) + this.capability.hashCode();
    }

    @Override
    public final void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        this.listener.onCapabilityChanged(capabilityInfo);
    }
}
