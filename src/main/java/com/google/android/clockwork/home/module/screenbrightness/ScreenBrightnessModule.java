/*
 * Caches the system screen brightness setting and publishes it on the module bus. initialize must
 * run first. It registers with the bus, attaches a main-thread observer for the brightness
 * setting, optionally writes 191 in retail mode on the user executor, and starts a first read.
 * Every read goes through fetchCurrentBrightness, which queries the setting in a background task.
 * The result updates the cache and emits a ScreenBrightnessStateEvent only when it differs from
 * the cached value. produceEvent builds that event from the cached value.
 */
package com.google.android.clockwork.home.module.screenbrightness;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.events.ScreenBrightnessStateEvent;
import com.google.android.clockwork.home.moduleframework.BasicModule;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;

/**
 * Fetches and monitors changes to the current screen brightness setting and produces a {@link
 * ScreenBrightnessStateEvent} whenever it changes.
 */
public final class ScreenBrightnessModule implements BasicModule, ModuleBus$Registrant {
  public final Context context;
  private final boolean retailMode;
  /**
   * Starts at 0, so a first read that returns 0 matches it and emits no event.
   */
  public int screenBrightnessSetting = 0;
  public ModuleBus moduleBus;
  private ScreenBrightnessSettingObserver settingObserver;

  public ScreenBrightnessModule(Context context, boolean retailMode) {
    this.context = context;
    this.retailMode = retailMode;
  }

  @Override
  public final void initialize(ModuleBus moduleBus) {
    this.moduleBus = moduleBus;
    this.moduleBus.register(this);
    // The observer's Handler uses the main looper, so its onChange callbacks run on the main
    // thread.
    settingObserver = new ScreenBrightnessSettingObserver(this, new Handler(Looper.getMainLooper()));
    context
        .getContentResolver()
        .registerContentObserver(
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS),
            /* notifyForDescendants= */ false,
            settingObserver);
    // The observer is already registered, so this write comes back as a change notification and
    // triggers another read.
    if (retailMode) {
      ((IExecutors) Executors.INSTANCE.get(context))
          .getUserExecutor()
          .submit(
              new AbstractCwRunnable("writeScreenBrightness") {
                @Override
                public final void run() {
                  Settings.System.putInt(
                      context.getContentResolver(),
                      Settings.System.SCREEN_BRIGHTNESS,
                      /* value= */ 191);
                }
              });
    }
    // Initial read, because the observer reports only changes made after registration.
    fetchCurrentBrightness();
  }

  @Override
  public final void destroy() {
    context.getContentResolver().unregisterContentObserver(settingObserver);
  }

  @Produce
  public final ScreenBrightnessStateEvent produceEvent() {
    return new ScreenBrightnessStateEvent(screenBrightnessSetting);
  }

  final void fetchCurrentBrightness() {
    new CwAsyncTask<Void, Void, Integer>("ScreenBrightnessModule") {
      @Override
      protected final Integer doInBackground(Void... params) {
        // A missing setting reads as 0, which matches the initial cache and emits nothing.
        int defaultValue = 0;
        return Integer.valueOf(
            Settings.System.getInt(
                context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, defaultValue));
      }

      @Override
      protected final void onPostExecute(Integer brightness) {
        // Duplicate notifications that leave the value unchanged emit nothing; a change updates
        // the cache before emitting, so produceEvent carries the new value.
        if (brightness.intValue() != screenBrightnessSetting) {
          screenBrightnessSetting = brightness.intValue();
          moduleBus.emit(produceEvent());
        }
      }
    }.submitOrderedBackground(new Void[0]);
  }

  @Override
  public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    ipw.increaseIndent();
    ipw.printPair("mScreenBrightnessSetting", Integer.valueOf(screenBrightnessSetting));
    ipw.print("\n");
    ipw.decreaseIndent();
  }
}
