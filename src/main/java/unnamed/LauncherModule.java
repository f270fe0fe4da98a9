/*
 * Connects the launcher to the home UI and relays events to a HomeScreenCallbacks presenter.
 * attachUiModeController registers this module with the controller and hands the root view to the
 * presenter. onConfigChanged adds a gesture recognizer for watch-face mode, and onTransition adds
 * handlers for watch-face and launcher modes. Each subscriber method makes one presenter call. The
 * focus handler is the only one that keeps state, in homeActivityFocused.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import android.app.Activity;
import android.content.Context;

import com.google.android.clockwork.sysui.events.AllTraysInitializedEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.HomeActivityFocusEvent;
import com.google.android.clockwork.home.events.PackageChangedEvent;
import com.google.android.clockwork.sysui.events.RetailAttractModeStartedEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

/**
 * Registers the launcher's handlers and gesture recognizers and forwards events to its presenter.
 */
public final class LauncherModule implements HomeUiModeListener {
  public final Context context;
  public final HomeScreenCallbacks presenter;
  /**
   * Each helper is built with this module and selector 1; onTransition registers this same
   * instance for both watch-face and launcher modes.
   */
  private final UiModeInputHandler launcherHandler = new ModeHandlerAdapter(this, 1);
  private final TouchEventHandler launcherGestureHandler = new PickerTouchListener(this, 1);
  /**
   * It is registered only for watch-face mode, with 2 as the last argument to register.
   */
  private final GestureRecognizer watchFaceGestureRecognizer = new TouchGateListener(this, 1);

  /**
   * The latest hasFocus value from a HomeActivityFocusEvent; it is false before the first event.
   */
  public boolean homeActivityFocused;

  public LauncherModule(
      Activity activity,
      HomeScreenCallbacks launcherPresenter) {
    context = activity;
    presenter = launcherPresenter;
  }

  @Override
  public final void onConfigChanged(RecognizerRegistrar recognizerRegistrar) {
    // Each trace section is ended in finally, so it closes even if registration throws.
    TraceSection section = Trace2.begin("LauncherModule.registerGestureRecognizers");
    try {
      recognizerRegistrar.register(
          DisplayMode.MODE_WATCH_FACE, watchFaceGestureRecognizer, 2);
    } finally {
      Trace2.end(section);
    }
  }

  @Override
  public final void onTransition(
      WearableHelper fromHandlerRegistry, WearableHelper toHandlerRegistry) {
    TraceSection section = Trace2.begin("LauncherModule.registerHandlers");
    try {
      // fromHandlerRegistry gets launcherHandler for both modes, while toHandlerRegistry gets
      // launcherGestureHandler only for launcher mode.
      fromHandlerRegistry.addDefaultHandler(DisplayMode.MODE_WATCH_FACE, launcherHandler);
      fromHandlerRegistry.addDefaultHandler(DisplayMode.MODE_LAUNCHER, launcherHandler);

      toHandlerRegistry.addDefaultHandler(DisplayMode.MODE_LAUNCHER, launcherGestureHandler);
    } finally {
      Trace2.end(section);
    }
  }

  @Override
  public final void onBusReady() {
    // Bus readiness is passed on as presenter.onPause(), with no other work.
    presenter.onPause();
  }

  /** Allows this Module to dump some of its state. */
  @Override
  public final void dumpState(IndentingPrinter printer, boolean fullOutput) {
    // The printer and flag are passed straight through; this module prints nothing itself.
    presenter.setCardVisibility(printer, fullOutput);
  }

  @Subscriber
  public void onAllTraysInitializedEvent(AllTraysInitializedEvent e) {
    presenter.onStart();
  }

  @Subscriber
  public void onAmbientEvent(AmbientEvent e) {
    // The event object is passed on unchanged.
    presenter.onAmbientEvent(e);
  }

  @Subscriber
  public void onHomeActivityFocusChanged(HomeActivityFocusEvent e) {
    homeActivityFocused = e.hasFocus;
  }

  /** Forwards home activity lifecycle events to the presenter. */
  @Subscriber
  public void onHomeActivityLifecycle(HomeActivityLifecycleEvent e) {
    presenter.onDataUpdate(e);
  }

  @Subscriber
  public void onPackageChangedEvent(PackageChangedEvent e) {
    // Only the package name is passed, not the whole event.
    presenter.handleAction(e.packageName);
  }

  @Subscriber
  public void onRetailAttractModeStarted(RetailAttractModeStartedEvent e) {
    presenter.onResume();
  }

  @Subscriber
  public void onScreenOffEvent(ScreenOffEvent e) {
    presenter.onCardsChanged();
  }

  /**
   * Event handler for {@link TrimMemoryEvent}; passes it on to the presenter.
   */
  @Subscriber
  public void onTrimMemory(TrimMemoryEvent e) {
    presenter.onTrimMemory(e);
  }

  @Override
  public final void attachUiModeController(UiModeController uiModeController, HomeRootView rootView) {
    TraceSection section = Trace2.begin("LauncherModule.initialize");
    try {
      // This module is registered with the controller before the presenter receives the root view.
      uiModeController.register(this);
      presenter.attachRootView(uiModeController, rootView);
    } finally {
      Trace2.end(section);
    }
  }

  @Override
  public final void attachModeRequester(ModeRequester uiModeController, HomeRootView rootView) {
  }
}
