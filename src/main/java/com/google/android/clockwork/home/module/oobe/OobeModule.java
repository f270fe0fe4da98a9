/*
 * Connects the home screen to the OOBE flow. It binds to an oobe service, either the retail or the
 * standard class, and forwards main button, UI mode, ambient and retail-dream events to it as
 * numbered stream item events. It also shows and hides hint overlays through the
 * HintOverlayService when local broadcasts ask for it. The constructor binds the service and
 * attaches the listener, initialize registers receivers and starts services, and destroy undoes
 * both. A hint that arrives while the activity is not resumed waits in a single pending slot until
 * the next resume event.
 */
package com.google.android.clockwork.home.module.oobe;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.support.v4.content.LocalBroadcastManager;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.common.oobe.HintOverlay;
import com.google.android.clockwork.home.common.oobe.OobeListener;
import com.google.android.clockwork.home.common.oobe.OobeServiceConnection;
import com.google.android.clockwork.home.common.oobe.OobeStatus;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ConfigurationEvent;
import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;
import com.google.android.clockwork.home.events.OobeHintHiddenEvent;
import com.google.android.clockwork.home.events.OobeHintShownEvent;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home2.module.oobe.HintOverlayService;
import com.google.android.clockwork.home2.module.oobe.HintOverlayService.HintOverlayConnection;
import com.google.android.clockwork.home2.module.oobe.OobeOverlayLayout;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModeChangeEvent;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Produce;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;

import java.util.Collection;

public final class OobeModule implements UiModule, ModuleBus$Registrant {
  /**
   * Assigned only in initialize, so showHint and hide must not run before it. They are reached
   * through receivers that initialize registers after this assignment.
   */
  public ModuleBus moduleBus;
  private final Activity activity;

  /**
   * The class of the oobe service: the retail or the standard one.
   */
  private final Class oobeServiceClass;

  /**
   * Connection to the oobe service.
   */
  public final OobeServiceBase$OobeServiceConnectionImpl oobeServiceConnection;

  /**
   * The listener instance added in the constructor is the one removed in destroy, so it must stay
   * the same object.
   */
  private final OobeListener oobeListener;

  /**
   * Handles the display of a 2D overlay above the homescreen to assist with the OOBE flow.
   */
  public OobeHintController hintController;

  // The pending hintOverlay waiting to be dispatched when the activity resumes.
  private HintOverlay pendingHintOverlay;

  public OobeStatus status = OobeStatus.NORMAL;

  /**
   * Starts as true, so hints that arrive before any lifecycle event are shown at once instead of
   * being held.
   */
  private boolean resumed = true;


  /** Whether this watch is restricted for SysUI3, as kept in the oobe preferences. */
  public static boolean isWatchRestrictedForSysUI3(Context context) {
    return ((OobePrefsProvider) OobePrefsProvider.INSTANCE.get(context))
        .checkOrSetWatchRestrictedForSysUI3();
  }

  public OobeModule(Activity activity, boolean isRetail) {
    oobeListener = new OobeListener(this);
    this.activity = activity;
    // This one choice drives four things: which service is bound, which service is started in
    // initialize, and whether the retail receiver is registered and later unregistered.
    oobeServiceClass = isRetail ? RetailOobeService.class : OobeService.class;
    oobeServiceConnection = new OobeServiceBase$OobeServiceConnectionImpl();
    // Attaches the listener directly if the binder is already connected. Otherwise it is queued in
    // pendingListeners for the connection to add later.
    if (oobeServiceConnection.oobeBinder != null) {
      oobeServiceConnection.oobeBinder.addListener(oobeListener);
    } else {
      oobeServiceConnection.pendingListeners.add(oobeListener);
    }
    // Binding happens here, before initialize, which is why destroy unbinds without any check.
    OobeServiceBase.bindForClient(activity, oobeServiceConnection, oobeServiceClass);
  }

