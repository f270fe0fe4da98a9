/*
 * Subscribes to system events and translates each into StatusIconSink calls. It keeps state
 * between events because some icons depend on more than one event. No-connection visibility
 * combines the active network with airplane mode. The bluetooth icon combines the enabled,
 * scanning and connected flags with the wifi scan setting. Cellular handling first decides from
 * service state and data state whether voice or data is in service, then compares radio
 * technologies to choose single or dual bars, signal levels and type icons. Accessibility strings
 * are resolved through stringResolver.
 */
package unnamed;

import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;
import com.google.android.clockwork.system.telephony.SignalStrengthHelper;
import com.google.android.clockwork.home.events.ActiveNetworkEvent;
import com.google.android.clockwork.home.events.AirplaneModeStateEvent;
import com.google.android.clockwork.home.events.BatteryChargeStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;
import com.google.android.clockwork.sysui.events.CellularStateEvent;
import com.google.android.clockwork.sysui.events.CompanionConnectionModeEvent;
import com.google.android.clockwork.sysui.events.DataActivityEvent;
import com.google.android.clockwork.sysui.events.GpsActivityEvent;
import com.google.android.clockwork.home.events.NextPendingAlarmStateEvent;
import com.google.android.clockwork.sysui.events.NfcStateEvent;
import com.google.android.clockwork.home.events.WifiStateEvent;

import com.google.common.base.Preconditions;
import java.text.NumberFormat;

public final class StatusIconTrayListener implements EventBusListener {
  private final StatusIconSink statusIcons;
  private final TileWrapper stringResolver;
  private final boolean wifiScanEnabled;
  /**
   * 0 means no active network. It gates data activity and drives the no-connection icon, and it is
   * passed unchanged as the setActiveIcon type.
   */
  private int activeNetworkType = 0;
  private boolean airplaneMode;
  private boolean bluetoothEnabled;
  private boolean bluetoothConnected;
  private boolean bluetoothScanning;

  /**
   * Maps a RIL radio type to one of three icon ids, or 0. Types 0 and 18 give no icon, and unknown
   * values log a warning and return 0. Besides display, the result is compared for voice and data
   * to decide on dual bars; for example, types 14 and 3 map to different icons.
   */
  private static int getRadioTypeIcon(int radioIn) {
    int icon;
    switch (radioIn) {
      case 0:
      case 18:
        return 0;
      case 1:
      case 2:
      case 4:
      case 5:
      case 6:
      case 16:
        return 2131231902;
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
        icon = 2131231903;
        break;
      case 14:
      case 19:
        icon = 2131231904;
        break;
      default:
        LogUtil.warn("StatusIconTrayListener", LogMessages.concat(radioIn, "Unrecognized RIL radio type ", "."));
        return 0;
    }
    return icon;
  }

  /**
   * The scanning argument is true when bluetooth is scanning, or when both wifiScanEnabled and
   * bluetoothEnabled are set. Example: with scan enabled, bluetooth on and connected false, the
   * sink shows the scanning image.
   */
  private final void updateBluetoothIcon() {
    statusIcons.setBluetoothState(
      !(!wifiScanEnabled || !bluetoothEnabled) || bluetoothScanning, bluetoothConnected);
  }

  /**
   * Visible only with no active network and airplane mode off. StatusIconBase can still hide it
   * through its supplier.
   */
  private final void updateNoConnectionIcon() {
    statusIcons.setNoConnectionVisible(
        (activeNetworkType == 0) && !airplaneMode);
  }

  public StatusIconTrayListener(
      StatusIconSink statusIcons, TileWrapper stringResolver, boolean wifiScanEnabled) {
    this.statusIcons = statusIcons;
    this.stringResolver = stringResolver;
    this.wifiScanEnabled = wifiScanEnabled;
  }

  @Subscriber
  public void onActiveNetwork(ActiveNetworkEvent event) {
    // The type is stored before the two updates because updateNoConnectionIcon reads it.
    activeNetworkType = event.getActiveNetwork();
    statusIcons.setActiveIcon(activeNetworkType);
    updateNoConnectionIcon();
    updateBluetoothIcon();
  }

