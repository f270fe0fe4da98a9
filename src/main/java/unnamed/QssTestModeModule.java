/*
 * Extends QuickActionsModule with a shared preference listener. The constructor hands most
 * dependencies to the superclass, then registers a QssTestModeListener on the SharedPreferences
 * from getSharedPreferences; onBusReady runs the superclass step and then unregisters that same
 * listener. The ambient and screen off overrides only forward to the superclass while carrying the
 * Subscriber annotation on this class.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;

/** Quick actions module that also reacts to changes of the QSS test mode preference. */
public final class QssTestModeModule extends QuickActionsModule {
  private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;
  private final Provider2 settingsProvider;

  public QssTestModeModule(
      Activity activityContext,
      ExecutorProvider executorProvider,
      Provider2 getSettings,
      boolean isDarkMode,
      Provider3 getTestModeFlag,
      Provider2 getSharedPreferences,
      ModeLayout modeLayout,
      Shim shim,
      Provider2 getFeatureManager,
      CompanionUtil companionUtil,
      QuickActionsLayoutFactory layoutFactory,
      TileWrapper tileWrapper,
      QuickActionsTrayViews quickActionsTrayViews,
      QuickActionsController2 quickActionsController,
      RotaryScrollHelper rotaryScrollHelper) {
    super(
        activityContext,
        executorProvider,
        getSettings,
        isDarkMode,
        modeLayout,
        shim,
        getFeatureManager,
        layoutFactory,
        tileWrapper,
        quickActionsTrayViews,
        quickActionsController,
        rotaryScrollHelper);

    this.settingsProvider = getSharedPreferences;
    // Kept in a field because SharedPreferences holds registered listeners only weakly, and so the
    // same instance can be unregistered later.
    this.preferenceListener =
      new QssTestModeListener(this, getFeatureManager, getTestModeFlag);
    ((SharedPreferences) this.settingsProvider.get())
      .registerOnSharedPreferenceChangeListener(this.preferenceListener);
  }

  @Override
  public void onBusReady() {
    super.onBusReady();
    ((SharedPreferences) this.settingsProvider.get())
      .unregisterOnSharedPreferenceChangeListener(this.preferenceListener);
  }

  @Subscriber
  @Override
  public void onAmbientModeEvent(AmbientEvent event) {
    super.onAmbientModeEvent(event);
  }

  @Subscriber
  @Override
  public void onScreenOffEvent(ScreenOffEvent event) {
    super.onScreenOffEvent(event);
  }
}
