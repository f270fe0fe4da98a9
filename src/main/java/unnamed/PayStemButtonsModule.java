/*
 * Builds a PayStemHandler and registers it for stem key events in five display modes.
 * attachUiModeController pulls the activity, three booleans, the FeatureManager and the watch face
 * support provider from one ButtonListModel and creates the handler; onTransition then adds that
 * same handler for each mode with the argument 1. handler stays null until attachUiModeController
 * runs, so onTransition must come after it.
 */
package unnamed;

import android.app.Activity;

import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

/** Listens for key events from stem buttons, specifically regarding Tap-And-Pay app requests. */
public final class PayStemButtonsModule implements HomeUiModeListener {

  private final Provider2 componentProvider;
  private UiModeInputHandler handler;

  public PayStemButtonsModule(Provider2 componentProvider) {
    this.componentProvider = componentProvider;
  }

  @Override
  public void onBusReady() {}

  @Override
  public void onConfigChanged(RecognizerRegistrar config) {}

  @Override
  public void attachModeRequester(ModeRequester host, HomeRootView view) {}

  @Override
  public void dumpState(IndentingPrinter ind, boolean verbose) {}

  @Override
  public void onTransition(WearableHelper from, WearableHelper to) {
    TraceSection i = Trace2.beginSection("PayStemButtonsModule.registerHandlers");
    try {
      from.addHandler(DisplayMode.MODE_WATCH_FACE, this.handler, 1);
      from.addHandler(DisplayMode.MODE_STREAM, this.handler, 1);
      from.addHandler(DisplayMode.MODE_QUICK_SETTINGS, this.handler, 1);
      from.addHandler(DisplayMode.MODE_LAUNCHER, this.handler, 1);
      from.addHandler(DisplayMode.MODE_WATCH_FACE_PICKER, this.handler, 1);
    } finally {
      Trace2.endSection(i);
    }
  }

  @Override
  public void attachUiModeController(UiModeController d, HomeRootView view) {
    TraceSection i = Trace2.beginSection("PayStemButtonsModule.initialize");
    try {
      // The watch face support provider is passed on without calling get, so the handler resolves
      // it only when a single press needs a stem intent.
      ButtonListModel model = (ButtonListModel) this.componentProvider.get();
      Activity activity = (Activity) ((Provider3) model.activityProvider).get();
      boolean hasRetailPayComplication =
          (Boolean) ((Provider3) model.retailPayComplicationProvider).get();
      boolean hasPayWatchFaceLongPressHandler =
          (Boolean) ((Provider3) model.longPressHandlerProvider).get();
      boolean isRetailEdition = (Boolean) ((Provider3) model.retailEditionProvider).get();
      FeatureManager featureManager =
          (FeatureManager) ((Provider3) model.featureManagerProvider).get();
      Object watchFaceSupportProvider = ((Provider3) model.watchFaceSupportProvider).get();
      this.handler =
          new PayStemHandler(
              activity,
              hasRetailPayComplication,
              hasPayWatchFaceLongPressHandler,
              isRetailEdition,
              featureManager,
              (Provider2) watchFaceSupportProvider,
              d);
    } finally {
      Trace2.endSection(i);
    }
  }
}