  @Subscriber
  public void onAirplaneModeState(AirplaneModeStateEvent event) {
    airplaneMode = event.inAirplaneMode;
    LogUtil.debug("StatusIconTrayListener", "Received AirplaneModeStateEvent: " + airplaneMode);
    // When airplane mode turns on, drop the scanning state and keep only a connection on API 30+.
    if (airplaneMode) {
      // Below API 30, both arguments are false, which hides the bluetooth icon. Turning airplane
      // mode off does not restore the icon; the next bluetooth or active-network event does.
      statusIcons.setBluetoothState(/* scanning= */ false, Build.VERSION.SDK_INT >= 30 && bluetoothConnected);
    }
    updateNoConnectionIcon();
  }

  @Subscriber
  public void onAlarmState(NextPendingAlarmStateEvent event) {
    // Shown whenever a next alarm clock exists, and hidden when it is null.
    statusIcons.setAlarmVisible(event.nextAlarmClock != null);
  }

  @Subscriber
  public void onBatteryChargeState(BatteryChargeStateEvent event) {
    // The level is a fraction that the percent formatter renders, for example 0.42 as "42%". A NaN
    // level outside low battery gives an empty description.
    float batteryPercent = event.normalizedBatteryLevel;
    boolean isLowBattery = event.isLowBattery;
    String batteryContentDesc;
    if (isLowBattery) {
      batteryContentDesc =
        stringResolver.getFormattedString(
            2132018111,
            NumberFormat.getPercentInstance().format(batteryPercent));
    } else if (Float.isNaN(batteryPercent)) {
      batteryContentDesc = "";
    } else {
      batteryContentDesc =
        stringResolver.getFormattedString(
            2132018110,
            NumberFormat.getPercentInstance().format(batteryPercent));
    }

    statusIcons.setBatteryLevel(batteryPercent, event.plugged, batteryContentDesc, isLowBattery);
  }

  @Subscriber
  public void onBluetoothState(BluetoothStateEvent event) {
    bluetoothEnabled = event.isEnabled;
    LogUtil.debug("StatusIconTrayListener", "Received BluetoothStateEvent: " + bluetoothEnabled);
    bluetoothConnected = event.isConnected;
    bluetoothScanning = event.isScanning;
    String deviceName = event.deviceName;
    updateBluetoothIcon();
  }

