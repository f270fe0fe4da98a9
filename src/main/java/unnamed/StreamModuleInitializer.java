/*
 * Finishes CompactStreamModule setup as a task on the UI executor. It attaches the stream
 * controller to the inflated views and syncs ranking, ambient and theater state from the flags the
 * module recorded so far. It then creates the gaze alerter, registers the module for events, and
 * only after that sets backgroundInitialized and replays any saved handler registration.
 */
package unnamed;

import android.app.Activity;
import android.widget.TextClock;

import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.sysui.events.TrayInitializationEvent;

final class StreamModuleInitializer extends NamedRunnable {

  final CompactStreamModule module;
  final UiModeController registrar;

  public StreamModuleInitializer(CompactStreamModule module, UiModeController registrar) {
    super("CompactStreamModule_initialize");
    this.module = module;
    this.registrar = registrar;
  }

  @Override
  public final void run() {
    // Aborts when the activity is gone or finishing, which leaves backgroundInitialized false so
    // onDestroy skips its cleanup.
    Activity activity = (Activity) module.ambientController.a;
    if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
      LogUtil.debug("StreamModule",
          "Activity is either not started or is finishing. Stopping initialization.");
      return;
    }

    LogUtil.debug("StreamModule", "Background initialization started.");
    module.streamController = module.getState();
    module.streamCoordinator.attach(
        (CompactStreamLayout) module.contentView.findViewById(R.id.tray_stream_layout),
        module.contentView,
        (TextClock) module.contentView.findViewById(R.id.state_clock),
        module.streamController,
        StreamMode.WATCHFACE_STREAM,
        1);
    module.streamController.addTrayListener((TrayStateListener) module.interactionStateProvider.get());
    CompactStreamModule module = this.module;
    ((StreamManagerFacade) module.streamManagerProvider.get()).setRankBlocked(!module.paused);
    GazeAlerter viewState = module.viewState;
    ScreenWakeupController wakeupController = viewState.screenWakeupController;
    boolean ambient = wakeupController.ambient = !module.paused;
    wakeupController.theaterMode = module.theaterMode;
    viewState.setAmbient(ambient);
    module.gazeAlerter =
        new ExclusiveStreamDecorator(module.context, module.viewState, module.streamCoordinator);
    // Only focus is checked here. Wet mode and UI mode are applied on their next change event.
    if (module.focused) {
      ((StreamManagerFacade) module.streamManagerProvider.get()).setActiveAlerter(module.gazeAlerter);
    }
    registrar.register(module);
    module.backgroundInitialized = true;

    // Replay the handler registration that was postponed until background initialization.
    if (module.pendingHandlerRegistrarL != null && module.pendingHandlerRegistrarM != null) {
      // onTransition now sees backgroundInitialized as true and registers directly. The saved pair
      // is cleared afterwards so it is not replayed.
      module.onTransition(module.pendingHandlerRegistrarL, module.pendingHandlerRegistrarM);
      module.pendingHandlerRegistrarL = module.pendingHandlerRegistrarM = null;
    }
    // Posted last, after the module is registered and its handlers are in place.
    registrar.postEvent(new TrayInitializationEvent(DisplayMode.MODE_STREAM));
    LogUtil.debug("StreamModule", "Background initialization completed.");
  }
}
