/*
 * Keeps the status icons in step with bus events. The NFC, alarm, Wi-Fi, cellular and battery
 * handlers each redraw their icon from the event alone. Bluetooth, airplane mode and active
 * network events instead update cached fields, and updateBtNetworkIcon and updateNoConnectionIcon
 * recompute icons from that combined state, so their result depends on earlier events too. The
 * active network handler also moves the chosen connectivity icon beside the data arrows through
 * the UI's visibility controller.
 */
package com.google.android.clockwork.home.quickactions.statustray;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.widget.ImageView;

import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.home.events.CellularStateEvent;
import com.google.android.clockwork.home.events.NextPendingAlarmStateEvent;
import com.google.android.clockwork.home.events.NfcStateEvent;
import com.google.android.clockwork.home.events.WifiStateEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.telephony.ServiceStateHelperCompat;
import com.google.android.clockwork.home.telephony.SignalStrengthHelperCompat;
import com.google.android.clockwork.sysui.events.DataActivityEvent;
import com.google.android.wearable.app.R;

import com.google.common.base.Preconditions;

import java.text.NumberFormat;

/**
 * The controller of the quick actions tray's status icons: registered on the module bus, it shows
 * the connectivity, NFC, alarm and battery state that the bus events report in StatusIconTrayUi.
 */
public final class StatusIconTray implements ModuleBus$Registrant {
  public final StatusIconTrayUi ui;
  private final FeatureFlags featureFlags;
  private final LocalizedStringProvider stringProvider;
  private final boolean isLocalEdition;
  private final ServiceStateHelperCompat serviceStateHelperCompat;
  private final SignalStrengthHelperCompat signalStrengthHelperCompat;
  /**
   * Set by airplane mode events; while true, the no-connection icon stays hidden.
   */
  private boolean airplaneModeEnabled;
  /**
   * Active network code: 1 Bluetooth, 2 Wi-Fi, 3 cellular, 0 none. It is 0 before the first
   * network event, so data activity is ignored until then.
   */
  private int activeNetwork = 0;
  /**
   * The three Bluetooth flags hold the latest event, so the icon can be recomputed when only the
   * active network changes.
   */
  private boolean btOn;
  private boolean btAudioActive;
  private boolean btPhoneConnected;

  /** Registration with the bus is the last step, so every field is set before a handler runs. */
  public StatusIconTray(StatusIconTrayUi ui, ModuleBus bus, FeatureFlags featureFlags,
      LocalizedStringProvider stringProvider, boolean isLocalEdition,
      ServiceStateHelperCompat serviceStateHelperCompat,
      SignalStrengthHelperCompat signalStrengthHelperCompat) {
    this.ui = ui;
    this.featureFlags = featureFlags;
    this.stringProvider = stringProvider;
    this.isLocalEdition = isLocalEdition;
    this.serviceStateHelperCompat = serviceStateHelperCompat;
    this.signalStrengthHelperCompat = signalStrengthHelperCompat;
    bus.register(this);
  }

  @Subscribe
  public void onNfcState(NfcStateEvent event) {
    ui.nfcIcon.setVisible(event.nfcOn);
  }

  @Subscribe
  public void onAlarmState(NextPendingAlarmStateEvent event) {
    // The alarm icon depends only on whether a next alarm exists, not on when it rings.
    ui.pendingAlarmIcon.setVisible(event.nextAlarmClock != null);
  }