  @Subscriber
  public void onCellularState(CellularStateEvent cellularStateEvent) {
    int typeIcon;
    ServiceState serviceState = cellularStateEvent.serviceState;
    // Voice counts as in service only when the service state reports 0, the platform's in-service
    // value.
    boolean cellVoiceIsInService = false;
    if (serviceState != null && serviceState.getState() == 0) {
      cellVoiceIsInService = true;
    }

    boolean cellDataIsInService = false;
    // A dataState of 2 counts as data in service without consulting serviceState.
    if (cellularStateEvent.dataState != 2) {
      if (serviceState == null) {
        cellDataIsInService = false;
      } else {
        int serviceStateValue = serviceState.getState();
        // When voice state is 1 or the operator numeric is missing, the helper's data registration
        // state decides; otherwise the voice state is reused. Example: voice 1 with data
        // registration 0 means data is in service.
        if (((serviceStateValue == 1 || serviceState.getOperatorNumeric() == null) ? ServiceStateHelper.getDataRegState(serviceState) : serviceStateValue) != 0) {
          cellDataIsInService = false;
        } else {
          cellDataIsInService = true;
        }
      }
    } else {
      cellDataIsInService = true;
    }
    if (serviceState != null) {
      statusIcons.setOperatorName(serviceState.getOperatorAlphaLong());
    }
    // Operator text needs voice or data service, a signal strength, the showOperatorName flag and
    // a service state. Any missing condition hides it.
    if ((cellVoiceIsInService || cellDataIsInService) && cellularStateEvent.signalStrength != null && cellularStateEvent.showOperatorName && serviceState != null) {
      statusIcons.showOperatorText();
    } else {
      statusIcons.hideOperatorText();
    }
    String cellularContentDesc;
    // Order matters. cellularMode 0 hides the icon, a connectionState other than 2 shows no
    // service, and missing service or signal hides it. Only then are bars drawn.
    if (cellularStateEvent.cellularMode == 0) {
      statusIcons.hideCellularIcon();
    } else if (cellularStateEvent.connectionState != 2) {
      statusIcons.setCellularNoService(
          stringResolver.getStringById(2132018116));
    } else if (!(cellVoiceIsInService || cellDataIsInService)
        || cellularStateEvent.signalStrength == null) {
      statusIcons.hideCellularIcon();
    } else {
      // Dual bars need showDualSignal, a service state, and data and voice technologies that map
      // to different type icons. Anything else falls to single bars.
      if (!(!cellularStateEvent.showDualSignal || serviceState == null)
          && getRadioTypeIcon(WearUtils2.getDataRadioTechnology(serviceState))
          != getRadioTypeIcon(WearUtils2.getVoiceRadioTechnology(serviceState))
      ) {
        ServiceState serviceState2 = cellularStateEvent.serviceState;
        Preconditions.checkNotNull(serviceState2);
        SignalStrength signalStrength = cellularStateEvent.signalStrength;
        Preconditions.checkNotNull(signalStrength);
        int dataRadioTech = WearUtils2.getDataRadioTechnology(serviceState2);
        int voiceRadioTech = WearUtils2.getVoiceRadioTechnology(serviceState2);
        int dataLevel = getSignalLevel(dataRadioTech, signalStrength);
        int voiceLevel = getSignalLevel(voiceRadioTech, signalStrength);
        // If either level is below the maximum of 4, the description formats both levels;
        // otherwise a fixed full-signal string is used. Example: voice 4 and data 2 use the
        // formatted string.
        if (voiceLevel < 4L || dataLevel < 4L) {
          cellularContentDesc =
            stringResolver.getFormattedString(2132018113, voiceLevel, dataLevel);
        } else {
          cellularContentDesc = stringResolver.getStringById(2132018114);

        }
        statusIcons.setCellularDoubleBars(
            voiceLevel,
            getRadioTypeIcon(voiceRadioTech),
            dataLevel,
            getRadioTypeIcon(dataRadioTech),
            cellularContentDesc);
      } else {
        SignalStrength signalStrength2 = cellularStateEvent.signalStrength;
        Preconditions.checkNotNull(signalStrength2);
        // The single-bar path uses the platform's combined level, not the per-technology helpers.
        int level = signalStrength2.getLevel();
        if (level < 4) {
          cellularContentDesc =
                stringResolver.getFormattedString(2132018115, level);
        } else {
          cellularContentDesc = stringResolver.getStringById(2132018114);
        }
        int level2 = level;
        // Roaming takes precedence. A radio-type icon appears only when dataState is 2 and
        // showDataTypeIcon is set; otherwise the type icon is 0.
        if (cellularStateEvent.isRoaming && cellularStateEvent.showDataTypeIcon) {
          typeIcon = 2131231175;
        } else if (cellularStateEvent.dataState == 2 && cellularStateEvent.showDataTypeIcon) {
          ServiceState serviceState3 = cellularStateEvent.serviceState;
          Preconditions.checkNotNull(serviceState3);
          int dataRadioTech2 = WearUtils2.getDataRadioTechnology(serviceState3);
          switch (dataRadioTech2) {
            case 0:
            case 18:
              typeIcon = 0;
              break;
            case 1:
              typeIcon = 2131231899;
              break;
            case 2:
              typeIcon = 2131231898;
              break;
            case 3:
            case 7:
            case 8:
            case 12:
            case 13:
            case 17:
              typeIcon = 2131231895;
              break;
            case 4:
            case 5:
            case 6:
              typeIcon = 2131231893;
              break;
            case 9:
            case 10:
            case 11:
            case 15:
              typeIcon = 2131231900;
              break;
            case 14:
            case 19:
              // LTE types 14 and 19 choose between two icons by the useAlternateLteIcon flag.
              typeIcon = cellularStateEvent.useAlternateLteIcon ? 2131231896 : 2131231901;
              break;
            case 16:
              typeIcon = 2131231894;
              break;
            default:
              LogUtil.warn("StatusIconTrayListener", LogMessages.concat(dataRadioTech2, "Unrecognized RIL radio type ", "."));
              typeIcon = 0;
              break;
          }
        } else {
          typeIcon = 0;
        }
        statusIcons.setCellularBars(2131231260,
            level2,
            typeIcon, cellularContentDesc);
      }
      statusIcons.showCellularIcon();
    }
    // The VoLTE state is forwarded on every event, even when the cellular icon is hidden. Values
    // the sink rejects throw from here.
    statusIcons.setVolteState(cellularStateEvent.volteState);
  }

