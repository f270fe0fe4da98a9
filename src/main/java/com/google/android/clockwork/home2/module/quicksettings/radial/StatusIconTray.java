/*
 * Keeps the status row of the radial quick settings in step with device state by reacting to
 * events posted on a module bus. The constructor sets the flag-override icon once, attaches a
 * shade listener, and registers on the bus last. Each subscribed handler reads its event plus
 * fields fixed at construction and writes straight into views and drawables held by
 * StatusIconTrayUi. Apart from UI fields such as the cached battery drawable and the date format,
 * the only state kept here is the last shade position inside the listener. Cellular handling
 * chooses between a no-SIM icon, a hidden icon, a two-bar voice/data icon, or a single bar with a
 * network-type badge, with radio-technology lookups that yield 0 when ClockworkSystemLib reports a
 * version below 2.
 */
package com.google.android.clockwork.home2.module.quicksettings.radial;

import static java.lang.String.format;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.net.wifi.WifiManager;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewGroup;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.home.battery.BatteryChargeStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home2.module.airplanemode.AirplaneModeStateEvent;
import com.google.android.clockwork.home2.module.alarmstatus.NextPendingAlarmStateEvent;
import com.google.android.clockwork.home2.module.bluetoothstatus.BluetoothStateEvent;
import com.google.android.clockwork.home2.module.cellularstatus.CellularStateEvent;
import com.google.android.clockwork.home2.module.nfcstatus.NfcStateEvent;
import com.google.android.clockwork.home2.module.quicksettings.ShadePositionListener;
import com.google.android.clockwork.home2.module.quicksettings.shared.ShadeProxy;
import com.google.android.clockwork.home2.module.shared.LocalizedStringProvider;
import com.google.android.clockwork.home2.module.timezonestatus.TimeZoneChangedEvent;
import com.google.android.clockwork.home2.module.wifistatus.WifiStateEvent;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;
import com.google.android.clockwork.system.telephony.SignalStrengthHelper;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.text.NumberFormat;

/**
 * Module controller that updates the status bar at the top of the radial quick settings.
 *
 * <p>Listens to status events and updates the status tray views in response.
 *
 * <p>There are no state methods here. State is maintained in the Events and pushed into the Ui
 * elements.
 */
public final class StatusIconTray implements ModuleBus$Registrant {

    /**
     * Log tag for the wtf reports raised on unrecognized or uncategorized radio technology codes.
     */
    private static final String TAG = "StatusIconTray";

    /**
     * View holder whose fields every handler reads and writes directly; the handlers keep no
     * copies of view state.
     */
    public final StatusIconTrayUi mUi;
    public final ShadeProxy mShadeProxy;
    public final LocalizedStringProvider mStringProvider;
    /**
     * When true, a disconnected Wi-Fi icon and a plain Bluetooth-on icon are shown; otherwise
     * those cases hide or suppress the icon.
     */
    public final boolean mIsLocalEdition;

    public StatusIconTray(StatusIconTrayUi ui, ModuleBus bus, FeatureFlags featureFlags,
            ShadeProxy shadeProxy, LocalizedStringProvider stringProvider,
            boolean isLocalEdition) {
        mUi = ui;
        mShadeProxy = shadeProxy;
        mStringProvider = stringProvider;

        // The flag-override icon is set only here in this class, so its visibility reflects the
        // flags as they stood at construction.
        mUi.setIconVisible(mUi.mFlagOverriddenIcon, featureFlags.anyFlagsOverridden());

        // Instance field initializers run before the constructor body, so mShadePositionListener
        // is already built when it is added here.
        mShadeProxy.addShadePositionListener(mShadePositionListener);

        mIsLocalEdition = isLocalEdition;

        // Registration comes after every field assignment, so a handler invoked during
        // registration would find mIsLocalEdition and the other fields already set.
        bus.register(this);
    }

    @Subscribe
    public final void onNfcState(NfcStateEvent event) {
        mUi.setIconVisible(mUi.mNfcIcon, event.mNfcOn);
    }

