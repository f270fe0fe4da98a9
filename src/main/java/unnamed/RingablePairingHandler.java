/*
 * Reacts to capability updates. Once an update lists at least one node, it records the pairing in
 * prefs, sends the launcher delegate a package-changed action, posts FindMyPhoneCapabilityEvent
 * and removes the registered listener. SwitchableLauncher builds one per installed launcher. It
 * registers a wrapper around capabilityListener, stores that wrapper in registeredListener and
 * sets isRegistered, and clearCompanionHandler reads those fields to unregister.
 */
package unnamed;

import com.google.android.gms.wearable.Wearable;

import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.CapabilityInfo;

import com.google.android.gms.common.api.GoogleApiClient;

import android.content.SharedPreferences;

import com.google.android.clockwork.sysui.events.FindMyPhoneCapabilityEvent;
import com.google.common.base.Preconditions;

public final class RingablePairingHandler {
    public final FeatureManager pairingState;
    public final CapabilityApi wearableApi;
    public final GoogleApiClient googleApiClient;
    /**
     * Bound at construction. SwitchableLauncher wraps it in a DelegatingListener, so
     * registeredListener holds the wrapper, not this reference.
     */
    public final CapabilityApi.CapabilityListener capabilityListener = this::onCapabilityChanged;
    public CapabilityApi.CapabilityListener registeredListener;
    public boolean isRegistered;
    private final HomeScreenCallbacks launcherDelegate;
    private final UiModeController launcherState;
    private final SharedPreferences prefs;

    public RingablePairingHandler(HomeScreenCallbacks launcherDelegate,
            UiModeController launcherState, FeatureManager pairingState,
            GoogleApiClient googleApiClient, CapabilityApi wearableApi,
            SharedPreferences prefs) {
        // launcherDelegate, launcherState and googleApiClient are null-checked; pairingState,
        // wearableApi and prefs are not.
        Preconditions.checkNotNull(launcherDelegate);
        this.launcherDelegate = launcherDelegate;
        Preconditions.checkNotNull(launcherState);
        this.launcherState = launcherState;
        this.pairingState = pairingState;
        Preconditions.checkNotNull(googleApiClient);
        this.googleApiClient = googleApiClient;
        this.wearableApi = wearableApi;
        this.prefs = prefs;
    }

    public void onCapabilityChanged(CapabilityInfo capabilityInfo) {
        // A null info, null node set or empty node set changes nothing and leaves the listener in
        // place.
        if (capabilityInfo != null
                && capabilityInfo.getNodes() != null
                && !capabilityInfo.getNodes().isEmpty()) {
            prefs.edit().putBoolean("is-paired-to-ringable-ios-companion", true).apply();
            launcherDelegate.handleAction("android.intent.action.PACKAGE_CHANGED");
            launcherState.postEvent(new FindMyPhoneCapabilityEvent());
            // Removes the wrapper that SwitchableLauncher registered, so one report with nodes
            // ends the listening.
            Wearable.CapabilityApi.removeListener(googleApiClient, registeredListener);
        }
    }
}
