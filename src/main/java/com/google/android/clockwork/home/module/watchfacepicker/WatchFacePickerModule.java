/*
 * Wires the watch face picker into the home module framework around one WatchFacePickerController
 * whose fields every handler here reads and writes directly. The constructor only builds the swipe
 * recognizer and the local receiver. initialize must run before any other callback, since it
 * creates the controller, links the inflated picker view to it as its Ui and adds that view to the
 * root. It also registers four broadcast receivers and starts the background loader thread, and
 * destroy undoes exactly those steps. Between the two, bus events, the main button, rotary scrolls
 * and broadcasts are turned into controller calls such as loadFavorites, showPicker, cancelPicker
 * and hidePicker.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import com.google.android.clockwork.home.moduleframework.ScrollHandler;

import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;

import com.google.android.clockwork.home.moduleframework.ModuleBus$Registrant;

import com.google.common.base.Preconditions;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.events.A11yStateEvent;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.home.events.ScreenOffEvent;
import com.google.android.clockwork.home.events.TrimMemoryEvent;
import com.google.android.clockwork.home.events.WatchFacePickerLaunchEvent;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.phenotype.Experiments$WfpFeature;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.module.watchfacepicker.WatchFacePickerView;
import com.google.android.wearable.app.R;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;

import java.util.List;

/** Module responsible for interacting with on device watch faces. */
public final class WatchFacePickerModule implements UiModule, ModuleBus$Registrant {
  private final Context context;
  /**
   * Registered on the watch face mode only while the tiles tray flag is off; its drag client is
   * the picker's entry animator listener, set in initialize.
   */
  private final HorizontalSwipeGestureRecognizer swipeRecognizer;
  /**
   * Reacts to package changes and removals: favorites are reloaded only when one of them comes
   * from that package, but cached preview images for the package are dropped in every case that
   * has a package name.
   */
  private final BroadcastReceiver packageChangeReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // The schemeSpecificPart (in this case, the package name) is expected to be in the
          // package intent's URI.
          Uri packageUri = intent.getData();
          if (packageUri == null) {
            Log.e("WatchFacePickerModule", "Expecting a URI in " + intent);
            return;
          }

