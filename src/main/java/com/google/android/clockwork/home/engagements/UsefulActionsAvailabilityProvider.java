/*
 * Decides whether each useful action can be offered on this device. The INSTANCE factory builds a
 * capability detector from the telephony, Bluetooth mode and feature managers. It combines that
 * detector with an intent resolver and the intent provider in
 * UsefulActionsAvailabilityProviderImpl. supportsAction builds the same intent the engagement
 * later launches for that action and asks the package manager whether any activity resolves it.
 * Contacting a friend also needs the ability to make calls or send SMS.
 */
package com.google.android.clockwork.home.engagements;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.contacts.DefaultDeviceCapabilityDetector;
import com.google.android.clockwork.home.contacts.DeviceCapabilityDetector;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.List;

public interface UsefulActionsAvailabilityProvider {
    /**
     * The factory receives a Context and wires up the concrete implementation; the second argument
     * labels the supplier.
     */
    LazyContextSupplier INSTANCE = new LazyContextSupplier(context -> {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        BluetoothModeManager bluetoothModeManager =
                (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context);

        FeatureManager featureManager = (FeatureManager) FeatureManager.INSTANCE.get(context);

        DeviceCapabilityDetector deviceCapabilityDetector = new DefaultDeviceCapabilityDetector(
                telephonyManager, bluetoothModeManager, featureManager);

        return new UsefulActionsAvailabilityProviderImpl(
                deviceCapabilityDetector,
                new IntentHandlerLookup(context),
                new UsefulActionsIntentProvider(context));
    }, "UsefulActionsAvailabilityProvider");

    /**
     * Callers pass one of the action strings handled in the implementation's switch; any other
     * string yields false.
     */
    boolean supportsAction(String action);

    /**
     * Class to look up which intents are supported on the current platform.
     */
    public final class IntentHandlerLookup {
        private final Context context;

        public IntentHandlerLookup(Context context) {
            this.context = context;
        }

        /**
         * Returns whether or not there is a package installed that will handle this intent.
         */
        public final boolean hasAppToHandleIntent(Intent intent) {
            PackageManager packageManager = context.getPackageManager();
            // MATCH_DEFAULT_ONLY limits the query to activities that declare the default category,
            // which are the ones a plain startActivity call on the same intent could reach. A true
            // result therefore means launching that intent has a target.
            List<ResolveInfo> appsThatHandleIntent = packageManager.queryIntentActivities(
                            intent, PackageManager.MATCH_DEFAULT_ONLY);
            return !appsThatHandleIntent.isEmpty();
        }
    }

    /**
     * Class to get the supported useful actions on the current platform.
     */
    public final class UsefulActionsAvailabilityProviderImpl
            implements UsefulActionsAvailabilityProvider {
        private final DeviceCapabilityDetector deviceCapabilityDetector;
        private final IntentHandlerLookup intentHandlerLookup;
        private final UsefulActionsIntentProvider intentProvider;

        public UsefulActionsAvailabilityProviderImpl(
                DeviceCapabilityDetector deviceCapabilityDetector,
                IntentHandlerLookup intentHandlerLookup,
                UsefulActionsIntentProvider intentProvider) {
            this.deviceCapabilityDetector = deviceCapabilityDetector;
            this.intentHandlerLookup = intentHandlerLookup;
            this.intentProvider = intentProvider;
        }

        @Override
        public final boolean supportsAction(String action) {
            // A null action makes this switch on a String throw NullPointerException instead of
            // reaching default.
            switch (action) {
                case "com.google.android.clockwork.home.engagements.action.SHOW_AGENDA":
                    return intentHandlerLookup.hasAppToHandleIntent(
                                UsefulActionsIntentProvider.createShowAgendaIntent());
                case "com.google.android.clockwork.home.engagements.action.START_A_WORKOUT":
                    return intentHandlerLookup.hasAppToHandleIntent(
                                UsefulActionsIntentProvider.createStartAWorkoutIntent());
                case "com.google.android.clockwork.home.engagements.action.CONTACT_A_FRIEND":
                    // Both checks must pass: if the contacts screen exists but neither telephone
                    // calls nor direct SMS are available, the action is reported as unsupported.
                    return intentHandlerLookup.hasAppToHandleIntent(
                                intentProvider.createContactAFriendIntent())
                            && (deviceCapabilityDetector.canStartTelephoneCalls()
                                || deviceCapabilityDetector.canSendSmsDirectly());
                default:
                    // Unrecognised actions are reported through Log.wtf and then fall through to
                    // the false return below.
                    Log.wtf(
                            "UsefulActions",
                            "Unknown action " + action);
            }
            return false;
        }
    }
}