    @Subscribe
    public final void onWifiState(WifiStateEvent event) {
        // The connected branch needs all three conditions: status 4, non-null network info, and
        // isConnected. Status 4 without a live connection falls through to the local-edition check
        // below.
        if (event.status == 4 && event.networkInfo != null
                && event.networkInfo.isConnected()) {
            // WifiManager.calculateSignalLevel buckets the raw signal strength into 0 to
            // numLevels-1, so the level stays within the icon's level list.
            int newSignalLevel = WifiManager.calculateSignalLevel(
                    event.signalStrength,
                    StatusIconTrayUi.getNumWifiIconLevels());
            String contentDescritpion = mStringProvider.getString(
                    R.string.w2_quicksettings_a11y_systray_wifi_level,
                    newSignalLevel);
            // The full-signal resource is set again on every connected update because the
            // disconnected branch may have swapped in a different image.
            mUi.mWifiIcon.setImageResource(R.drawable.ic_qs_wifi_full);
            mUi.setIconVisible(mUi.mWifiIcon, /** visible */true);
            mUi.mWifiIcon.setImageLevel(newSignalLevel);
            mUi.mWifiIcon.setContentDescription(contentDescritpion);
        } else if (mIsLocalEdition && event.status == 4) {
            String contentDescription = mStringProvider.getString(
                    R.string.w2_quicksettings_a11y_systray_wifi_disconnected);
            mUi.mWifiIcon.setImageResource(R.drawable.ic_qs_wifi_disconnected);
            mUi.setIconVisible(mUi.mWifiIcon, /** visible */true);
            mUi.mWifiIcon.setContentDescription(contentDescription);
        } else {
            mUi.setIconVisible(mUi.mWifiIcon, /** visible */false);
        }
    }

    @Subscribe
    public final void onAlarmState(NextPendingAlarmStateEvent event) {
        // The alarm icon is visible exactly when the event carries a next alarm clock.
        mUi.setIconVisible(mUi.mPendingAlarmIcon, event.mNextAlarmClock != null);
    }

    @Subscribe
    public final void onBluetoothState(BluetoothStateEvent event) {
        // The audio icon follows the event in every edition; only the plain Bluetooth icon depends
        // on mIsLocalEdition.
        mUi.setBluetoothAudioIconVisible(event.mBluetoothAudioConnected);
        if (mIsLocalEdition) {
            mUi.setBluetoothIconVisible(event.mBluetoothOn);
        } else {
            mUi.setBluetoothIconVisible(/** visible */false);
        }
    }

    // Handle the case where you enter airplane mode while a bluetooth audio connection is in
    // progress.
    @Subscribe
    public final void onAirplaneModeState(AirplaneModeStateEvent event) {
        // This only hides the icon. Leaving airplane mode does not show it again; that waits for
        // the next BluetoothStateEvent.
        if (event.mInAirplaneMode) {
            mUi.setBluetoothAudioIconVisible(false);
        }
    }

