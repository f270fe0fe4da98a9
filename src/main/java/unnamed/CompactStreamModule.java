/*
 * Runs a compact notification-stream tray. attachModeRequester inflates the tray view, and
 * attachUiModeController wires the base tray to that view and queues StreamModuleInitializer on
 * the UI executor to finish setup. The module then reacts to screen, ambient, wet-mode, focus and
 * UI-mode events. The paused flag is shared by activate and deactivate so that each switch between
 * preview and interactive runs only once. onTransition handler registration is parked in
 * pendingHandlerRegistrarL/M until the initializer sets backgroundInitialized and replays it. The
 * gaze alerter sits in the stream manager's slot only while not wet, focused and outside both
 * launcher modes.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.app.Activity;
import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.events.ActivityResultEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.ExpandTopNotificationEvent;
import com.google.android.clockwork.sysui.events.HomeActivityFocusEvent;
import com.google.android.clockwork.sysui.events.InteractivityEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.events.ScreenOnEvent;
import com.google.android.clockwork.sysui.events.StreamPreviewModeChangeEvent;
import com.google.android.clockwork.sysui.events.TheaterModeStateEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.events.UiModeChangeEvent;
import com.google.android.clockwork.sysui.events.WetModeStateEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemId;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.ArrayList;

public final class CompactStreamModule extends AbstractTrayMode {

  /**
   * Null until attachModeRequester inflates the layout. attachUiModeController and the initializer
   * look up child views in it, so the inflate must come first.
   */
  public ViewGroup contentView;
  public final Context context;
  public final Provider2 streamManagerProvider;
  private final Provider2 cacheProvider;
  private final Provider2 handlerProvider;
  public final Provider2 interactionStateProvider;
  private final ModeLayout layoutConfig;
  private final BitmapLruCache memoryTrimmer;
  public final GazeAlerter viewState;
  private final ScreenWakeupController gazeState;
  private final VibrationPlayer timeTracker;
  private final CardController2 displayState;
  private final StreamRingtonePlayer updateTracker;
  public final CompactStreamController streamCoordinator;
  public final MultiTargetHolder ambientController;
  /**
   * Assigned from getState() by StreamModuleInitializer, so it is null before background
   * initialization.
   */
  public WearableHelper streamController;
  public WearableHelper pendingHandlerRegistrarL;
  public WearableHelper pendingHandlerRegistrarM;
  /**
   * Set only at the end of StreamModuleInitializer.run. It decides whether onDestroy cleans up and
   * whether onTransition registers handlers at once or saves them.
   */
  public boolean backgroundInitialized;
  /**
   * True means interactive. activate clears it and deactivate sets it, and each does its work only
   * when the flag actually changes.
   */
  public boolean paused = true;
  public boolean theaterMode;
  /**
   * Starts true, so the initializer installs the alerter if no focus event has arrived yet.
   */
  public boolean focused = true;
  private boolean wetMode = false;
  /**
   * Created by StreamModuleInitializer. While it is null, setGazeAlerterActive(true) installs
   * nothing.
   */
  public ExclusiveStreamDecorator gazeAlerter;
  /**
   * MODE_NONE passes the launcher check in updateGazeAlerterState.
   */
  private DisplayMode uiMode = DisplayMode.MODE_NONE;
  private UiModeController eventBus;

  public CompactStreamModule(
      Activity activity,
      Provider2 intentLauncherProvider,
      Provider2 streamManagerProvider,
      Provider2 handlerProvider,
      Provider2 interactionStateProvider,
      Provider2 streamRingtonePlayerProvider,
      Provider2 cardControllerProvider,
      Provider2 iconCacheProvider,
      BitmapLruCache memoryTrimmer,
      boolean reduceMotion,
      ModeLayout layoutConfig,
      PickerComponents pickerComponents,
      TileWrapper tileWrapper,
      GazeAlerter gazeAlerter,
      ScreenWakeupController screenWakeupController,
      VibrationPlayer vibrationPlayer) {
    super(DisplayMode.MODE_STREAM, tileWrapper);
    this.context = activity;
    this.streamManagerProvider = streamManagerProvider;
    this.handlerProvider = handlerProvider;
    this.interactionStateProvider = interactionStateProvider;
    timeTracker = vibrationPlayer;
    updateTracker = (StreamRingtonePlayer) streamRingtonePlayerProvider.get();
    displayState = (CardController2) cardControllerProvider.get();
    cacheProvider = iconCacheProvider;
    this.memoryTrimmer = memoryTrimmer;
    ambientController = new MultiTargetHolder(activity);
    this.layoutConfig = layoutConfig;
    viewState = gazeAlerter;
    gazeState = screenWakeupController;
    streamCoordinator =
        pickerComponents.createStreamController(
            activity, (RemoteInputIntentLauncher) intentLauncherProvider.get(), new NoOpEkfModule(), !reduceMotion);
  }

  /**
   * Leaves preview: it unblocks ranking, restarts the interactive stream, clears ambient on the
   * wakeup controller and gaze alerter, and sets pendingOpen. When paused is already true nothing
   * happens, so repeated screen-on events are harmless.
   */
  private final void deactivate() {
    if (!paused) {
      ((StreamManagerFacade) streamManagerProvider.get()).setRankBlocked(false);
      streamCoordinator.startInteractive();
      if (gazeState != null) {
          gazeState.ambient = false;
      }
      if (viewState != null) {
          viewState.setAmbient(false);
      }
      ((AltMinusOneListener) interactionStateProvider.get()).pendingOpen = true;
      paused = true;
      // InteractivityEvent is posted only when the tray is open at the moment preview ends.
      if (streamController.isTrayOpen()) {
        eventBus.postEvent(InteractivityEvent.instance);
      }
    }
  }

  /**
   * Mirror of deactivate that enters preview, and only when paused is true. onScreenOff passes
   * (false, true), while ambient type 0 passes the event's timeout and the card controller's
   * active state.
   */
  private final void activate(boolean timeout, boolean cardActive) {
    if (paused) {
      ((StreamManagerFacade) streamManagerProvider.get()).setRankBlocked(true);
      streamCoordinator.startPreview(timeout, cardActive);
      if (gazeState != null) {
          gazeState.ambient = true;
      }
      if (viewState != null) {
          viewState.setAmbient(true);
      }
      ((AltMinusOneListener) interactionStateProvider.get()).pendingOpen = false;
      paused = false;
    }
  }

  /**
   * Disabling clears the slot only when it still holds this module's alerter, so an alerter
   * another owner installed is left in place.
   */
  private final void setGazeAlerterActive(boolean active) {
    if (active) {
      if (gazeAlerter != null) {
        ((StreamManagerFacade) streamManagerProvider.get()).setActiveAlerter(gazeAlerter);
      }
    } else {
      StreamManagerFacade streamManager = (StreamManagerFacade) streamManagerProvider.get();
      AlerterSlot alerterSlot = streamManager.alerterSlot;
      if (alerterSlot.alerter == gazeAlerter) {
        alerterSlot.alerter = null;
      }
    }
  }

  private final void updateGazeAlerterState() {
    LogUtil.debugLoggableFormat(
        "StreamModule",
        "Updating gaze alerter state: inWetMode=%b focused=%b uiMode=%s",
        new Object[]{wetMode, focused, uiMode.name()});
    // Example: wetMode=false, focused=true, uiMode=MODE_STREAM gives true and installs the
    // alerter. A change to MODE_LAUNCHER gives false and removes it.
    setGazeAlerterActive(
         !wetMode
            && focused
            && uiMode != DisplayMode.MODE_LAUNCHER
            && uiMode != DisplayMode.MODE_ALTERNATE_LAUNCHER
    );
  }

  @Override
  public final void onDestroy() {
    // Skipped before background initialization, because gazeAlerter does not exist until then.
    if (backgroundInitialized) {
      setGazeAlerterActive(false);
      gazeAlerter.clear();
      CompactStreamController coordinator = this.streamCoordinator;
      StreamSubscription subscription = coordinator.viewController.subscription;
      StreamManagerFacade streamManager =
          (StreamManagerFacade) subscription.streamManagerProvider.get();
      StreamChangeListener listener = subscription.listener;
      StreamDataSource dataSource = (StreamDataSource) streamManager.dataSourceProvider.get();
      // Collection.removeAll drops every entry equal to the listener, not only the first one.
      ArrayList<StreamChangeListener> removed = new ArrayList<>();
      removed.add(listener);
      dataSource.listeners.removeAll(removed);
      // The listener is removed before the renderer is released, so the data source no longer
      // holds it when rendering stops.
      coordinator.streamRenderer.release();
    }
  }

  @Override
  public final void attachUiModeController(UiModeController registrar, HomeRootView rootView) {
    // The trace section is closed in finally even if attaching throws.
    TraceSection trace = Trace2.beginSection("CompactStreamModule.initialize");
    try {
      eventBus = registrar;
      // Requires contentView to have been inflated by attachModeRequester.
      View shadeView = contentView.findViewById(R.id.shade_view);
      Context context = this.context;
      ViewGroup contentView = this.contentView;
      // Hands the base tray its host views, a VisibilityAlphaUpdater on the shade view, 0.6f, and
      // the MODE_STREAM origin, prev/next actions and key codes from layoutConfig, plus the
      // controller's edge check.
      attachWithHost( context,
           registrar,
           rootView,
           contentView,
           contentView.findViewById(R.id.tray_animator),
           new VisibilityAlphaUpdater(shadeView, 0),
           layoutConfig.getOrigin(DisplayMode.MODE_STREAM), 0.6f,
           layoutConfig.getPrevAction(DisplayMode.MODE_STREAM),
           layoutConfig.getNextAction(DisplayMode.MODE_STREAM),
           layoutConfig.getPrevKeyCode(DisplayMode.MODE_STREAM),
           layoutConfig.getNextKeyCode(DisplayMode.MODE_STREAM),
           streamCoordinator.createEdgeCheck());
      ((ExecutorProvider) (ExecutorManager.instance.from(this.context))).getUiExecutor()
              .execute(new StreamModuleInitializer(this, registrar));
    } finally {
      Trace2.endSection(trace);
    }
  }

  @Override
  public final void attachModeRequester(ModeRequester requester, HomeRootView rootView) {
    TraceSection trace = Trace2.beginSection("CompactStreamModule.initializeUnderDirectBoot");
    try {
      // Inflated with no parent. It is attached to a hierarchy elsewhere.
      contentView =
          (ViewGroup) View.inflate(context, R.layout.tray_compact_stream, null);
    } finally {
      Trace2.endSection(trace);
    }
  }

  @Override
  public final void onTransition(WearableHelper registrarL, WearableHelper registrarM) {
    TraceSection trace = Trace2.beginSection("CompactStreamModule.registerHandlers");
    try {
      // The base class handles its part before the stream handlers are added.
      super.onTransition(registrarL, registrarM);
      // Before initialization the registrars are saved, and StreamModuleInitializer calls this
      // method again once backgroundInitialized is true.
      if (backgroundInitialized) {
        TouchTimestamp touchTimestamp = (TouchTimestamp) handlerProvider.get();
        TrayMotionDispatcher motionDispatcher =
            new TrayMotionDispatcher(
                streamCoordinator.lifecycle,
                streamCoordinator.createEdgeCheck(),
                streamCoordinator.streamLayout,
                streamCoordinator.layoutDirection,
                DisplayMode.MODE_STREAM,
                touchTimestamp,
                streamCoordinator.layoutCallback);
        // One dispatcher serves stream-mode touch and, when layoutConfig.enabled, watch-face-mode
        // touch as well, each added with 1.
        registrarM.addHandler(DisplayMode.MODE_STREAM, motionDispatcher, 1);
        if (layoutConfig.enabled) {
          registrarM.addHandler(DisplayMode.MODE_WATCH_FACE, motionDispatcher, 1);
        }
        // Key handling is added only through registrarL, and only for MODE_STREAM.
        registrarL.addHandler(
            DisplayMode.MODE_STREAM, new StreamKeyListener(streamCoordinator), 1);
      } else {
        // postpone until background initialization
        LogUtil.debug("StreamModule", "Saving handler registrars.");
        pendingHandlerRegistrarL = registrarL;
        pendingHandlerRegistrarM = registrarM;
      }
    } finally {
      Trace2.endSection(trace);
    }
  }

  @Subscriber
  public void onActivityResultEvent(ActivityResultEvent event) {
    // Only request code 0 is handled. Its result reaches the ambient renderer only when it is
    // RESULT_OK with non-null data, and any other code is logged as an error.
    switch (event.requestCode) {
      case 0:
        if (event.resultCode == Activity.RESULT_OK && event.data != null) {
          streamCoordinator.ambientRenderer.handleResultIntent(event.data);
        }
        break;
      default:
        LogUtil.error("StreamModule",
            TimerEvent.appendInt(event.requestCode, "Unknown requestCode in onActivityResult: "));
        break;
    }
  }

  @Subscriber
  public void onAmbientEvent(AmbientEvent event) {
    // Type 0 enters preview, type 1 tells the controller ambient ended without touching paused,
    // and type 2 leaves preview. Other types are handled only by the base class.
    switch (event.type) {
      case 0:
        activate(event.timeout, displayState.isActive());
        break;
      case 1:
        streamCoordinator.onAmbientEnded();
        break;
      case 2:
        deactivate();
        break;
    }

    // The base class sees every ambient event after the local handling.
    super.onAmbientModeEvent(event);
  }

  @Override
  protected final int getDefaultPosition() {
    return 0;
  }

  @Subscriber
  public void onExpandTopNotification(ExpandTopNotificationEvent event) {
    CompactStreamController streamLayoutController = streamCoordinator;
    // Reads the StreamItemIdAndRevision parcelable under extra "id" and previews it with the
    // current clock, but only while the controller's mode is MODE_WATCH_FACE.
    StreamItemId streamItemId =
        ((StreamItemIdAndRevision) event.intent.getParcelableExtra("id")).toStreamItemId();
    if (streamLayoutController.mode == DisplayMode.MODE_WATCH_FACE) {
      streamLayoutController.previewer.preview(streamItemId,
          (ElapsedTimes) DefaultClock.INSTANCE.get(streamLayoutController.context));
    }
  }

  @Subscriber
  public void onOobeStatus(OobeStatusEvent event) {
    CompactStreamController coordinator = streamCoordinator;
    // The OOBE state is stored on the controller even when viewController is null. The view turns
    // modal only for MODAL.
    OobeState oobeState = coordinator.oobeState = event.oobeState;
    StreamViewController viewController = coordinator.viewController;
    if (viewController != null) {
      viewController.setModal(oobeState == OobeState.MODAL);
    }
  }

  @Subscriber
  public void onPreviewModeChanged(StreamPreviewModeChangeEvent event) {
    streamCoordinator.setPreviewMode(event.streamPreviewMode);
  }

  @Subscriber
  public void onScreenOff(ScreenOffEvent event) {
    // Screen off always enters preview with timeout false and cardActive true.
    activate(false, true);
  }

  @Subscriber
  public void onScreenOn(ScreenOnEvent event) {
    deactivate();
  }

  @Subscriber
  public void onTheaterModeEvent(TheaterModeStateEvent event) {
    // Kept on the module so the initializer can copy it to the wakeup controller if it runs after
    // this event.
    theaterMode = event.inTheaterMode;
    if (gazeState != null) {
      gazeState.theaterMode = theaterMode;
    }
  }

  @Subscriber
  public void onTrimMemory(TrimMemoryEvent event) {
    // On trim, the bitmap cache is trimmed with -1 and the icon cache's secondary LruCache is
    // emptied.
    memoryTrimmer.trimToSize(-1);
    ((LruCache) (((HomeHelper) cacheProvider.get()).secondary)).evictAll();
  }

  @Subscriber
  public void onUiModeChangeEvent(UiModeChangeEvent event) {
    // The module copy of uiMode drives the alerter check. The same value also goes to the
    // controller and its previewer.
    uiMode = event.uiMode;
    updateGazeAlerterState();
    DisplayMode uiMode = streamCoordinator.mode = event.uiMode;
    streamCoordinator.previewer.uiMode = uiMode;
  }

  @Subscriber
  public void onWetModeStateEvent(WetModeStateEvent event) {
    wetMode = event.inWetMode;
    updateGazeAlerterState();
  }

  @Subscriber
  public void onWindowFocusEvent(HomeActivityFocusEvent event) {
    boolean focused = event.hasFocus;
    // Acts only on a real focus change. The previewer gets the inverse as windowUnfocused.
    if (this.focused != focused) {
      this.focused = focused;
      updateGazeAlerterState();
      streamCoordinator.previewer.windowUnfocused = !focused;
    }
  }

  @Override
  public final void dumpState(IndentingPrinter ip, boolean verbose) {
    // Dumps the controller, both players, the gaze alerter, the wakeup controller, the layout and
    // then the stream manager.
    streamCoordinator.dumpState(ip, verbose);
    timeTracker.dumpState(ip, verbose);
    updateTracker.dumpState(ip, verbose);
    viewState.dumpState(ip, verbose);
    gazeState.dumpState(ip, verbose);
    layoutConfig.dumpState(ip, verbose);
    ((StreamManagerFacade) streamManagerProvider.get()).dumpState(ip, verbose);
  }

  @Override
  protected final boolean shouldHideTray() {
    return true;
  }
}