  @Subscriber
  public void onCompanionConnectionMode(CompanionConnectionModeEvent event) {
    LogUtil.debug("StatusIconTrayListener", "Received CompanionConnectionModeEvent: " + event.mode);
  }

  /**
   * Chooses a per-technology level helper, checking LTE first and then EVDO types 7, 8 and 12, GSM
   * and CDMA. Below library version 2, EVDO types get level 0. All other types fall through to a
   * warning and the platform level.
   */
  private static final int getSignalLevel(int radioType, SignalStrength signalStrength) {
    int signalStrengthLevel;
    if (ClockworkSystemLib.version() >= 2 && ServiceStateHelper.isLte(radioType)) {
      signalStrengthLevel = ClockworkSystemLib.version() < 2 ?
          0 : SignalStrengthHelper.getLteLevel(signalStrength);
    } else if (radioType == 7
        || radioType == 8
        || radioType == 12) {
      signalStrengthLevel = ClockworkSystemLib.version() < 2 ?
          0 : SignalStrengthHelper.getEvdoLevel(signalStrength);
    } else if (ClockworkSystemLib.version() >= 2 && ServiceStateHelper.isGsm(radioType)) {
      signalStrengthLevel = ClockworkSystemLib.version() < 2 ?
          0 : SignalStrengthHelper.getGsmLevel(signalStrength);
    } else if (ClockworkSystemLib.version() >= 2 && ServiceStateHelper.isCdma(radioType)) {
      signalStrengthLevel = ClockworkSystemLib.version() < 2 ?
          0 : SignalStrengthHelper.getCdmaLevel(signalStrength);
    } else {
      LogUtil.warn("StatusIconTrayListener",
        LogMessages.concat(radioType, "Uncategorized RIL radio type ", "."));
      signalStrengthLevel = signalStrength.getLevel();
    }
    return signalStrengthLevel;
  }

  @Subscriber
  public void onDataActivity(DataActivityEvent dataActivityEvent) {
    // The data activity icon should not appear when there is no active network type.
    if (activeNetworkType != 0) {
      statusIcons.setDataActivity(dataActivityEvent.isDataActivityIn, dataActivityEvent.isDataActivityOut);
    }
  }

  @Subscriber
  public void onGpsActiveState(GpsActivityEvent gpsActivityEvent) {
    boolean isActive = gpsActivityEvent.isActive;
  }

  @Subscriber
  public void onNfcState(NfcStateEvent event) {
    statusIcons.setNfcEnabled(event.isNfcOn);
  }

  @Subscriber
  public void onWifiState(WifiStateEvent event) {
    LogUtil.debug("StatusIconTrayListener", "Received WifiStateEvent: " + event.status);
    String str = event.ssid;
    // Wifi can be shown only for status 4 with network info that is not disconnected. Every other
    // case hides the icon.
    if (event.status == 4) {
      NetworkInfo info = event.networkInfo;
      if (info != null && info.getDetailedState() != NetworkInfo.DetailedState.DISCONNECTED) {
        // Buckets the signal strength into five levels, 0 through 4, for the drawable level and
        // the description. If the network is connected, the connected image is shown. If it is
        // scanning, or wifiScanEnabled is set, searching is shown. Otherwise the plain level image
        // is shown.
        int level = WifiManager.calculateSignalLevel(event.signalStrength, 5);
        if (event.networkInfo.isConnected()) {
          statusIcons.setWifiConnectedLevel(level, stringResolver.getFormattedString(2132018121, level));
          statusIcons.setWifiVisible(true);
          return;
        } else if (event.networkInfo.getDetailedState() == NetworkInfo.DetailedState.SCANNING) {
          statusIcons.setWifiSearching(stringResolver.getStringById(2132018120));
          return;
        } else if (wifiScanEnabled) {
          statusIcons.setWifiSearching(stringResolver.getStringById(2132018120));
          return;
        }

        statusIcons.setWifiLevel(level, stringResolver.getStringById(2132018122));
        return;
      }
    }

    statusIcons.setWifiVisible(false);
  }
}