          String packageName = packageUri.getSchemeSpecificPart();
          if (packageName != null) {
            // Reads the same scheme-specific part as packageName, so both hold the same package
            // name here.
            String changedPackage = intent.getData().getSchemeSpecificPart();
            if (Log.isLoggable("WFPController", Log.DEBUG)) {
              Log.d("WFPController", "handlePackageChange: " + changedPackage);
            }
            // Linear scan that stops at the first favorite whose component lives in the changed
            // package; with favorites from packages a, b, b and a change to b, it stops on the
            // second entry.
            boolean hasFavoriteInPackage = false;
            for (WatchFaceInfo info : (List<WatchFaceInfo>) controller.favorites) {
              if (info.getComponentName().getPackageName().equals(changedPackage)) {
                hasFavoriteInPackage = true;
                break;
              }
            }
            // An open picker is hidden, with the exit logged as unknown, before its favorites list
            // is cleared and rebuilt by loadFavorites.
            if (hasFavoriteInPackage) {
              if (controller.isOpen) {
                controller.watchFacePickerUsageLog.setExitMethod(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.UNKNOWN_EXIT);
                controller.hidePicker();
              }
              controller.favorites.clear();
              controller.loadFavorites();
            }
            // Runs even when no favorite matched, since non-favorite faces from the package may
            // still have cached images.
            controller.ui.removeCachedWatchFaceImagesInPackage(changedPackage);
          } else {
            Log.e("WatchFacePickerModule", "Expecting a package name.");
          }
        }
      };
  /**
   * Goes home first, then emits the launch event on the bus, where this module's
   * onWatchFacePickerLaunch subscriber loads favorites and shows the picker.
   */
  private final BroadcastReceiver openPickerIntentReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          controller.moduleBus.goHome();
          controller.moduleBus.emit(WatchFacePickerLaunchEvent.INSTANCE_INTENT);
        }
      };
  private final BroadcastReceiver enableTimeoutIntentReceiver =
      new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
          // An intent without the "enable" extra counts as enabling the timeout.
          final boolean enable = intent.getBooleanExtra("enable", true);
          controller.timeoutExplicitlyEnabled = enable;
          controller.notifyTimeoutSettingsChanged();
        }
      };
  private final boolean inRetailMode;
  private ModuleBus moduleBus;
  public WatchFacePickerController controller;
  private WatchFacePickerView pickerView;
  /*
   * A thread to perform loading of watch face information in the background.
   */
  private HandlerThread watchFaceLoaderThread = new HandlerThread("watchFaceLoaderThread",
      Process.THREAD_PRIORITY_BACKGROUND);
  private LocalBroadcastManager localBroadcastManager;
  /**
   * Registered through LocalBroadcastManager, so it hears only broadcasts sent inside this
   * process.
   */
  private WatchFacePickerModule$WatchFaceChangedReceiver changedReceiver;

  public WatchFacePickerModule(Context context, boolean inRetailMode) {
    this.context = context;
    this.inRetailMode = inRetailMode;

    // Scaled paging touch slop, the distance a finger must travel before a horizontal swipe is
    // recognized.
    int slop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
    swipeRecognizer = new HorizontalSwipeGestureRecognizer(slop);

    localBroadcastManager = LocalBroadcastManager.getInstance(context);
    changedReceiver = new WatchFacePickerModule$WatchFaceChangedReceiver(this);
  }

  @Override
  public void initialize(ModuleBus moduleBus, RootView rootView) {
    this.moduleBus = moduleBus;
    // Registering makes the @Subscribe methods below receive bus events.
    moduleBus.register(this);

    this.localBroadcastManager.registerReceiver(
        this.changedReceiver, new IntentFilter("watch_face_set_outside_ui"));

    IntentFilter packageManagerIntentFilter = new IntentFilter();
    packageManagerIntentFilter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    packageManagerIntentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    // Package broadcasts carry a "package:" data URI, and a filter without a data scheme does not
    // match intents that have data, so this line is required for the receiver to fire.
    packageManagerIntentFilter.addDataScheme("package");
    context.registerReceiver(packageChangeReceiver, packageManagerIntentFilter);

    context.registerReceiver(
        openPickerIntentReceiver,
        new IntentFilter("com.google.android.wearable.watchface.category.CHOOSE_FACE"));
    context.registerReceiver(
        enableTimeoutIntentReceiver,
        new IntentFilter("com.google.android.wearable.watchfacepicker.ACTION_ENABLE_TIMEOUT"));

    // Offload fetching watch face information to a background thread.
    watchFaceLoaderThread.start();

    // Snapshotter, repository and headless watch face manager come from per-context INSTANCE
    // providers rather than being built here.
    WatchFaceSnapshotter snapshotter = (WatchFaceSnapshotter) WatchFaceSnapshotter.INSTANCE.get(context);
    WatchFaceRepository watchFaceRepository = (WatchFaceRepository) PersistedWatchFaceRepository.INSTANCE.get(context);
    WatchFaceSettingsStarter phoneListener =
        new WatchFaceSettingsStarter(context);
    WatchFaceSetter touchDebugRenderer =
        new WatchFaceSetter((CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(context));
    String playStoreQueryString = context.getString(R.string.wp_play_store_watch_faces_query);
    RemoteWatchFaceStore remoteWatchFaceStore =
        new RemoteWatchFaceStore(
            context::startActivity,
            context.getPackageManager(),
            playStoreQueryString,
            FeatureFlags.INSTANCE.get(context));
    CwEventLogger cwEventLogger = CwEventLogger.getInstance(context);
    // In retail mode the persisted repository is wrapped by RetailWatchFaceRepository; every later
    // repository call goes through whichever one is chosen here.
    controller = new WatchFacePickerController(
        moduleBus,
        inRetailMode
            ? new RetailWatchFaceRepository(watchFaceRepository)
            : watchFaceRepository,
        touchDebugRenderer,
        phoneListener,
        snapshotter,
        remoteWatchFaceStore,
        new MinimalHandler(new Handler()),
        new WatchFacePickerUsageLog(cwEventLogger, Stopwatch.createUnstarted()),
        cwEventLogger,
        PreferenceStore$SharedPreferencesStoreFactory
            .getBooleanSharedPreferenceStore(
                CwPrefs.wrap(context, "wfpsettings"),
                "wfp_dismiss_edu_seen"),
        (RotaryInputReader) RotaryInputReader.INSTANCE.get(context));

    // Inflate the view in the correct context.
    pickerView = (WatchFacePickerView) LayoutInflater
        .from(((ViewGroup) rootView).getContext())
        .inflate(R.layout.w2_watchface_picker, (ViewGroup) rootView, false);
    // The all-faces list gets the loader thread only after start() was called above.
    pickerView.mAllFaces.mBackgroundLoaderThread = watchFaceLoaderThread;
    swipeRecognizer.dragRecognizer.setClient(
        5,
        pickerView.mEntryAnimator.mDragListener);
    // The adapter flag and notifyDataSetChanged below touch view state, so this checks that setup
    // runs on the main thread.
    ThreadUtils.checkOnMainThread();
    // Retail mode hides the show-all entry; notifying the adapter makes the favorites list redraw
    // with the new flag.
    pickerView.mFavoritesAdapter.mIsShowAllEnabled = !inRetailMode;
    pickerView.mFavoritesAdapter.notifyDataSetChanged();

    // Fails fast with the message "ui" if inflation produced no view; setCallbacks on the next
    // line needs ui set.
    controller.ui = (WatchFacePickerController.Ui) Preconditions.checkNotNull(pickerView, "ui");
    controller.ui.setCallbacks(new WatchFacePickerController.UiCallbacks(controller));
    // With warm start, favorites are loaded now; otherwise they are loaded only when the picker is
    // launched.
    if (Experiments$WfpFeature.warmStartEnabled.get()) {
      controller.loadFavorites();
    }
    // Seeds focus with the current face so the picker first opens on it.
    controller.currentWatchFace = controller.repository.getCurrentWatchFace();
    controller.focusedWatchFace = controller.currentWatchFace;
    // The controller takes its preview size from the inflated view's preview width.
    controller.watchfacePreviewSizePx = pickerView.mPreviewWidth;

    rootView.addUiModeView(pickerView, UiMode.MODE_WATCH_FACE_PICKER, null, null);
  }

  @Override
  public void registerGestureRecognizers(GestureRegistry registry) {
    // When the tiles tray is enabled, the horizontal swipe from the watch face does not open the
    // picker.
    if(!FeatureFlags.INSTANCE.get(context).isTilesTrayEnabled()) {
      registry.registerRecognizer(UiMode.MODE_WATCH_FACE, swipeRecognizer, 2);
    }
  }

  @Override
  public void registerHandlers(Registrar eventRegistrar,
                               Registrar motionRegistrar) {
    eventRegistrar.registerHandler(
        UiMode.MODE_WATCH_FACE_PICKER, new KeyEventHandler() {
          @Override
          public boolean handleHomeFocus(UiMode keyfocus) {
            return keyfocus == UiMode.MODE_WATCH_FACE_PICKER;
          }

          @Override
          public boolean handleMainButtonPress(UiMode keyfocus) {
            // A press in picker mode with the picker open steps back one level: an open all-faces
            // list is closed first, and a second press cancels the picker as a hardware button
            // exit. In any other mode, or with the picker closed, the press is reported unhandled
            // so other handlers can take it.
            boolean handled = true;
            if (Log.isLoggable("WFPController", Log.DEBUG)) {
              Log.d("WFPController",
                  String.format("handleMainButton uiMode=%s,open=%b,openFull=%b", keyfocus,
                      controller.isOpen, controller.isOpenFull));
            }
            if (keyfocus == UiMode.MODE_WATCH_FACE_PICKER && controller.isOpen) {
              if (controller.ui.hideAllWatchFaces()) {
                if (Log.isLoggable("WFPController", Log.DEBUG)) {
                  Log.d("WFPController", "Exiting all faces");
                }
              } else {
                controller.cancelPicker(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_HARDWARE_BUTTON);
                if (Log.isLoggable("WFPController", Log.DEBUG)) {
                  Log.d("WFPController", "Exiting picker");
                }
              }
            } else {
              handled = false;
            }
            return handled;
          }

          // Key down, key up and long press are all left unconsumed.
          @Override
          public boolean handleKeyDown(UiMode uiMode, int keyCode, KeyEvent event) {
            return false;
          }

          @Override
          public boolean handleKeyUp(UiMode uiMode, int keyCode, KeyEvent event) {
            // Key presses, releases and long presses are always passed on.
            return false;
          }

          @Override
          public boolean handleKeyLongPress(int keyCode, KeyEvent event) {
            return false;
          }
        },
        1);

    motionRegistrar.registerHandler(
        UiMode.MODE_WATCH_FACE_PICKER,
        (ScrollHandler) (uiMode, motionEvent) -> {
          // Rotary distance is rounded to whole pixels with Math.round, so 12.6 scrolls 13 and
          // -2.5 scrolls -2; the handler always reports the scroll as consumed.
          controller.ui.scrollBy(
              Math.round(controller.rotaryInputReader.getScrollDistance(motionEvent)));
          return true;
        },
        1);
  }

  @Override
  public void destroy() {
    // Unregisters the same four receivers initialize registered; unregistering one never
    // registered would throw.
    localBroadcastManager.unregisterReceiver(this.changedReceiver);
    context.unregisterReceiver(packageChangeReceiver);
    context.unregisterReceiver(openPickerIntentReceiver);
    context.unregisterReceiver(enableTimeoutIntentReceiver);
    // quit() stops the loader thread's looper and drops any pending loading work.
    watchFaceLoaderThread.quit();
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    // Each increaseIndent is paired with a decreaseIndent so later dump sections keep their
    // indentation.
    writer.println("WatchFacePickerController");
    writer.increaseIndent();
    writer.printPairLn("mCurrentWatchFace", controller.currentWatchFace);
    writer.printPairLn("mFocusedWatchFace", controller.focusedWatchFace);
    writer.println("mFavorites:");
    writer.increaseIndent();
    for (WatchFaceInfo info : (List<WatchFaceInfo>) controller.favorites) {
      writer.println(info);
    }
    writer.decreaseIndent();
    writer.printPairLn("mTouchExplorationEnabled", controller.touchExplorationEnabled);
    writer.printPairLn("mIsOpen", controller.isOpen);
    writer.printPairLn(
        "mUserHasSeenDismissEduPref", controller.userHasSeenDismissEduPref.getStoredValue());
    writer.println("Repository:");
    writer.increaseIndent();
    // Only a Dumpable repository writes its own state; others get a fixed note.
    if (controller.repository instanceof Dumpable) {
      ((Dumpable) controller.repository).dumpState(writer, verbose);
    } else {
      writer.println("Not dumpable");
    }
    writer.decreaseIndent();
    writer.decreaseIndent();
  }

  @Subscribe
  public void onAmbient(AmbientEvent event) {
    // Only ambient events of type 0 close the picker; other types are ignored.
    if (event.type == 0) {
      controller.enterAmbientModeOrScreenOff();
    }
  }

  @Subscribe
  public void onScreenOffEvent(ScreenOffEvent event) {
    controller.enterAmbientModeOrScreenOff();
  }

  @Subscribe
  public void onWatchFacePickerLaunch(WatchFacePickerLaunchEvent event) {
    // Favorites are loaded before showing so the picker opens with a fresh list; the intent
    // animation runs only if showPicker left the picker open.
    controller.loadFavorites();
    controller.showPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_INTENT, event.isTutorial);
    if (controller.isOpen) {
      controller.ui.animateIntentReceived();
    }
  }

  @Subscribe
  public void onA11yEvent(A11yStateEvent a11yEvent) {
    // The flag is stored, pushed to the view and then reported to the timeout logic, since touch
    // exploration may change whether the picker times out.
    controller.touchExplorationEnabled = a11yEvent.touchExplorationEnabled;
    controller.ui.setTouchExplorationEnabled(controller.touchExplorationEnabled);
    controller.notifyTimeoutSettingsChanged();
  }

  @Subscribe
  public void onTrimMemory(TrimMemoryEvent trimMemoryEvent) {
    // Trims only at TRIM_MEMORY_RUNNING_CRITICAL (15) or higher, so RUNNING_LOW (10) is ignored
    // while UI_HIDDEN (20) and COMPLETE (80) trim.
    if (trimMemoryEvent.level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      controller.ui.trimMemory();
    }
  }
}
