/*
 * Sets up and tears down the quick settings tray. Initialization and tray attachment run as named
 * tasks on the UI executor, each wrapped so it is skipped once the module is stopped. Gesture
 * recognizers and touch handlers that arrive before registered is true are parked in the pending
 * fields instead of being applied. Once registered, onTransition routes quick settings touches,
 * plus watch face touches when the layout enables it, through one TrayMotionDispatcher. onBusReady
 * marks the module stopped and destroys the presenter's views and the chip listener.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.AutoResumeEvent;
import com.google.android.clockwork.sysui.events.ScreenOffEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;

import com.google.common.base.Preconditions;
import java.util.Iterator;
import java.util.List;

public class QuickActionsModule extends AbstractTrayMode {

  public final Activity activity;
  private final ExecutorProvider executorProvider;
  private final Provider2 touchTimestampProvider;
  public final boolean watchFaceAllowed;
  public final ModeLayout modeLayout;
  public final Shim shim;
  public final Provider2 eventSinkProvider;
  public final QuickActionsLayoutFactory layoutFactory;
  public final QuickActionsTrayViews trayViews;
  public final QuickActionsController2 quickActionsController2;
  public final RotaryScrollHelper rotaryHelper;

  public QuickActionsController controller;

  public RecognizerRegistrar pendingRegistrar;
  public WearableHelper pendingHelper;
  public WearableHelper pendingSecondHelper;
  public WearableHelper pendingFirstHelper;

  public boolean registered = false;
  public boolean stopped = false;

  /**
   * The scale depends only on platform level: 0.95 on API 30 and above, otherwise 0.4.
   */
  public static final float SCALE_FACTOR = (Build.VERSION.SDK_INT >= 30 ? 0.95F : 0.4F);

  @Override
  public void onBusReady() {
    // Set first so that any QuickActionsTask still queued on the UI executor skips its action
    // after teardown.
    stopped = true;

    QuickActionsController controller = this.controller;
    if (controller != null) {
      QuickActionsPresenter presenter = controller.presenter;
      if (presenter != null) {
        presenter.destroy();
        // The tile list may hold null entries; only non-null views are destroyed, and the pager is
        // destroyed after them.
        List tileViews = ((TileListState) presenter.views).tileViews;
        int size = tileViews.size();
        for (int i = 0; i < size; i++) {
          TileView tileView = (TileView) tileViews.get(i);
          if (tileView != null) {
            tileView.destroy();
          }
        }
        ((TileListState) presenter.views).pager.destroy();
      }

      AmbientChipManager buttonsHolder = controller.buttonsHolder;
      if (buttonsHolder != null) {
        // The listener must be cleared on the main thread, and checkOnMainThread enforces that
        // precondition.
        ThreadUtils.checkOnMainThread();
        buttonsHolder.chipRegistry.setActiveChipsChangedListener(null);
      }
    }
  }

  @Override
  public final void onConfigChanged(RecognizerRegistrar registrar) {
    TraceSection traceSection3 = Trace2.beginSection("QuickActionsModule.registerGestureRecognizers");

    try {
      // Before registration the registrar is only stored; a later call replaces it, so only the
      // last one is kept.
      if (registered) {
        super.onConfigChanged(registrar);
      } else {
        pendingRegistrar = registrar;
      }
    } finally {
      Trace2.endSection(traceSection3);
    }
  }

  @Override
  public final void dumpState(IndentingPrinter ind, boolean verbose) {
    // Prints nothing when no controller exists; without a chip holder, only a null marker line
    // follows the presenter state.
    QuickActionsController quickActionsController = this.controller;
    if (quickActionsController != null) {
      QuickActionsPresenter presenter = quickActionsController.presenter;
      if (presenter != null) {
        presenter.dumpState(ind, verbose);
      }

      AmbientChipManager buttonsHolder = quickActionsController.buttonsHolder;
      if (buttonsHolder != null) {
        ThreadUtils.checkOnMainThread();
        ind.println("OngoingChipsUi");
        ind.increaseIndent();
        // Lists the chip ids held by the holder, then those in the registry, then whether the
        // registry has a controller set.
        Iterator iterator = buttonsHolder.chipsById.keySet().iterator();

        while (iterator.hasNext()) {
          StringPair next = (StringPair) iterator.next();
          ind.println(next.toString());
        }

        ind.decreaseIndent();
        OngoingChipManager registry = buttonsHolder.chipRegistry;
        ind.println("OngoingChipManager");
        ind.increaseIndent();
        iterator = registry.chips.keySet().iterator();

        while (iterator.hasNext()) {
          StringPair chip = (StringPair) iterator.next();
          ind.println(chip.toString());
        }

        ind.decreaseIndent();

        boolean hasListener = false;
        if (registry.controller != null) {
          hasListener = true;
        }

        ind.printlnKeyValue("ActiveOngoingChipsChangedListener exists? ", hasListener);
        return;
      }

      ind.println("OngoingChipController = null");
    }
  }

  @Override
  public final void onTransition(WearableHelper firstHelper, WearableHelper helper) {
    TraceSection traceSection3 = Trace2.beginSection("QuickActionsModule.registerHandlers");

    try {
      if (registered) {
        super.onTransition(firstHelper, helper);
        QuickActionsController controller = this.controller;
        // Registration requires a controller; this throws NullPointerException if none has been
        // set.
        Preconditions.checkNotNull(controller);
        TouchTimestamp touchTimestamp = (TouchTimestamp) this.touchTimestampProvider.get();
        ModeOrigin origin = this.modeLayout.getOrigin(DisplayMode.MODE_QUICK_SETTINGS);
        TrayMotionDispatcher dispatcher = new TrayMotionDispatcher(controller.deviceState,
            controller.layout,
            controller.layout.getFooterContainer(),
            origin,
            DisplayMode.MODE_QUICK_SETTINGS,
            touchTimestamp,
            controller.metricsLogger);
        // One dispatcher is added for quick settings and, when modeLayout.enabled is true, for the
        // watch face as well, so both modes share the same instance.
        helper.addHandler(
            DisplayMode.MODE_QUICK_SETTINGS,
            dispatcher,
            1);

        if (this.modeLayout.enabled) {
          helper.addHandler(DisplayMode.MODE_WATCH_FACE,
              dispatcher,
              1);
        }
      } else {
        // Before registration both helpers are stored without adding any handlers; later calls
        // overwrite them.
        this.pendingSecondHelper = helper;
        this.pendingFirstHelper = firstHelper;
      }
    } finally {
      Trace2.endSection(traceSection3);
    }
  }

  private final void postTask(String name, Runnable runnable) {
    // Every task goes through QuickActionsTask, which checks stopped when the task runs rather
    // than when it is posted.
    this.executorProvider.getUiExecutor().execute(new QuickActionsTask(this, name, runnable));
  }

  @Override
  public final void attachUiModeController(UiModeController uiModeController,
          HomeRootView homeRootView) {
    TraceSection traceSection3 = Trace2.beginSection("QuickActionsModule.initialize");

    try {
      // Initialization is deferred to the UI executor rather than run inline, so it is also
      // skipped if the module stops first.
      ObjectWithContext objectWithContext = new ObjectWithContext(this, uiModeController, 14);
      this.postTask("QuickActionsInitialize",
	      objectWithContext);
    } finally {
      Trace2.endSection(traceSection3);
    }
  }

  @Override
  public final void attachModeRequester(ModeRequester modeRequester, HomeRootView homeRootView) {
    String tagName = "QuickActionsDirectBootInit";
    postTask(tagName, new QuickActionsTrayAttachTask(this, modeRequester, homeRootView, 14));
  }

  @Override
  protected final boolean shouldHideTray() {
    return true;
  }

  @Override
  @Subscriber
  public void onAmbientModeEvent(AmbientEvent event) {
    // Delegates to the parent; this override carries the Subscriber annotation on this class.
    super.onAmbientModeEvent(event);
  }

  @Override
  @Subscriber
  public void onScreenOffEvent(ScreenOffEvent event) {
    super.onScreenOffEvent(event);
  }

  @Subscriber
  public void onAutoResumeEvent(AutoResumeEvent event) {
    Object state = trayHelper.state;
    // Auto resume closes the tray only on API 30 and above, when resume flags are set and either
    // no mode is pending or the resumed mode is the watch face. A tray that is already closed is
    // left alone.
    if (Build.VERSION.SDK_INT >= 30) {
      TrayResumeState resumeState = (TrayResumeState) state;
      if (resumeState.resumeFlags != 0) {
        DisplayMode mode = event.mode;
        if (resumeState.pendingMode == null || mode == DisplayMode.MODE_WATCH_FACE) {
          int reason = event.reason;
          if (resumeState.tray.isOpen()) {
            resumeState.tray.setOpen(false);
            return;
          }
        }
      }
    }
  }

  protected QuickActionsModule(
      Activity activity,
      ExecutorProvider executorProvider,
      Provider2 touchTimestampProvider,
      boolean watchFaceAllowed,
      ModeLayout modeLayout,
      Shim shim,
      Provider2 eventSinkProvider,
      QuickActionsLayoutFactory layoutFactory,
      TileWrapper tileWrapper,
      QuickActionsTrayViews trayViews,
      QuickActionsController2 quickActionsController2,
      RotaryScrollHelper rotaryHelper) {

    // The mode is fixed to quick settings for the parent tray logic.
    super(DisplayMode.MODE_QUICK_SETTINGS, tileWrapper);
    this.activity = activity;
    this.executorProvider = executorProvider;
    this.touchTimestampProvider = touchTimestampProvider;
    this.watchFaceAllowed = watchFaceAllowed;
    this.modeLayout = modeLayout;
    this.shim = shim;
    this.eventSinkProvider = eventSinkProvider;
    this.layoutFactory = layoutFactory;
    this.trayViews = trayViews;
    this.quickActionsController2 = quickActionsController2;
    this.rotaryHelper = rotaryHelper;
  }
}
