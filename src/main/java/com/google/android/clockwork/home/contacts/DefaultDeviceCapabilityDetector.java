/*
 * Answers which contact actions the watch supports by combining three injected managers: the
 * Bluetooth mode and the telephony phone type decide calling and SMS, and the feature manager
 * decides Google account support.
 */
package com.google.android.clockwork.home.contacts;

import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.common.base.Preconditions;

/**
 * Default implementation of the contacts device capability detector.
 */
public final class DefaultDeviceCapabilityDetector implements DeviceCapabilityDetector {

    private static final String TAG = "Contacts";

    public final TelephonyManager mTelephoneManager;
    public final BluetoothModeManager mBluetoothModeManager;
    public final FeatureManager mFeatureManager;

    public DefaultDeviceCapabilityDetector(
            TelephonyManager telephoneManager,
            BluetoothModeManager bluetoothModeManager,
            FeatureManager featureManager) {
        // A null argument fails here with a NullPointerException, so the query methods can use the
        // fields without checks.
        mTelephoneManager = Preconditions.checkNotNull(telephoneManager);
        mBluetoothModeManager = Preconditions.checkNotNull(bluetoothModeManager);
        mFeatureManager = Preconditions.checkNotNull(featureManager);
    }

    /**
     * Calls are refused only when the watch is in mode 2 and also has no radio of its own; for
     * example, mode 2 with PHONE_TYPE_NONE gives false, while any other mode gives true whatever
     * the phone type.
     */
    @Override
    public final boolean canStartTelephoneCalls() {
        // Bluetooth mode 2 means the watch is paired with an iOS phone.
        final boolean iosMode =
                (mBluetoothModeManager.getBluetoothMode() == 2);
        final int phoneType = mTelephoneManager.getPhoneType();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "iosMode: " + iosMode + ", phoneType: " + phoneType);
        }
        return (!iosMode) || phoneType != TelephonyManager.PHONE_TYPE_NONE;
    }

    /**
     * Unlike calling, SMS ignores the Bluetooth mode and depends solely on the phone type being
     * something other than PHONE_TYPE_NONE.
     */
    @Override
    public final boolean canSendSmsDirectly() {
        final int phoneType = mTelephoneManager.getPhoneType();
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "phoneType: " + phoneType);
        }
        return phoneType != TelephonyManager.PHONE_TYPE_NONE;
    }

    @Override
    public final boolean canHaveGoogleAccount() {
        return !mFeatureManager.isLocalEditionDevice();
    }
}