    @Subscribe
    public final void onCellularState(CellularStateEvent event) {
        ServiceState ss = event.mServiceState;
        // Voice connectivity requires a non-null ServiceState in STATE_IN_SERVICE.
        boolean isConnected = (ss != null && ss.getState() == ServiceState.STATE_IN_SERVICE);
        boolean isDataConnected;
        // The data connection state from telephony wins when it reports DATA_CONNECTED; otherwise
        // data connectivity is inferred from the registration state.
        if (event.mDataConnectionState == TelephonyManager.DATA_CONNECTED) {
            isDataConnected = true;
        } else if (ss == null) {
            isDataConnected = false;
        } else {
            // Fall back to the data registration state when out of service or the operator is
            // unknown.
            int regState = ss.getState();
            // A voice state of out of service, or an unknown operator, switches to the data
            // registration state. This lets a data-only registration still count as connected.
            if (regState == ServiceState.STATE_OUT_OF_SERVICE || ss.getOperatorNumeric() == null) {
                regState = ServiceStateHelper.getDataRegState(ss);
            }
            isDataConnected = regState == ServiceState.STATE_IN_SERVICE;
        }
        // Devices without a phone type never show the cellular icon, whatever the SIM or signal.
        if (event.mDevicePhoneType == TelephonyManager.PHONE_TYPE_NONE) {
            mUi.setIconVisible(mUi.mCellularIcon, false);
        } else {
            // Any SIM state other than 2 shows the no-SIM icon with level 0 and no badge, and
            // returns before the connectivity and signal checks.
            if (event.mSimState != 2) {
                String contentDescription = mStringProvider.getString(
                        R.string.w2_quicksettings_a11y_systray_cell_no_sim_card);
                mUi.showCellularSingleBarIcon(R.drawable.ic_cc_no_sim, 0 /* level */,
                        0 /* network type res id */, contentDescription);
                return;
            }
            // Hidden when neither voice nor data is connected, or when no signal strength is
            // available to draw bars from.
            if ((!isConnected && !isDataConnected) || event.mSignalStrength == null) {
                mUi.setIconVisible(mUi.mCellularIcon, false);
                return;
            }
            // Two bars appear only when the event asks for them and data and voice map to
            // different short badges. For example, data code 14 (short_4g) with voice code 1
            // (short_2g) gives two bars, while data 3 with voice 9 (both short_3g) gives one.
            boolean showTwoBarIcon = event.mShowDoubleSignalBar && ss != null
                    && getDoubleSignalBarNetworkTypeIcon(getDataRadioTechnology(ss))
                            != getDoubleSignalBarNetworkTypeIcon(getVoiceRadioTechnology(ss));
            if (showTwoBarIcon) {
                int dataRadioTechnology = getDataRadioTechnology(ss);
                int voiceRadioTechnology = getVoiceRadioTechnology(ss);
                int dataNumberOfBars = getSignalLevel(dataRadioTechnology, event.mSignalStrength);
                int voiceNumberOfBars = getSignalLevel(voiceRadioTechnology, event.mSignalStrength);
                String contentDescription;
                // The full description needs both counts at 4 or more. Voice 4 with data 2 uses
                // the partial string, filled with voice then data.
                if (voiceNumberOfBars >= 4 && dataNumberOfBars >= 4) {
                    contentDescription = mStringProvider.getString(
                            R.string.w2_quicksettings_a11y_systray_cell_level_full);
                } else {
                    contentDescription = mStringProvider.getString(
                            R.string.w2_quicksettings_a11y_systray_cell_level_double_signal_bar_partial,
                            voiceNumberOfBars,
                            dataNumberOfBars);
                }
                int voiceNetworkTypeIcon = getDoubleSignalBarNetworkTypeIcon(voiceRadioTechnology);
                Drawable dataDrawable = mUi.drawSignal(dataNumberOfBars,
                        getDoubleSignalBarNetworkTypeIcon(dataRadioTechnology));
                Drawable voiceDrawable = mUi.drawSignal(voiceNumberOfBars, voiceNetworkTypeIcon);
                // Layer 0 holds the data signal and layer 1 the voice signal of the shared
                // double-bar drawable.
                mUi.mCellularDoubleBarDrawable.setDrawable(0, dataDrawable);
                mUi.mCellularDoubleBarDrawable.setDrawable(1, voiceDrawable);
                mUi.mCellularIcon.setImageDrawable(mUi.mCellularDoubleBarDrawable);
                mUi.mCellularIcon.setContentDescription(contentDescription);
                // The icon is widened to the double-bar width so both layers fit.
                ViewGroup.LayoutParams layoutParams = mUi.mCellularIcon.getLayoutParams();
                layoutParams.width = mUi.mDoubleSignalBarIconWidth;
                mUi.mCellularIcon.setLayoutParams(layoutParams);
                mUi.setIconVisible(mUi.mCellularIcon, true);
            } else {
                // The single-bar path uses the overall SignalStrength level rather than a
                // per-technology level.
                int numberOfBars = event.mSignalStrength.getLevel();
                String contentDescription;
                if (numberOfBars >= 4) {
                    contentDescription = mStringProvider.getString(
                            R.string.w2_quicksettings_a11y_systray_cell_level_full);
                } else {
                    contentDescription = mStringProvider.getString(
                            R.string.w2_quicksettings_a11y_systray_cell_level_partial,
                            numberOfBars);
                }

                // 0 means no badge. Roaming takes precedence over the data-type badge, and a badge
                // for the type appears only while data is connected.
                int resId = 0;
                if (event.mIsRoaming) {
                    resId = R.drawable.stat_sys_data_fully_connected_roam;
                } else if (event.mDataConnectionState == TelephonyManager.DATA_CONNECTED) {
                    int dataNetworkType = getDataRadioTechnology(event.mServiceState);
                    // Codes 0 and 18 leave the badge empty on purpose; unlisted codes are logged
                    // and also leave it empty.
                    switch (dataNetworkType) {
                        case 0:
                        case 18:
                            break;
                        case 2:
                            resId = R.drawable.stat_sys_data_fully_connected_e;
                            break;
                        case 1:
                            resId = R.drawable.stat_sys_data_fully_connected_g;
                            break;
                        case 3:
                        case 7:
                        case 8:
                        case 12:
                        case 13:
                        case 17:
                            resId = R.drawable.stat_sys_data_fully_connected_3g;
                            break;
                        case 4:
                        case 5:
                        case 6:
                            resId = R.drawable.stat_sys_data_fully_connected_1x;
                            break;
                        case 9:
                        case 10:
                        case 11:
                        case 15:
                            resId = R.drawable.stat_sys_data_fully_connected_h;
                            break;
                        case 14:
                        case 19:
                            resId = R.drawable.stat_sys_data_fully_connected_lte;
                            break;
                        case 16:
                            resId = R.drawable.stat_sys_data_fully_connected_2g;
                            break;
                        default:
                            Log.wtf(TAG, format("Unrecognized RIL radio type %d.", dataNetworkType));
                            break;
                    }
                }
                mUi.showCellularSingleBarIcon(R.drawable.ic_cc_settings_cellular, numberOfBars,
                        resId, contentDescription);
            }
        }
    }

