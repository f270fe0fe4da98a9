/*
 * Shows the sound button when the device reports audio output hardware or when Bluetooth audio is
 * connected. The hardware check runs once in the constructor, and each Bluetooth event recomputes
 * visibility. Accessibility events record talkbackDisabled for dump and then recompute visibility
 * from the same two inputs.
 */
package com.google.android.clockwork.sysui.mainui.quickactionsui.buttons.impl;

import unnamed.IndentingPrinter;

import android.content.pm.PackageManager;

import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.BluetoothStateEvent;

import unnamed.Subscriber;
import unnamed.VisibilityListener;

public final class SoundButtonVisibilityListener extends VisibilityListener {
  private final boolean deviceHasSpeakers;
  private boolean bluetoothAudioEnabled;
  private boolean talkbackDisabled;

  public SoundButtonVisibilityListener(PackageManager packageManager) {
    deviceHasSpeakers = packageManager.hasSystemFeature("android.hardware.audio.output");
    setVisible(deviceHasSpeakers);
  }

  @Subscriber
  public void onBluetoothAudioState(BluetoothStateEvent bluetoothStateEvent) {
    bluetoothAudioEnabled = bluetoothStateEvent.bluetoothAudioConnected;
    updateVisibility();
  }

  @Subscriber
  public void onAccessibilityState(A11yStateEvent accessibilityEvent) {
    // True when either accessibility or touch exploration is off.
    talkbackDisabled = !accessibilityEvent.isAccessibilityEnabled || !accessibilityEvent.touchExplorationEnabled;
    updateVisibility();
  }

  private final void updateVisibility() {
    setVisible(deviceHasSpeakers || bluetoothAudioEnabled);
  }

  @Override
  protected final void dump(IndentingPrinter iw) {
    iw.printKeyValue("deviceHasSpeakers", deviceHasSpeakers);
    iw.printKeyValue("talkbackHasDedicatedStream", true);
    iw.printKeyValue("bluetoothAudioEnabled", bluetoothAudioEnabled);
    iw.printKeyValue("talkbackDisabled", talkbackDisabled);
  }
}
