/*
 * Turns system screen-on and screen-off broadcasts into ScreenOnEvent and ScreenOffEvent emissions
 * on the module bus. The broadcast receiver stays registered only while ambient mode is disabled.
 * initialize builds the receiver, subscribes to ambient config changes and reconciles the
 * registration once, and each later config change reruns that reconciliation. The
 * mReceiverRegistered flag keeps register and unregister calls paired, and destroy undoes both the
 * registration and the listener.
 */
package com.google.android.clockwork.home2.module.screenoff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.settings.AmbientConfig;
import com.google.android.clockwork.settings.AmbientConfig$AmbientConfigListener;
import com.google.android.clockwork.settings.DefaultAmbientConfig;

/** Sends notifications of screen-on and screen-off. */
public final class ScreenOnOffModule implements BasicModule {
  private final Context mContext;
  /**
   * Created in initialize and cleared in destroy, so it is null before initialize and after
   * destroy.
   */
  private BroadcastReceiver mScreenOnOffReceiver;
  // Listens to AmbientConfig.
  // DefaultAmbientConfig calls registerOrUnregisterReceiver on the listener's module.
  private final AmbientConfig$AmbientConfigListener mAmbientConfigListener =
      new AmbientConfig$AmbientConfigListener(this);
  // Used to know if ambient is enabled
  private final AmbientConfig mAmbientConfig;
  private final IntentFilter mScreenOnOffIntentFilter;
  /**
   * Records whether the receiver is currently registered with mContext; Android's
   * unregisterReceiver throws for a receiver that is not registered, so every unregister here is
   * guarded by this flag.
   */
  private boolean mReceiverRegistered;

  public ScreenOnOffModule(Context context) {
    mContext = context;
    mAmbientConfig = DefaultAmbientConfig.getInstance(mContext);

    mScreenOnOffIntentFilter = new IntentFilter();
    mScreenOnOffIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
    mScreenOnOffIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
  }

  @Override
  public void initialize(ModuleBus bus) {
    mScreenOnOffReceiver =
        new BroadcastReceiver() {
          @Override
          public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
              bus.emit(ScreenOnEvent.INSTANCE);
            } else if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
              bus.emit(ScreenOffEvent.INSTANCE);
            }
          }
        };

    // Register for screen on/off only if ambient is not enabled
    mAmbientConfig.addListener(mAmbientConfigListener);
    // Must run after the receiver is assigned above, because registering uses
    // mScreenOnOffReceiver.
    registerOrUnregisterReceiver();

    // "power" is the PowerManager service name; isInteractive reports whether the screen is
    // currently on.
    final boolean initiallyOn = ((PowerManager) mContext.getSystemService("power")).isInteractive();
    // Based on current state, send notification about screen
    if (!initiallyOn) {
      // Only the off state is announced at startup; when the screen is already on, no
      // ScreenOnEvent is emitted here.
      bus.emit(ScreenOffEvent.INSTANCE);
    }
  }

  public final void registerOrUnregisterReceiver() {
    // Reconciles in one pass: if ambient is enabled and the receiver is registered, it
    // unregisters; if ambient is disabled and the receiver is not registered, it registers. The
    // two already-matching states change nothing, so repeated calls are harmless.
    if (mAmbientConfig.isAmbientEnabled() && mReceiverRegistered) {
      mContext.unregisterReceiver(mScreenOnOffReceiver);
      mReceiverRegistered = false;
    } else if (!mAmbientConfig.isAmbientEnabled() && !mReceiverRegistered) {
      mContext.registerReceiver(mScreenOnOffReceiver, mScreenOnOffIntentFilter);
      mReceiverRegistered = true;
    }
  }

  @Override
  public void destroy() {
    if (mReceiverRegistered) {
      mContext.unregisterReceiver(mScreenOnOffReceiver);
      mReceiverRegistered = false;
    }
    mAmbientConfig.removeListener(mAmbientConfigListener);
    mScreenOnOffReceiver = null;
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.increaseIndent();
    writer.printPair("mReceiverRegistered", mReceiverRegistered);
    writer.print("\n");
    writer.decreaseIndent();
  }
}
