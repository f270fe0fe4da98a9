/*
 * Keeps the quick-settings status tray icons in step with system state by turning module-bus
 * events into updates on the shared StatusIconTrayUi. The constructor registers the object on the
 * bus, and each @Subscribe handler handles one event type: NFC, Wi-Fi, alarm, Bluetooth, airplane
 * mode, data activity, active network, cellular, battery or time zone. Bluetooth, airplane-mode
 * and active-network values are kept in fields because the Bluetooth and no-connection icons
 * depend on more than one event, so updateBtNetworkIcon and updateNoConnectionIcon recompute them
 * from those fields. Active-network changes also move the matching icon between the regular icon
 * row and a separate container beside the data-activity arrows. A tray position listener refreshes
 * the date just before the tray opens.
 */
package com.google.android.clockwork.home.module.quicksettings.statustray;

import com.google.common.base.Preconditions;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.events.CellularStateEvent;
import com.google.android.clockwork.sysui.events.DataActivityEvent;
import com.google.android.clockwork.home.events.NextPendingAlarmStateEvent;
import com.google.android.clockwork.home.events.NfcStateEvent;
import com.google.android.clockwork.home.events.TimeZoneChangedEvent;
import com.google.android.clockwork.home.events.WifiStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.module.quicksettings.shared.LocalizedStringProvider;
import com.google.android.clockwork.home.module.quicksettings.shared.QuickSettingsTrayProxy;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.telephony.ServiceStateHelperCompat;
import com.google.android.clockwork.home.telephony.SignalStrengthHelperCompat;
import com.google.android.clockwork.home.uimodetray.TrayPositionListener;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;
import com.google.android.clockwork.system.telephony.SignalStrengthHelper;
import com.google.android.wearable.app.R;

import java.text.NumberFormat;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

public final class StatusIconTray implements ModuleBus$Registrant {
    public final StatusIconTrayUi ui;
    private boolean airplaneModeEnabled;
    /**
     * Zero means no active network; onActiveNetwork maps 1, 2 and 3 to the Bluetooth, Wi-Fi and
     * cellular icons, and any non-zero value lets data-activity arrows update.
     */
    private int activeNetwork = 0;
    private final QuickSettingsTrayProxy shadeProxy;
    private final LocalizedStringProvider stringProvider;
    /**
     * Recomputed on every cellular event that gets past the SIM, service and signal checks; it
     * picks between the double-bar and single-bar drawing paths.
     */
    private boolean cellularDoubleSignalBarIcon;
    /**
     * The three Bluetooth flags hold the last BluetoothStateEvent so that updateBtNetworkIcon can
     * recompute the icon when it is called from onActiveNetwork, without a fresh Bluetooth event.
     */
    private boolean btOn;
    private boolean btAudioActive;
    private boolean btPhoneConnected;
    private final boolean isLocalEdition;
    private final FeatureFlags featureFlags;
    private final ServiceStateHelperCompat serviceStateHelperCompat;
    private final SignalStrengthHelperCompat signalStrengthHelperCompat;


    /**
     * Field initializers run before this body, so trayPositionListener is already assigned when it
     * is handed to the shade proxy.
     */
    public StatusIconTray(final StatusIconTrayUi ui, ModuleBus bus, final FeatureFlags featureFlags, final QuickSettingsTrayProxy shadeProxy, final LocalizedStringProvider stringProvider,
            final boolean isLocalEdition, final ServiceStateHelperCompat serviceStateHelperCompat,
            final SignalStrengthHelperCompat signalStrengthHelperCompat) {

        this.ui = ui;
        this.featureFlags = featureFlags;
        this.shadeProxy = shadeProxy;
        this.stringProvider = stringProvider;

        final boolean anyFlagsOverridden = featureFlags.anyFlagsOverridden();
        // The flag-overridden icon is set only here, from the flags as they are at construction;
        // no handler below changes it.
        this.ui.flagOverriddenIcon.setVisible(anyFlagsOverridden);

        this.shadeProxy.addTrayPositionListener(trayPositionListener);

        this.isLocalEdition = isLocalEdition;

        this.serviceStateHelperCompat = serviceStateHelperCompat;
        this.signalStrengthHelperCompat = signalStrengthHelperCompat;
        // Registering last means the handlers become reachable on the bus only after every final
        // field has been assigned.
        bus.register(this);
    }

