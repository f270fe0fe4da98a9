/*
 * Routes stem-button key events to one PayStemButtonsKeyHandler in five UI modes: watch face,
 * stream, quick settings, launcher and watch face picker. initialize must run before
 * registerHandlers, because initialize creates the handler and an earlier call would register
 * null. The gesture, destroy and dump hooks do nothing.
 */
package com.google.android.clockwork.home.module.pay;

import android.content.Context;

import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;

/**
 * Module that handles wear pay key (stem button) events.
 */
public final class PayStemButtonsModule implements UiModule {
  private final Context context;
  private KeyEventHandler keyHandler;

  public PayStemButtonsModule(Context context) {
    this.context = context;
  }

  @Override
  public void initialize(ModuleBus moduleBus, RootView rootView) {
    // The handler is built with the module bus and context, so it can act on key events it
    // receives.
    keyHandler = new PayStemButtonsKeyHandler(moduleBus, context);
  }

  @Override
  public void registerHandlers(Registrar moduleRegistrar, Registrar gestureRegistrar) {
    // Every mode gets the same handler instance with the same third argument, 1, so stem handling
    // behaves the same in each registered mode.
    moduleRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, keyHandler, 1);
    moduleRegistrar.registerHandler(UiMode.MODE_STREAM, keyHandler, 1);
    moduleRegistrar.registerHandler(
        UiMode.MODE_QUICK_SETTINGS, keyHandler, 1);
    moduleRegistrar.registerHandler(UiMode.MODE_LAUNCHER, keyHandler, 1);
    moduleRegistrar.registerHandler(
        UiMode.MODE_WATCH_FACE_PICKER, keyHandler, 1);
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry gestureRegistry) {
  }

  @Override
  public void destroy() {
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
  }
}