    @Subscribe
    public final void onBatteryChargeState(BatteryChargeStateEvent event) {
        // NaN marks an unknown level, which gives an empty description and an empty text label.
        float normalizedBatteryLevel = event.mNormalizedBatteryLevel;
        String contentDescription = Float.isNaN(normalizedBatteryLevel) ? ""
                : mStringProvider.getString(R.string.w2_quicksettings_a11y_systray_battery_level,
                        NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
        int iconRes = event.mPlugged
                ? R.drawable.battery_level_charging_icon
                : R.drawable.battery_level_icon;
        // The drawable is loaded again only when the plugged state changes the resource or none is
        // cached yet. This avoids inflating a new drawable on every battery event.
        if (iconRes != mUi.mBatteryIconRes || mUi.mBatteryIconDrawable == null) {
            mUi.mBatteryIconRes = iconRes;
            mUi.mBatteryIconDrawable = Preconditions.checkNotNull(
                    (LevelListDrawable) mUi.mContext.getDrawable(iconRes));
            mUi.mBatteryIconDrawable.setColorFilter(mUi.mOemColors.mForegroundColor,
                    PorterDuff.Mode.SRC_ATOP);
            // Bounds must be set explicitly because setCompoundDrawablesRelative, unlike its
            // intrinsic-bounds variant, uses the drawable's existing bounds.
            mUi.mBatteryIconDrawable.setBounds(0, 0, mUi.mIconSize, mUi.mIconSize);
            mUi.mBatteryLevelTextView.setCompoundDrawablesRelative(
                    mUi.mBatteryIconDrawable, null, null, null);
        }
        // The level-list index runs from 0 to 100; for example, 0.42 gives 42. Math.round of NaN
        // is 0, so an unknown level draws the lowest level.
        mUi.mBatteryIconDrawable.setLevel(Math.round(100f * normalizedBatteryLevel));
        if (Float.isNaN(normalizedBatteryLevel)) {
            mUi.mBatteryLevelTextView.setText("");
        } else {
            // The percent formatter scales by 100, so 0.42 shows as 42% in the locale's style.
            mUi.mBatteryLevelTextView.setText(
                    NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
        }
        mUi.mBatteryLevelTextView.setContentDescription(contentDescription);
    }

    @Subscribe
    public final void onTimezoneChange(TimeZoneChangedEvent event) {
        // The date format is rebuilt so it picks up the new zone before the date is redrawn.
        mUi.mFormat = StatusIconTrayUi.buildDateFormat();
        mUi.updateDate();
    }

    /**
     * Maps a radio technology code to the short badge used in the double-bar icon. Codes 0, 18 and
     * unknown codes all give 0, so such pairs compare equal in the two-bar check.
     */
    private static int getDoubleSignalBarNetworkTypeIcon(int rilRadioTechnology) {
        switch (rilRadioTechnology) {
            case 0:
            case 18:
                return 0;
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 16:
                return R.drawable.stat_sys_data_fully_connected_short_2g;
            case 3:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 17:
                return R.drawable.stat_sys_data_fully_connected_short_3g;
            case 14:
            case 19:
                return R.drawable.stat_sys_data_fully_connected_short_4g;
            default:
                Log.wtf(TAG, format("Unrecognized RIL radio type %d.", rilRadioTechnology));
                return 0;
        }
    }

    /**
     * The checks run in order: LTE, then codes 7, 8 and 12, then GSM, then CDMA. Below library
     * version 2, codes 7, 8 and 12 return 0 and every other code reaches the log line and the
     * overall level.
     */
    private static int getSignalLevel(int radioTechnology, SignalStrength signalStrength) {
        if (ClockworkSystemLib.version() >= 2) {
            if (ServiceStateHelper.isLte(radioTechnology)) {
                return SignalStrengthHelper.getLteLevel(signalStrength);
            }
        }
        switch (radioTechnology) {
            case 7:
            case 8:
            case 12:
                if (ClockworkSystemLib.version() >= 2) {
                    return SignalStrengthHelper.getEvdoLevel(signalStrength);
                }
                return 0;
        }
        if (ClockworkSystemLib.version() >= 2) {
            if (ServiceStateHelper.isGsm(radioTechnology)) {
                return SignalStrengthHelper.getGsmLevel(signalStrength);
            }
            if (ServiceStateHelper.isCdma(radioTechnology)) {
                return SignalStrengthHelper.getCdmaLevel(signalStrength);
            }
        }
        Log.wtf(TAG, format("Uncategorized RIL radio type %d.", radioTechnology));
        return signalStrength.getLevel();
    }

    /**
     * Below version 2 this returns 0, which the badge lookups treat as no badge. With voice also
     * 0, both badges match and the two-bar icon is never chosen.
     */
    private static int getDataRadioTechnology(ServiceState serviceState) {
        if (ClockworkSystemLib.version() >= 2) {
            return ServiceStateHelper.getRilDataRadioTechnology(serviceState);
        }
        return 0;
    }

    private static int getVoiceRadioTechnology(ServiceState serviceState) {
        if (ClockworkSystemLib.version() >= 2) {
            return ServiceStateHelper.getRilVoiceRadioTechnology(serviceState);
        }
        return 0;
    }

    /**
     * Refreshes the date when the shade leaves the retracted position. mPosition starts at 0f.
     */
    public final ShadePositionListener mShadePositionListener = new ShadePositionListener() {
        private float mPosition;

        // Refresh the date when the shade starts opening from the retracted position.
        @Override
        public void onShadePartiallyOpen(float position) {
            // Only the step from exactly 0 to a positive position refreshes the date. mPosition
            // returns to 0 only through a partial-open call with 0, since the retracted callback
            // leaves it untouched.
            if (mPosition == 0f && position > 0f) {
                mUi.updateDate();
            }
            mPosition = position;
        }

        @Override
        public void onShadeFullyRetracted() {}

        @Override
        public void onShadeFullyOpen() {}
    };
}
