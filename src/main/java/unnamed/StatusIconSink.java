/*
 * Receives status-tray updates as plain values: visibility flags, signal levels, radio-type icon
 * ids and accessibility text. StatusIconTrayListener turns system events into these calls, and
 * StatusIconBase and its subclasses draw them onto views.
 */
package unnamed;

public interface StatusIconSink {

  void showCellularIcon();

  void hideCellularIcon();

  void setNoConnectionVisible(boolean isInAirplaneMode);

  void setCellularNoService(CharSequence charSequence);

  void setWifiVisible(boolean z);

  void setWifiSearching(CharSequence charSequence);

  void setWifiLevel(int i, CharSequence charSequence);

  void setWifiConnectedLevel(int i, CharSequence charSequence);

  void setBluetoothState(boolean isScanning, boolean isConnected);

  void setAlarmVisible(boolean z);

  void setNfcEnabled(boolean z);

  void setOperatorName(String str);

  /**
   * StatusIconBase accepts 0, 1 or 2 and throws IllegalArgumentException for any other value.
   */
  void setVolteState(int state);

  void setBatteryLevel(float f, boolean z, CharSequence id, boolean isLowBattery);

  void setCellularBars(int icon, int i2, int i3, CharSequence charSequence);

  void setDataActivity(boolean z, boolean z2);

  void setActiveIcon(int i);

  void setCellularDoubleBars(
      int voiceStrength,
      int voiceRadio,
      int dataStrength,
      int dataRadio,
      CharSequence charSequence);

  void hideOperatorText();

  void showOperatorText();
}