  @Subscribe
  public void onWifiState(WifiStateEvent event) {
    // Status 4 is Wi-Fi on; anything else, or a disconnected network, hides the icon.
    if (event.status != 4
        || event.networkInfo == null
        || event.networkInfo.getDetailedState() == NetworkInfo.DetailedState.DISCONNECTED) {
      ui.setWifiIconVisible(false);
      return;
    }
    // The signal strength maps to a level from 0 up to one less than the icon level count, e.g. 0
    // to 4 if there are five levels. The connected and no-internet branches both draw it.
    int level = WifiManager.calculateSignalLevel(event.signalStrength, StatusIconTrayUi.getNumWifiIconLevels());
    ImageView wifiView = (ImageView) ui.wifiIcon.view;
    if (event.networkInfo.isConnected()) {
      wifiView.setImageResource(R.drawable.ic_qs_wifi_full);
      wifiView.setImageLevel(level);
      wifiView.setContentDescription(stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_level, level));
      ui.setWifiIconVisible(true);
    } else if (event.networkInfo.getDetailedState() == NetworkInfo.DetailedState.SCANNING || isLocalEdition) {
      ui.showWifiOnButDisconnected(stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_disconnected));
    } else {
      // On, but without internet.
      wifiView.setImageResource(R.drawable.ic_qs_wifi);
      wifiView.setImageLevel(level);
      wifiView.setContentDescription(stringProvider.getString(R.string.quicksettings_a11y_systray_wifi_no_internet));
      ui.wifiIcon.setVisible(true);
    }
  }

  @Subscribe
  public void onBluetoothState(BluetoothStateEvent event) {
    this.btOn = event.bluetoothOn;
    this.btAudioActive = event.bluetoothAudioConnected;
    this.btPhoneConnected = event.bluetoothPhoneConnected;
    updateBtNetworkIcon();
  }

  @Subscribe
  public void onAirplaneModeState(AirplaneModeStateEvent event) {
    this.airplaneModeEnabled = event.inAirplaneMode;
    // Turning airplane mode on hides the Bluetooth icon at once. Turning it off restores nothing
    // here; the icon returns only when a later Bluetooth or active network event reruns
    // updateBtNetworkIcon.
    if (airplaneModeEnabled) {
      ui.setBluetoothIcon(StatusIconTrayUi.BluetoothIconState.HIDDEN);
    }
    updateNoConnectionIcon();
  }

  @Subscribe
  public void onDataActivity(DataActivityEvent event) {
    // Without an active network the arrows keep their last state.
    if (activeNetwork != 0) {
      ui.updateDataActivityIcon(event.isDataActivityIn, event.isDataActivityOut);
    }
  }

  @Subscribe
  public void onActiveNetwork(ActiveNetworkEvent event) {
    this.activeNetwork = event.getActiveNetwork();
    StatusIconVisibilityController controller = ui.iconVisibilityController;
    StatusIconVisibilityController.IconDescriptor activeIcon;
    // Any code other than 1 to 3 yields no icon and is handled like code 0.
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
    // The active connection's icon moves next to the data arrows; the previous one goes back.
    if (activeIcon != controller.activeConnectivityIcon
        && (activeIcon == null || controller.icons.contains(activeIcon))) {
      if (controller.activeConnectivityIcon != null) {
        StatusIconVisibilityController.IconDescriptor previousIcon = controller.activeConnectivityIcon;
        controller.activeConnectivityContainer.removeView(previousIcon.view);
        // The old icon goes back to its saved index in the main container, with the layout params
        // it had before it moved.
        controller.iconsContainer.addView(previousIcon.view, previousIcon.position);
        previousIcon.view.setLayoutParams(previousIcon.originalLayoutParams);
      }
      controller.activeConnectivityIcon = activeIcon;
      if (activeIcon != null) {
        controller.iconsContainer.removeView(activeIcon.view);
        android.view.ViewGroup.LayoutParams layoutParams = activeIcon.view.getLayoutParams();
        // Saved here so the next change can restore the original params.
        activeIcon.originalLayoutParams = layoutParams;
        android.widget.FrameLayout.LayoutParams params =
            new android.widget.FrameLayout.LayoutParams(layoutParams.width, layoutParams.height);
        // The margin leaves room for the data arrows, e.g. an arrow width of 10 with spacing 4
        // gives a margin of 14.
        params.rightMargin = controller.dataArrowWidth + controller.dataArrowSpacing;
        activeIcon.view.setLayoutParams(params);
        // Index 0 puts the icon ahead of anything else in the active container.
        controller.activeConnectivityContainer.addView(activeIcon.view, 0);
      }
      controller.flowIcons();
    }
    // Both helpers run on every network event, even when no icon moved, since each icon depends on
    // the network code.
    updateNoConnectionIcon();
    updateBtNetworkIcon();
  }

  /**
   * Bluetooth audio shows the dotted icon; a local edition with Bluetooth on shows the plain one;
   * otherwise the plain icon shows only while a phone is connected.
   */
  private void updateBtNetworkIcon() {
    int btIconType;
    if (btAudioActive) {
      btIconType = StatusIconTrayUi.BluetoothIconState.VISIBLE_WITH_DOTS;
    } else if (isLocalEdition && btOn) {
      btIconType = StatusIconTrayUi.BluetoothIconState.VISIBLE;
    } else {
      btIconType = btPhoneConnected
          ? StatusIconTrayUi.BluetoothIconState.VISIBLE
          : StatusIconTrayUi.BluetoothIconState.HIDDEN;
    }
    ui.setBluetoothIcon(btIconType);
  }

  private void updateNoConnectionIcon() {
    // E.g. network 0 with airplane mode off shows it; network 0 in airplane mode, or any active
    // network, hides it.
    ui.noConnectionIcon.setVisible(activeNetwork == 0 && !airplaneModeEnabled);
  }

  /**
   * A device without a phone, or out of service, hides the cellular icon; without a ready SIM
   * (state 2 is not ready) the no-SIM icon shows; otherwise the single bar shows the signal level.
   */
  @Subscribe
  public void onCellularState(CellularStateEvent event) {
    ServiceState serviceState = event.serviceState;
    if (event.devicePhoneType == TelephonyManager.PHONE_TYPE_NONE) {
      ui.cellularIcon.setVisible(false);
      return;
    }
    // Any SIM state other than 2 shows the no-SIM icon, with level and overlay both 0, without
    // checking service.
    if (event.simState != 2) {
      ui.updateCellularSingleBarIcon(R.drawable.ic_cc_no_sim, 0, 0,
          stringProvider.getString(R.string.quicksettings_a11y_systray_cell_no_sim_card));
      ui.showCellularBarIcon();
      return;
    }
    boolean outOfService = serviceState == null || serviceState.getState() != ServiceState.STATE_IN_SERVICE;
    boolean dataConnected = event.dataConnectionState == TelephonyManager.DATA_CONNECTED;
    // Out of service still shows the bar while data is connected; a missing signal strength hides
    // it either way.
    if ((outOfService && !dataConnected) || event.signalStrength == null) {
      ui.cellularIcon.setVisible(false);
      return;
    }
    int level = event.signalStrength.getLevel();
    // getLevel gives 0 to 4. Levels 0 to 3 use the partial description with the level, e.g. 2, and
    // level 4 uses the full one.
    String description = level < 4
        ? stringProvider.getString(R.string.quicksettings_a11y_systray_cell_level_partial, level)
        : stringProvider.getString(R.string.quicksettings_a11y_systray_cell_level_full);
    // Roaming adds the roam drawable as the overlay; otherwise 0 is passed, the same value the
    // no-SIM branch uses.
    int overlay = event.isRoaming ? R.drawable.stat_sys_data_fully_connected_roam : 0;
    ui.updateCellularSingleBarIcon(R.drawable.ic_cc_settings_cellular, level, overlay, description);
    ui.showCellularBarIcon();
  }

  @Subscribe
  public void onBatteryChargeState(BatteryChargeStateEvent event) {
    // The level is a fraction; the percent format scales it, so 0.57 reads 57 percent.
    float level = event.normalizedBatteryLevel;
    boolean powerSaveMode = event.powerSaveMode;
    boolean plugged = event.plugged;
    String description;
    // Power save mode takes precedence, so its description is used whatever the level.
    if (powerSaveMode) {
      description = stringProvider.getString(R.string.quicksettings_a11y_systray_battery_power_save_mode,
          NumberFormat.getPercentInstance().format(level));
    } else if (Float.isNaN(level)) {
      description = "";
    } else {
      description = stringProvider.getString(R.string.quicksettings_a11y_systray_battery_level,
          NumberFormat.getPercentInstance().format(level));
    }
    // The power save color needs both the feature flag and power save mode.
    boolean showPowerSaveColor = featureFlags.isPowerSaveIconEnabled() && powerSaveMode;
    ui.batteryIconRes = StatusIconTrayUi.getBatteryIconRes(plugged);
    int batteryIconState = StatusIconTrayUi.getBatteryIconState(plugged, powerSaveMode);
    // The drawable is rebuilt only when the icon state changes.
    if (batteryIconState != ui.oldBatteryIconState || ui.batteryIconDrawable == null) {
      // checkNotNull throws if the resource yields no drawable.
      ui.batteryIconDrawable = (Drawable) Preconditions.checkNotNull(ui.context.getDrawable(ui.batteryIconRes));
      int color = showPowerSaveColor ? ui.context.getColor(R.color.power_save_mode_text) : ui.oemColors.foregroundColor;
      // SRC_ATOP tints the drawable's drawn pixels with the color, and the text takes the same
      // color so the two match.
      ui.batteryIconDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
      ui.batteryLevelTextView.setTextColor(color);
      // setCompoundDrawablesRelative draws with the drawable's own bounds, so they are set to a
      // square of the icon size first.
      ui.batteryIconDrawable.setBounds(0, 0, ui.iconSize, ui.iconSize);
      ui.batteryLevelTextView.setCompoundDrawablesRelative(ui.batteryIconDrawable, null, null, null);
    }
    // Stored after every event so the next one compares against it.
    ui.oldBatteryIconState = batteryIconState;
    // Math.round of NaN is 0, so an unknown level draws empty.
    ui.batteryIconDrawable.setLevel(Math.round(100.0f * level));
    // A NaN level shows no text; otherwise the text uses the same percent format as the
    // description, e.g. 57% in an English locale.
    ui.batteryLevelTextView.setText(Float.isNaN(level) ? "" : NumberFormat.getPercentInstance().format(level));
    ui.batteryLevelTextView.setContentDescription(description);
    ui.batteryLevelTextView.setTag(ui.batteryIconRes);
  }
}