    @Subscribe
    public void onNfcState(NfcStateEvent event) {
        ui.nfcIcon.setVisible(event.nfcOn);
    }

    @Subscribe
    public void onWifiState(WifiStateEvent event) {
        featureFlags.isActiveNetworkDataIndicatorsEnabled();
        // The Wi-Fi icon is hidden when the event status is anything but 4, when there is no
        // NetworkInfo, or when the detailed state is DISCONNECTED; only then is networkInfo safe
        // to dereference below.
        boolean invalidState = event.status != 4
                || event.networkInfo == null
                || event.networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED;
        if (invalidState) {
            ui.setWifiIconVisible(false);
        } else {
            // WifiManager.calculateSignalLevel buckets the RSSI into 0 to numLevels minus one, so
            // with five levels a strong signal gives 4; the same level is used as the drawable
            // level in both the connected and no-internet branches.
            int level = WifiManager.calculateSignalLevel(event.signalStrength,
                    StatusIconTrayUi.getNumWifiIconLevels());
            if (event.networkInfo.isConnected()) {
                String description = stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_level,
                        level);
                ImageView wifiView = (ImageView) ui.wifiIcon.view;
                // The resource is set before the level so that setImageLevel applies to the full
                // Wi-Fi drawable rather than to whatever image was shown before.
                wifiView.setImageResource(R.drawable.ic_qs_wifi_full);
                wifiView.setImageLevel(level);
                wifiView.setContentDescription(description);
                ui.setWifiIconVisible(true);
            } else if (event.networkInfo.getDetailedState() == NetworkInfo.DetailedState.SCANNING) {
                // Wifi is on, but disconnected.
                ui.showWifiOnButDisconnected(
                        stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_disconnected));
            } else if (isLocalEdition) {
                // Wifi is on, but disconnected.
                ui.showWifiOnButDisconnected(
                        stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_disconnected));
            } else {
                // Wifi is on, but no internet.
                String description =
                        stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_no_internet);
                // Without a connection and outside the scanning and local-edition cases, the plain
                // Wi-Fi drawable is shown with the signal level and a no-internet description.
                ImageView wifiView = (ImageView) ui.wifiIcon.view;
                wifiView.setImageResource(R.drawable.ic_qs_wifi);
                ui.wifiIcon.setVisible(true);
                wifiView.setImageLevel(level);
                wifiView.setContentDescription(description);
            }
        }
    }

    @Subscribe
    public void onAlarmState(NextPendingAlarmStateEvent event) {
        // Any pending alarm clock, whatever its time, shows the alarm icon.
        ui.pendingAlarmIcon.setVisible(event.nextAlarmClock != null);
    }

    @Subscribe
    public void onBluetoothState(BluetoothStateEvent event) {
        this.btOn = event.bluetoothOn;
        this.btAudioActive = event.bluetoothAudioConnected;
        this.btPhoneConnected = event.bluetoothPhoneConnected;
        // Every Bluetooth event recomputes the icon from all three cached flags rather than from
        // the event alone.
        updateBtNetworkIcon();
    }

    @Subscribe
    public void onAirplaneModeState(AirplaneModeStateEvent event) {
        airplaneModeEnabled = event.inAirplaneMode;
        if (airplaneModeEnabled) {
            // Entering airplane mode hides the Bluetooth icon right away; leaving it does not
            // bring the icon back here, which waits for the next Bluetooth or active-network event
            // to run updateBtNetworkIcon.
            ui.setBluetoothIcon(StatusIconTrayUi.BluetoothIconState.HIDDEN);
        }
        updateNoConnectionIcon();
    }

    @Subscribe
    public void onDataActivity(DataActivityEvent event) {
        featureFlags.isActiveNetworkDataIndicatorsEnabled();
        // Activity events are ignored while no network is active, so the arrows are only changed
        // when some connectivity icon is in use.
        if (activeNetwork != 0) {
            ui.updateDataActivityIcon(event.isDataActivityIn, event.isDataActivityOut);
        }
    }

    @Subscribe
    public void onActiveNetwork(ActiveNetworkEvent event) {
        featureFlags.isActiveNetworkDataIndicatorsEnabled();
        // The field is stored before the relayout so that updateNoConnectionIcon at the end sees
        // the new value, even when the relayout is skipped.
        this.activeNetwork = event.getActiveNetwork();
        StatusIconVisibilityController controller = ui.iconVisibilityController;
        StatusIconVisibilityController.IconDescriptor activeIcon;
        switch (this.activeNetwork) {
        case 1:
            activeIcon = ui.bluetoothIcon;
            break;
        case 2:
            activeIcon = ui.wifiIcon;
            break;
        case 3:
            activeIcon = ui.cellularIcon;
            break;
        default:
            activeIcon = null;
            break;
        }
        // An icon the controller does not track is only logged; the layout stays as it was, but
        // the no-connection and Bluetooth icons are still refreshed below.
        if (activeIcon != null && !controller.icons.contains(activeIcon)) {
            Log.e("StatusIconVis",
                    "Unknown icon " + activeIcon.debugLabel + " with view " + activeIcon.view);
        } else if (activeIcon != controller.activeConnectivityIcon) {
            if (controller.activeConnectivityIcon != null) {
                // Move the previously active icon back to its place in the regular icon row.
                StatusIconVisibilityController.IconDescriptor previousIcon = controller.activeConnectivityIcon;
                // The previous icon is put back at its stored position in the icon row with the
                // layout params saved when it was moved out, so its original size and margins
                // return.
                controller.activeConnectivityContainer.removeView(previousIcon.view);
                controller.iconsContainer.addView(previousIcon.view, previousIcon.position);
                previousIcon.view.setLayoutParams(previousIcon.originalLayoutParams);
            }
            controller.activeConnectivityIcon = activeIcon;
            if (activeIcon != null) {
                // Move the new active icon next to the data activity arrows.
                controller.iconsContainer.removeView(activeIcon.view);
                ViewGroup.LayoutParams layoutParams = activeIcon.view.getLayoutParams();
                // The icon's current params are saved before they are replaced so that a later
                // network change can restore them in the branch above.
                activeIcon.originalLayoutParams = layoutParams;
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
                // The right margin leaves room for the arrows; for example, an arrow width of 12
                // and a spacing of 4 give a margin of 16.
                params.rightMargin = controller.dataArrowWidth + controller.dataArrowSpacing;
                activeIcon.view.setLayoutParams(params);
                // Index 0 makes the icon the first child of the active-connectivity container.
                controller.activeConnectivityContainer.addView(activeIcon.view, 0);
            }
            // The remaining icons are re-laid out after one has been removed from or returned to
            // the row.
            controller.flowIcons();
        }
        updateNoConnectionIcon();
        updateBtNetworkIcon();
    }

    /**
     * Audio activity wins and shows the dotted icon; otherwise a non-local edition, or any edition
     * with Bluetooth off, shows the icon only when a phone is connected, and a local edition with
     * Bluetooth on always shows it. For example, Bluetooth on, no phone and no audio gives VISIBLE
     * on a local edition and HIDDEN elsewhere.
     */
    private void updateBtNetworkIcon() {
        int btIconType;
        if (btAudioActive) {
            btIconType = StatusIconTrayUi.BluetoothIconState.VISIBLE_WITH_DOTS;
        } else if (!isLocalEdition || !btOn) {
            featureFlags.isActiveNetworkDataIndicatorsEnabled();
            if (btPhoneConnected) {
                btIconType = StatusIconTrayUi.BluetoothIconState.VISIBLE;
            } else {
                btIconType = StatusIconTrayUi.BluetoothIconState.HIDDEN;
            }
        } else {
            btIconType = StatusIconTrayUi.BluetoothIconState.VISIBLE;
        }
        // This can show the icon again even while airplane mode is on, because the airplane flag
        // is not read here.
        ui.setBluetoothIcon(btIconType);
    }

    private void updateNoConnectionIcon() {
        featureFlags.isActiveNetworkDataIndicatorsEnabled();
        // The icon shows only when no network is active and airplane mode is off, so airplane mode
        // alone never shows it.
        boolean show = activeNetwork == 0 && !airplaneModeEnabled;
        ui.noConnectionIcon.setVisible(show);
    }

    @Subscribe
    public void onCellularState(CellularStateEvent event) {
        ServiceState serviceState = event.serviceState;

        // Voice counts as out of service when no ServiceState is known or its state is anything
        // but STATE_IN_SERVICE.
        boolean isOutOfService = serviceState == null
                || serviceState.getState() != ServiceState.STATE_IN_SERVICE;
        boolean isOnFastDataConnection = event.dataConnectionState == TelephonyManager.DATA_CONNECTED;

        boolean isDataOutOfService;
        if (isOnFastDataConnection) {
            // A connected data call counts as data in service, whatever the ServiceState says.
            isDataOutOfService = false;
        } else if (serviceState == null) {
            isDataOutOfService = true;
        } else {
            int dataState = serviceState.getState();
            if (dataState == ServiceState.STATE_OUT_OF_SERVICE
                    || serviceState.getOperatorNumeric() == null) {
                // When the voice state is out of service or the operator numeric is missing, the
                // data registration state is read instead; for example, voice OUT_OF_SERVICE with
                // data registered IN_SERVICE gives isDataOutOfService false, so the cellular icon
                // is still drawn.
                dataState = ServiceStateHelper.getDataRegState(serviceState);
            }
            isDataOutOfService = dataState != ServiceState.STATE_IN_SERVICE;
        }

        // The carrier name is hidden when voice and data are both out of service, no signal
        // strength is known, no service state is known, or the event disables it.
        if ((isOutOfService && isDataOutOfService) || event.signalStrength == null
                || !event.showCarrierName || serviceState == null) {
            ui.hideCarrierName();
        } else {
            String carrierName = serviceState.getOperatorAlphaLong();
            // Even with a usable carrier name, a screen judged too small hides it.
            if (ui.screenSizeOkToShowCarrierName) {
                ui.carrierNameTextView.setVisibility(View.VISIBLE);
                ui.carrierNameTextView.setText(carrierName);
            } else {
                ui.hideCarrierName();
            }
        }
        // A device without a phone radio hides the cellular icon, but the carrier-name step above
        // has already run.
        if (event.devicePhoneType == TelephonyManager.PHONE_TYPE_NONE) {
            ui.cellularIcon.setVisible(false);
        } else {
            // Any SIM state other than 2 shows the no-SIM icon with level 0 and no network-type
            // overlay, and returns before the signal bars are computed.
            if (event.simState != 2) {
                ui.updateCellularSingleBarIcon(R.drawable.ic_cc_no_sim, 0, 0,
                        stringProvider.getString(R.string.quicksettings_a11y_systray_cell_no_sim_card));
                ui.showCellularBarIcon();
                return;
            }
            if (isOutOfService && isDataOutOfService) {
                ui.cellularIcon.setVisible(false);
            } else {
                // Without a signal strength the icon is hidden and showCellularBarIcon is skipped.
                if (event.signalStrength == null) {
                    ui.cellularIcon.setVisible(false);
                    return;
                }
                // Separate voice and data bars are shown when they use different network generations.
                cellularDoubleSignalBarIcon = event.showDoubleSignalBar
                        && serviceState != null
                        && getDoubleSignalBarNetworkTypeIcon(ClockworkSystemLib.version() >= 2
                                ? ServiceStateHelper.getRilDataRadioTechnology(serviceState) : 0)
                                != getDoubleSignalBarNetworkTypeIcon(ClockworkSystemLib.version() >= 2
                                ? ServiceStateHelper.getRilVoiceRadioTechnology(serviceState) : 0);
                int signalStrengthLevel;
                int networkTypeIcon = 0;
                String carrierDataDescription;
                if (cellularDoubleSignalBarIcon) {
                    Drawable voiceSignalIcon, dataSignalIcon;
                    int voiceSignalStrengthLevel, dataSignalStrengthLevel;
                    ServiceState serviceState1 = event.serviceState;
                    SignalStrength signalStrength = event.signalStrength;

                    final int dataRadioTechnology = ClockworkSystemLib.version() >= 2
                            ? ServiceStateHelper.getRilDataRadioTechnology(serviceState1) : 0;
                    final int voiceRadioTechnology = ClockworkSystemLib.version() >= 2
                            ? ServiceStateHelper.getRilVoiceRadioTechnology(serviceState1) : 0;

                    voiceSignalStrengthLevel = getSignalLevel(voiceRadioTechnology, signalStrength);
                    dataSignalStrengthLevel = getSignalLevel(dataRadioTechnology, signalStrength);

                    // Level 4 counts as full; if either bar is below it, the partial description
                    // reports both, so voice 4 and data 2 give the partial string with 4 and 2.
                    if (voiceSignalStrengthLevel < 4 || dataSignalStrengthLevel < 4) {
                        carrierDataDescription = stringProvider.getString(
                                R.string.quicksettings_a11y_systray_cell_level_double_signal_bar_partial,
                                voiceSignalStrengthLevel, dataSignalStrengthLevel);
                    } else {
                        carrierDataDescription = stringProvider.getString(
                                R.string.quicksettings_a11y_systray_cell_level_full);
                    }
                    int voiceNetworkTypeIcon = getDoubleSignalBarNetworkTypeIcon(voiceRadioTechnology);
                    dataSignalIcon = ui.drawSignal(dataSignalStrengthLevel,
                            getDoubleSignalBarNetworkTypeIcon(dataRadioTechnology));
                    voiceSignalIcon = ui.drawSignal(voiceSignalStrengthLevel, voiceNetworkTypeIcon);
                    // Layer 0 of the double-bar drawable holds the data bars and layer 1 the voice
                    // bars.
                    ui.cellularDoubleBarDrawable.setDrawable(0, dataSignalIcon);
                    ui.cellularDoubleBarDrawable.setDrawable(1, voiceSignalIcon);
                    ImageView cellularView = (ImageView) ui.cellularIcon.view;
                    cellularView.setImageDrawable(ui.cellularDoubleBarDrawable);
                    cellularView.setContentDescription(carrierDataDescription);
                    ViewGroup.LayoutParams layoutParams = cellularView.getLayoutParams();
                    // The view is widened to the double-bar width so that both bar sets fit.
                    layoutParams.width = ui.doubleSignalBarIconWidth;
                    cellularView.setLayoutParams(layoutParams);
                } else {
                    // The single-bar path uses the overall level from SignalStrength instead of a
                    // per-technology level.
                    signalStrengthLevel = event.signalStrength.getLevel();

                    if (signalStrengthLevel < 4) {
                        carrierDataDescription = stringProvider.getString(
                                R.string.quicksettings_a11y_systray_cell_level_partial,
                                signalStrengthLevel);
                    } else {
                        carrierDataDescription = stringProvider.getString(
                                R.string.quicksettings_a11y_systray_cell_level_full);
                    }

                    // Roaming takes priority over the network-type overlay; when data is not
                    // connected the overlay stays 0, the same value the no-SIM path passes.
                    if (event.isRoaming) {
                        networkTypeIcon = R.drawable.stat_sys_data_fully_connected_roam;
                    } else if (event.dataConnectionState == TelephonyManager.DATA_CONNECTED) {
                        final ServiceState serviceState1 = event.serviceState;
                        final int dataNetworkType = ClockworkSystemLib.version() >= 2
                                ? ServiceStateHelper.getRilDataRadioTechnology(serviceState1) : 0;

                        // Technology 0, which is also what a system library below version 2
                        // yields, and technology 18 leave no overlay; unknown values are logged
                        // and also leave 0.
                        switch (dataNetworkType) {
                        case 0:
                            break;
                        case 1:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_g;
                            break;
                        case 2:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_e;
                            break;
                        case 16:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_2g;
                            break;
                        case 3:
                        case 7:
                        case 8:
                        case 12:
                        case 13:
                        case 17:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_3g;
                            break;
                        case 9:
                        case 10:
                        case 11:
                        case 15:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_h;
                            break;
                        case 18:
                            break;
                        case 14:
                        case 19:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_lte;
                            break;
                        case 4:
                        case 5:
                        case 6:
                            networkTypeIcon = R.drawable.stat_sys_data_fully_connected_1x;
                            break;
                        default:
                            Log.wtf("StatusIconTray",
                                    String.format("Unrecognized RIL radio type %d.",
                                    dataNetworkType));
                            break;
                        }
                    }
                    ui.updateCellularSingleBarIcon(R.drawable.ic_cc_settings_cellular,
                            signalStrengthLevel, networkTypeIcon, carrierDataDescription);
                }
                // Both the single-bar and double-bar paths end by showing the cellular bar icon.
                ui.showCellularBarIcon();
            }
        }
    }

    @Subscribe
    public void onBatteryChargeState(BatteryChargeStateEvent event) {
        final float normalizedBatteryLevel = event.normalizedBatteryLevel;
        final boolean powerSaveMode = event.powerSaveMode;
        final boolean plugged = event.plugged;
        String description;
        // Power-save mode takes priority for the spoken description; otherwise a NaN level gives
        // an empty description and any other level gives the battery-level string.
        if (powerSaveMode) {
            // The percent formatter turns the fraction into a percentage, so 0.57 becomes 57% in
            // an English locale.
            description = stringProvider.getString(R.string.quicksettings_a11y_systray_battery_power_save_mode,
                    NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
        } else if (Float.isNaN(normalizedBatteryLevel)) {
            description = "";
        } else {
            description = stringProvider.getString(R.string.quicksettings_a11y_systray_battery_level,
                    NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
        }
        // The power-save color needs both the feature flag and power-save mode to be on.
        final boolean showPowerSaveColor =
                FeatureFlags.INSTANCE.get(ui.context).isPowerSaveIconEnabled() && powerSaveMode;

        ui.batteryIconRes = StatusIconTrayUi.getBatteryIconRes(plugged);
        int batteryIconState = StatusIconTrayUi.getBatteryIconState(plugged, powerSaveMode);
        // The drawable is only rebuilt when the icon state changes.
        if (batteryIconState != ui.oldBatteryIconState || ui.batteryIconDrawable == null) {
            ui.batteryIconDrawable = (Drawable) Preconditions.checkNotNull(ui.context.getDrawable(ui.batteryIconRes));
            if (showPowerSaveColor) {
                ui.batteryIconDrawable.setColorFilter(ui.context.getColor(R.color.power_save_mode_text),
                        PorterDuff.Mode.SRC_ATOP);
                ui.batteryLevelTextView.setTextColor(ui.context.getColor(R.color.power_save_mode_text));
            } else {
                ui.batteryIconDrawable.setColorFilter(ui.oemColors.foregroundColor, PorterDuff.Mode.SRC_ATOP);
                ui.batteryLevelTextView.setTextColor(ui.oemColors.foregroundColor);
            }
            // The bounds must be set before the drawable is passed to
            // setCompoundDrawablesRelative, which uses them to draw the icon at iconSize by
            // iconSize.
            ui.batteryIconDrawable.setBounds(0, 0, ui.iconSize, ui.iconSize);
            ui.batteryLevelTextView.setCompoundDrawablesRelative(ui.batteryIconDrawable, null, null, null);
        }
        ui.oldBatteryIconState = batteryIconState;
        // The drawable level runs from 0 to 100, so 0.57 gives 57; Math.round on NaN returns 0, so
        // an unknown level draws an empty battery.
        ui.batteryIconDrawable.setLevel(Math.round(100.0F * normalizedBatteryLevel));
        if (Float.isNaN(normalizedBatteryLevel)) {
            ui.batteryLevelTextView.setText("");
        } else {
            ui.batteryLevelTextView.setText(NumberFormat.getPercentInstance().format(normalizedBatteryLevel));
        }
        ui.batteryLevelTextView.setContentDescription(description);
        // The tag records which battery resource is currently shown.
        ui.batteryLevelTextView.setTag(ui.batteryIconRes);
    }

    @Subscribe
    public void onTimezoneChange(TimeZoneChangedEvent event) {
        // The date format is replaced with a newly built one before the date is redrawn, so
        // updateDate formats with the new format.
        ui.format = StatusIconTrayUi.buildDateFormat();
        ui.updateDate();
    }

    /**
     * Only onBeforeTrayOpen acts: it refreshes the date each time the tray is about to open, and
     * the other callbacks do nothing.
     */
    private final TrayPositionListener trayPositionListener = new TrayPositionListener() {
        @Override
        public void onTrayPartiallyOpen(float fractionOpen) {
        }

        @Override
        public void onBeforeTrayOpen() {
            ui.updateDate();
        }

        @Override
        public void onTrayFullyOpen() {
        }

        @Override
        public void onTrayFullyRetracted() {
        }
    };

    /**
     * Maps a RIL radio technology to a short generation drawable for the double-bar icon and for
     * deciding whether voice and data differ. Technologies 0 and 18 return 0, and unknown values
     * are logged and also return 0, so any two of these compare equal.
     */
    private static int getDoubleSignalBarNetworkTypeIcon(int radioTechnology) {
        switch (radioTechnology) {
        case 0:
            return 0;
        case 1:
        case 2:
        case 4:
        case 5:
        case 6:
        case 16:
            return R.drawable.stat_sys_data_fully_connected_short_2g;

        case 7:
        case 8:
        case 12:
        case 3:
        case 13:
        case 17:
        case 9:
        case 10:
        case 11:
        case 15:
            return R.drawable.stat_sys_data_fully_connected_short_3g;

        case 19:
        case 14:
            return R.drawable.stat_sys_data_fully_connected_short_4g;

        case 18:
            return 0;
        default:
            Log.wtf("StatusIconTray",
                    String.format("Unrecognized RIL radio type %d.", radioTechnology));
            return 0;
        }
    }

    /**
     * Chooses a per-technology level, checking LTE first, then the three EVDO values, then GSM,
     * then CDMA. Without the version 2 helpers, EVDO gives 0 and every other technology falls
     * through to the overall SignalStrength level, with a log entry.
     */
    private static int getSignalLevel(int radioTechnology, SignalStrength signalStrength) {
        final boolean rilHelpersAvailable = ClockworkSystemLib.version() >= 2;
        int level;
        if (rilHelpersAvailable && ServiceStateHelper.isLte(radioTechnology)) {
            level = SignalStrengthHelper.getLteLevel(signalStrength);
        } else if (radioTechnology == 7
                || radioTechnology == 8
                || radioTechnology == 12) {
            // EVDO radio technologies.
            level = rilHelpersAvailable ? SignalStrengthHelper.getEvdoLevel(signalStrength) : 0;
        } else if (rilHelpersAvailable && ServiceStateHelper.isGsm(radioTechnology)) {
            level = SignalStrengthHelper.getGsmLevel(signalStrength);
        } else if (rilHelpersAvailable && ServiceStateHelper.isCdma(radioTechnology)) {
            level = SignalStrengthHelper.getCdmaLevel(signalStrength);
        } else {
            Log.wtf("StatusIconTray",
                    String.format("Uncategorized RIL radio type %d.", radioTechnology));
            level = signalStrength.getLevel();
        }
        return level;
    }
}