  @Override
  public void initialize(ModuleBus moduleBus, RootView root) {
    this.moduleBus = moduleBus;
    // Registering lets the @Subscribe methods receive events and lets getStatus supply the status.
    this.moduleBus.register(this);

    IntentFilter filter = new IntentFilter();
    filter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY");
    filter.addAction("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY");
    // The show and hide actions go through LocalBroadcastManager, so only broadcasts sent inside
    // this process reach showHideReceiver.
    LocalBroadcastManager.getInstance(activity).registerReceiver(showHideReceiver, filter);

    // destroy repeats this same test so it only unregisters a receiver that was actually
    // registered. Unregistering an unknown receiver throws IllegalArgumentException.
    if (oobeServiceClass == RetailOobeService.class) {
      IntentFilter retailResetIntent = new IntentFilter();
      retailResetIntent.addAction("com.google.android.clockwork.home.retail.action.FINISHED_RETAIL_DREAM");
      activity.registerReceiver(retailResetReceiver, retailResetIntent);
    }

    activity.startService(new Intent(activity, HintOverlayService.class));
    // hintController stays null until this point and becomes null again in destroy. showHint and
    // hide check for null, but the key, configuration and ambient handlers use it directly.
    hintController = new OobeHintController(activity);

    if (!CalendarFilter.inEmulator()) {
      final Intent service = new Intent(activity, oobeServiceClass);
      // The oobe service is started with event type 0 in addition to being bound; this step is
      // skipped in the emulator.
      service.putExtra("event_type", 0);
      activity.startService(service);
    }
  }

