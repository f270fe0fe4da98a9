/*
 * Per-contract state holding tri-state capability and feature values, both starting at 1, the
 * unknown value.
 */
package com.google.android.clockwork.common.api.manager;

final class CrossDeviceFeatureManager$InitializationState {
    int capabilitiesEnabled;
    int featureEnabled;

    CrossDeviceFeatureManager$InitializationState() {
        capabilitiesEnabled = 1;
        featureEnabled = 1;
    }
}
