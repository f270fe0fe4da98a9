/*
 * Tracks whether Bluetooth is on and whether an A2DP audio output is connected, and publishes both
 * as a BluetoothStateEvent on the module bus. initialize wires two state managers to callbacks
 * that update the matching flag and emit a fresh event only when that flag changes. It also seeds
 * the on flag from the adapter and registers the module so produceEvent serves the current state
 * to subscribers. destroy closes the A2DP profile proxy and unregisters both receivers.
 */
package com.google.android.clockwork.home2.module.bluetoothstatus;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Provides the status of General Bluetooth enabled  and any A2DP Output device connected.
 */
public final class BluetoothStatusModule implements BasicModule, ModuleBus$Registrant {
  public final Context mContext;
  public ModuleBus mModuleBus;

  public A2dpConnectionStateManager mA2dpConnectionStateManager;
  public BluetoothStateManager mBluetoothStateManager;

  /**
   * Both flags start false; initialize and the two callbacks update them.
   */
  public boolean mAudioOutputConnected = false;
  public boolean mBluetoothOn = false;

  public BluetoothStatusModule(Context context) {
    this.mContext = context;
  }

  @Override
  public void initialize(ModuleBus moduleBus) {
    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    BluetoothStateManager.Callback bluetoothCallback =
            bluetoothOn -> {
              // Equal values are dropped: a repeated true while already on emits nothing, so
              // subscribers see one event per actual transition.
              if (bluetoothOn != mBluetoothOn) {
                mBluetoothOn = bluetoothOn;
                mModuleBus.emit(produceEvent());
              }
            };
    A2dpConnectionStateManager.Callback callback =
            connected -> {
              if (connected != mAudioOutputConnected) {
                mAudioOutputConnected = connected;
                mModuleBus.emit(produceEvent());
              }
            };
    BluetoothStateManager bluetoothStateManager =
            new BluetoothStateManager(mContext, bluetoothAdapter, bluetoothCallback);
    A2dpConnectionStateManager a2dpConnectionStateManager =
            new A2dpConnectionStateManager(mContext, bluetoothAdapter, callback);

    mModuleBus = moduleBus;
    // Seeded from the adapter because the receiver reports only later changes; with no adapter,
    // Bluetooth reads as off.
    mBluetoothOn = bluetoothAdapter != null
            && bluetoothAdapter.getState() == BluetoothAdapter.STATE_ON;

    mA2dpConnectionStateManager = a2dpConnectionStateManager;
    mBluetoothStateManager = bluetoothStateManager;
    mModuleBus.register(this);
  }

  @Override
  public void destroy() {
    if (mA2dpConnectionStateManager != null) {
      A2dpConnectionStateManager a2dpManager = mA2dpConnectionStateManager;
      // The proxy is closed only when an adapter exists, and the service reference is cleared
      // either way.
      if (a2dpManager.mBluetoothAdapter != null) {
        a2dpManager.mBluetoothAdapter.closeProfileProxy(
                BluetoothProfileA2dp.A2DP, a2dpManager.mA2dpProfileService);
      }
      a2dpManager.mA2dpProfileService = null;
      if (a2dpManager.mReceiver != null) {
        a2dpManager.mContext.unregisterReceiver(a2dpManager.mReceiver);
      }
    }
    if (mBluetoothStateManager != null) {
      BluetoothStateManager stateManager = mBluetoothStateManager;
      // A null receiver means the manager never registered one because there was no adapter, so
      // there is nothing to unregister.
      if (stateManager.mReceiver != null) {
        stateManager.mContext.unregisterReceiver(stateManager.mReceiver);
      }
    }
  }

  @Produce
  public BluetoothStateEvent produceEvent() {
    // Audio counts as available only while Bluetooth is on: on=false with a connected output gives
    // an event of (false, false).
    boolean audioAvaialbe = mBluetoothOn && mAudioOutputConnected;
    return new BluetoothStateEvent(mBluetoothOn, audioAvaialbe);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean printPII) {
    writer.increaseIndent();
    writer.printPair("mAudioOutputConnected", mAudioOutputConnected);
    writer.printPair("mBluetoothOn", mBluetoothOn);
    writer.print("\n");
    writer.decreaseIndent();
  }

  /** Profile id passed to {@link BluetoothAdapter#closeProfileProxy}. */
  private static final class BluetoothProfileA2dp {
    static final int A2DP = android.bluetooth.BluetoothProfile.A2DP;
  }
}