  @Override
  public void destroy() {
    LocalBroadcastManager.getInstance(activity).unregisterReceiver(showHideReceiver);
    if (oobeServiceClass == RetailOobeService.class) {
      activity.unregisterReceiver(retailResetReceiver);
    }

    if (hintController != null) {
      // Unbinds only when bound, then drops the controller so later showHint and hide calls do
      // nothing.
      if (hintController.hintOverlayConnection.getIsBound()) {
        hintController.activity.unbindService(hintController.hintOverlayConnection);
      }
      hintController = null;
    }

    if (oobeServiceConnection.oobeBinder != null) {
      // The engine removes the listener on its own handler.
      final OobeEngine engine = oobeServiceConnection.oobeBinder.service.engine;
      // The removal is posted to the engine's listenerHandler, so the listener list is changed
      // only on that handler's thread.
      engine.listenerHandler.post(() -> engine.listeners.remove(oobeListener));
    } else {
      // If the service never connected, the listener is still queued; removing it keeps it from
      // being added after destroy.
      oobeServiceConnection.pendingListeners.remove(oobeListener);
    }
    // The constructor always binds, so unbind even before onServiceConnected has run.
    activity.unbindService(oobeServiceConnection);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {}


  /**
   * OOBE overlays broadcast Intents to the OobeModule asking that they be shown or hidden by
   * the HintOverlay API. This Broadcast receiver handles those Intents.
   */
  private final BroadcastReceiver showHideReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("com.google.android.clockwork.home2.module.oobe.ACTION_SHOW_HINT_OVERLAY")) {
        HintOverlay hintOverlay = intent.getParcelableExtra("hint_overlay");
        // A missing delay defaults to 0, so the hint is shown without waiting. A missing id in a
        // hide request defaults to 0.
        long delay = intent.getLongExtra("hint_overlay_delay", 0);
        showHint(hintOverlay, delay);
      } else if (intent.getAction().equals("com.google.android.clockwork.home2.module.oobe.ACTION_HIDE_HINT_OVERLAY")) {
        int id = intent.getIntExtra("hint_overlay_id", 0);
        hide(id);
      }
    }
  };

  /**
   * Notifies the oobe service when a retail dream has finished.
   */
  private final BroadcastReceiver retailResetReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // Every finished retail dream is reported as stream item event -1.
      oobeServiceConnection.onStreamItemEvent(-1, null);
    }
  };

  /**
   * Notifies the oobe service when the main button is pressed and removes all currently
   * displayed hints.
   */
  private final KeyEventHandler keyEventHandler = new KeyEventHandler() {
    @Override
    public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent keyEvent) {
      return false;
    }

    @Override
    public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent keyEvent) {
      return false;
    }

    @Override
    public boolean handleKeyLongPress(int keyCode, KeyEvent keyEvent) {
      return false;
    }

    @Override
    public boolean handleMainButtonPress(UiMode uiMode) {
      // Reports event 4, then walks every SparseArray in the service's overlay state and removes
      // each layout that is still attached to a parent. After that it clears the map.
      oobeServiceConnection.onStreamItemEvent(4, null);
      HintOverlayConnection hintOverlayConnection = hintController.hintOverlayConnection;
      if (hintOverlayConnection.mHintOverlayBinder != null) {
        HintOverlayService service = hintOverlayConnection.mHintOverlayBinder.service;
        for (SparseArray array : (Collection<SparseArray>) service.mActivityOverlayState.values()) {
          for (int i = 0; i < array.size(); i++) {
            OobeOverlayLayout layout = (OobeOverlayLayout) array.valueAt(i);
            if (layout.getParent() != null) {
              layout.remove();
            }
          }
        }
        service.mActivityOverlayState.clear();
      }
      // The pending hint is cleared even when the overlay service is not bound. Otherwise a hint
      // queued for binding could appear after the press.
      hintOverlayConnection.mPendingHint = null;
      return false;  // The press is not consumed.
    }

    @Override
    public boolean handleHomeFocus(UiMode uiMode) {
      return false;
    }
  };

  /**
   * Displays an overlay via the HintOverlayService on top of whatever the OS is currently
   * displaying, or keeps it pending until the activity resumes.
   *
   * <p>This sends a UI event notifying that the hint has been shown.
   */
  void showHint(final HintOverlay hintOverlay, long delay) {
    if (hintController != null) {
      if (resumed) {
        // The hint is queued first and binding starts only if needed, so the service can show the
        // hint once it connects. The shown event is emitted right away, even if the hint is
        // delayed or still waiting for the bind.
        hintController.hintOverlayConnection.showWhenBound(hintController.activity, hintOverlay, delay);
        if (!hintController.hintOverlayConnection.getIsBound()) {
          HintOverlayService.bindForClient(hintController.activity, hintController.hintOverlayConnection);
        }
        moduleBus.emit(new OobeHintShownEvent(hintOverlay));
      } else {
        // Only one hint can wait here, so a newer hint replaces an older one. Its delay is
        // dropped, because onLifecycleEvent later shows it with a delay of 0.
        pendingHintOverlay = hintOverlay;
      }
    }
  }

  /**
   * Hides any current hint with the provided id.
   *
   * <p>This sends a UI event notifying that the hint has been hidden.
   */
  void hide(int hintId) {
    if (hintController != null) {
      hintController.hintOverlayConnection.hide(hintController.activity, hintId);
      moduleBus.emit(new OobeHintHiddenEvent(hintId));
    }
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry registry) {
    // no op
  }

  @Override
  public void registerHandlers(Registrar uiListenerRegistrar, Registrar windowRegistrar) {
    // The key handler is registered only for MODE_WATCH_FACE, so main button presses in other
    // modes never reach it.
    uiListenerRegistrar.registerHandler(UiMode.MODE_WATCH_FACE, keyEventHandler, 2);
  }

  @Subscribe
  public void onLifecycleEvent(HomeActivityLifecycleEvent homeActivityLifecycleEvent) {
    // Any lifecycle event other than LIFECYCLE_ON_RESUME counts as not resumed.
    resumed = homeActivityLifecycleEvent ==
      HomeActivityLifecycleEvent.LIFECYCLE_ON_RESUME;

    // resumed is already true at this point, so showHint displays the hint instead of storing it
    // again. The slot is cleared afterwards.
    if (resumed && pendingHintOverlay != null) {
      showHint(pendingHintOverlay, 0);
      pendingHintOverlay = null;
    }
  }

  @Subscribe
  public void onConfigurationChangedEvent(ConfigurationEvent configurationEvent) {
    HintOverlayConnection hintOverlayConnection = hintController.hintOverlayConnection;
    // The configuration change is forwarded only while the overlay service is bound; otherwise it
    // is dropped.
    if (hintOverlayConnection.mHintOverlayBinder != null) {
      hintOverlayConnection.mHintOverlayBinder.service.onConfigurationChanged(configurationEvent.configuration);
    }
  }

  @Subscribe
  public void onUiModeChangeEvent(UiModeChangeEvent uiModeChangeEvent) {
    // Only the watch face mode (mode 0) sends 5; every other mode sends 6.
    if (uiModeChangeEvent.uiMode == UiMode.MODE_WATCH_FACE) {
      oobeServiceConnection.onStreamItemEvent(5, null);
    } else {
      oobeServiceConnection.onStreamItemEvent(6, null);
    }
  }

  @Subscribe
  public void onAmbientEvent(AmbientEvent event) {
    // Type 0 puts the overlays into ambient and reports event 10. Type 2 takes them out and
    // reports event 11. Every other type is ignored.
    switch (event.type) {
      case 0:
        hintController.hintOverlayConnection.enterAmbient();
        oobeServiceConnection.onStreamItemEvent(10, null);
        break;
      case 2:
        hintController.hintOverlayConnection.exitAmbient();
        oobeServiceConnection.onStreamItemEvent(11, null);
        break;
      default:
        break;
    }
  }

  @Produce
  public OobeStatus getStatus() {
    // Supplies the current status to bus subscribers. The value starts as OobeStatus.NORMAL.
    return status;
  }
}
