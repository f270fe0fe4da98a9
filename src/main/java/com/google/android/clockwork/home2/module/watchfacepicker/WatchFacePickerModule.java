/*
 * Wires the watch face picker into the home screen's module framework. initialize builds a
 * WatchFacePickerController from repositories, setters, loggers and preferences, inflates the
 * picker view, and binds the two as controller and UI. It also registers this module on the bus
 * and registers four broadcast receivers. Gesture recognizers, a main-button key handler and a
 * rotary scroll handler are attached for the watch face and picker modes. Bus events, key and
 * scroll input and broadcasts all reach the shared mController, so initialize must run before any
 * of them fires. destroy undoes the receiver registrations and stops the background loader thread
 * that initialize started.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.os.DefaultMinimalHandler;
import com.google.android.clockwork.home.common.prefs.PreferenceStore$SharedPreferencesStoreFactory;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.gesture.GestureRegistry;
import com.google.android.clockwork.home.gesture.LongPressGestureRecognizer;
import com.google.android.clockwork.home.moduleframework.KeyEventHandler;
import com.google.android.clockwork.home.moduleframework.Registrar;
import com.google.android.clockwork.home.moduleframework.RootView;
import com.google.android.clockwork.home.moduleframework.ScrollHandler;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModule;
import com.google.android.clockwork.home.moduleframework.eventbus.Subscribe;
import com.google.android.clockwork.home.view.ScreenPercentageCalculator;
import com.google.android.clockwork.home.watchfaces.CurrentWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.HeadlessWatchFaceManager;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home2.activity.AmbientEvent;
import com.google.android.clockwork.home2.activity.TrimMemoryEvent;
import com.google.android.clockwork.home2.module.a11y.A11yStateEvent;
import com.google.android.clockwork.home2.module.screenoff.ScreenOffEvent;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;

import java.util.List;

public final class WatchFacePickerModule implements UiModule {
    public final Activity mActivity;
    /**
     * Assigned in initialize; the controller is built with this same bus, so it must be set first.
     */
    public ModuleBus mModuleBus;
    public final HorizontalSwipeGestureRecognizer mSwipeRecognizer;
    public final LongPressGestureRecognizer mLongPressRecognizer;
    /**
     * Listens for package changed or removed broadcasts whose URI scheme is "package", so the
     * scheme-specific part is the package name.
     */
    public final BroadcastReceiver mPackageChangeReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            Uri data = intent.getData();
            // A broadcast without data or without a package name is only logged; no controller
            // state changes.
            if (data == null) {
                String valueOf = String.valueOf(intent);
                Log.e("WatchFacePickerModule", new StringBuilder(valueOf.length() + 19)
                    .append("Expecting a URI in ")
                    .append(valueOf)
                    .toString());
            } else if (data.getSchemeSpecificPart() == null) {
                Log.e("WatchFacePickerModule", "Expecting a package name.");
            } else {
                WatchFacePickerController watchFacePickerController = WatchFacePickerModule.this.mController;
                String packageName = data.getSchemeSpecificPart();
                if (Log.isLoggable("WFPController", 3)) {
                    Log.d("WFPController", "handlePackageChange: " + packageName);
                }
                // Favorites are cleared and reloaded only when the changed package supplies one of
                // them. An open picker is closed first, with an unknown exit method recorded.
                if (watchFacePickerController.isPackageInFavorites(packageName)) {
                    if (watchFacePickerController.mIsOpen) {
                        watchFacePickerController.mWatchFacePickerUsageLog.setExitMethod(
                            Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.UNKNOWN_EXIT);
                        watchFacePickerController.hidePicker();
                    }
                    watchFacePickerController.mFavorites.clear();
                    watchFacePickerController.loadFavorites();
                }
                // Cached preview images for the package are dropped even when it held no favorite,
                // since it may still appear in the full list.
                watchFacePickerController.mUi.removeCachedWatchFaceImagesInPackage(packageName);
            }
        }
    };
    /**
     * Handles the choose-face broadcast by returning to home and emitting a launch event. This
     * module receives that event in onWatchFacePickerLaunch because initialize registered it on
     * the bus.
     */
    public final BroadcastReceiver mOpenPickerIntentReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            WatchFacePickerController watchFacePickerController = WatchFacePickerModule.this.mController;
            watchFacePickerController.mModuleBus.goHome();
            WatchFacePickerLaunchEvent watchFacePickerLaunchEvent = new WatchFacePickerLaunchEvent();
            watchFacePickerController.mModuleBus.emit(watchFacePickerLaunchEvent);
        }
    };
    public final BroadcastReceiver mEnableTimeoutIntentReceiver = new BroadcastReceiver() {
        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            WatchFacePickerController watchFacePickerController = WatchFacePickerModule.this.mController;
            // A broadcast without the "enable" extra counts as enabling the timeout.
            boolean booleanExtra = intent.getBooleanExtra("enable", true);
            watchFacePickerController.mTimeoutExplicitlyEnabled = booleanExtra;
            watchFacePickerController.notifyTimeoutSettingsChanged();
        }
    };
    /**
     * Created in the constructor but started only in initialize and quit in destroy; the picker
     * view's full-face list uses it for background loading.
     */
    public HandlerThread mWatchFaceLoaderThread;
    public WatchFacePickerController mController;
    /**
     * In retail mode the repository is wrapped in RetailWatchFaceRepository and the show-all entry
     * in the favorites list is turned off.
     */
    public final boolean mInRetailMode;
    public LocalBroadcastManager mLocalBroadcastManager;
    public WatchFaceChangedReceiver mChangedReceiver;
    public WatchFacePickerView mPickerView;

    public WatchFacePickerModule(Activity activity, boolean inRetailMode) {
        // Priority 10 is Android's background thread priority, keeping image loading below the UI
        // thread.
        this.mWatchFaceLoaderThread = new HandlerThread("watchFaceLoaderThread", 10);
        this.mActivity = activity;
        this.mInRetailMode = inRetailMode;
        // Uses the paging touch slop, so a horizontal drag must travel that far before it counts
        // as a swipe.
        this.mSwipeRecognizer = new HorizontalSwipeGestureRecognizer(
            ViewConfiguration.get(this.mActivity).getScaledPagingTouchSlop());
        this.mLongPressRecognizer = new LongPressGestureRecognizer(this.mActivity);
        this.mLocalBroadcastManager = LocalBroadcastManager.getInstance(this.mActivity);
        this.mChangedReceiver = new WatchFaceChangedReceiver(this);
    }

    @Override // com.google.android.clockwork.home.moduleframework.UiModule
    public final void initialize(ModuleBus uiBus, RootView rootView) {
        this.mModuleBus = uiBus;
        this.mModuleBus.register(this);
        // Local broadcast, so only senders inside this process can report a watch face set outside
        // the picker UI.
        this.mLocalBroadcastManager.registerReceiver(this.mChangedReceiver,
            new IntentFilter("watch_face_set_outside_ui"));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_CHANGED");
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        this.mActivity.registerReceiver(this.mPackageChangeReceiver, intentFilter);
        this.mActivity.registerReceiver(this.mOpenPickerIntentReceiver,
            new IntentFilter("com.google.android.wearable.watchface.category.CHOOSE_FACE"));
        this.mActivity.registerReceiver(this.mEnableTimeoutIntentReceiver,
            new IntentFilter("com.google.android.wearable.watchfacepicker.ACTION_ENABLE_TIMEOUT"));
        // Started before the view is inflated and handed this thread, so loads posted to it can
        // run.
        this.mWatchFaceLoaderThread.start();
        WatchFaceSnapshotter watchFaceSnapshotter =
            (WatchFaceSnapshotter) WatchFaceSnapshotter.INSTANCE.get(this.mActivity);
        WatchFaceRepository persistedWatchFaceRepository =
            (WatchFaceRepository) PersistedWatchFaceRepository.INSTANCE.get(this.mActivity);
        WatchFaceSettingsStarter watchFaceSettingsStarter = new WatchFaceSettingsStarter(this.mActivity);
        WatchFaceSetter watchFaceSetter =
            new WatchFaceSetter((CurrentWatchFaceManager) HeadlessWatchFaceManager.INSTANCE.get(
                this.mActivity));
        String string = this.mActivity.getString(R.string.wp_play_store_watch_faces_query);
        RemoteWatchFaceStore remoteWatchFaceStore = new RemoteWatchFaceStore(this.mActivity,
            this.mActivity.getPackageManager(), string);
        CwEventLogger cwEventLogger = CwEventLogger.getInstance(this.mActivity);
        // Favorites loading, face setting, settings launch, snapshots, the store link, usage
        // logging and the seen-dismiss-education flag are all injected here. The flag is stored
        // under "wfp_dismiss_edu_seen" in the "wfpsettings" preferences.
        WatchFacePickerController watchFacePickerController = new WatchFacePickerController(this.mModuleBus,
            FeatureFlags.INSTANCE.get(this.mActivity), this.mInRetailMode
                ? new RetailWatchFaceRepository(persistedWatchFaceRepository)
                : persistedWatchFaceRepository, watchFaceSetter, watchFaceSettingsStarter, watchFaceSnapshotter,
            remoteWatchFaceStore, new DefaultMinimalHandler(new Handler()),
            new WatchFacePickerUsageLog(cwEventLogger, Stopwatch.createUnstarted()), cwEventLogger,
            PreferenceStore$SharedPreferencesStoreFactory.getBooleanSharedPreferenceStore(
                CwPrefs.wrap(this.mActivity, "wfpsettings"), "wfp_dismiss_edu_seen"),
            (RotaryInputReader) RotaryInputReader.INSTANCE.get(this.mActivity));
        this.mController = watchFacePickerController;
        ViewGroup viewGroup = (ViewGroup) rootView;
        this.mPickerView = (WatchFacePickerView) LayoutInflater.from(viewGroup.getContext()).inflate(
            R.layout.w2_watchface_picker, viewGroup, false);
        final WatchFacePickerView watchFacePickerView = this.mPickerView;
        HandlerThread handlerThread = this.mWatchFaceLoaderThread;
        // The view runs its loading on this module's thread instead of creating its own, so
        // destroy's quit stops it.
        watchFacePickerView.mAllFaces.mBackgroundLoaderThread = handlerThread;
        WatchFacePickerView watchFacePickerView2 = this.mPickerView;
        HorizontalSwipeGestureRecognizer horizontalSwipeGestureRecognizer = this.mSwipeRecognizer;
        WatchFacePickerEntryAnimator.DragListener dragListener =
            watchFacePickerView2.mEntryAnimator.mDragListener;
        // Horizontal drags recognized on the watch face are fed to the entry animator, which
        // drives the picker sliding in.
        horizontalSwipeGestureRecognizer.mDragRecognizer.setClient(5, dragListener);
        this.mLongPressRecognizer.client = this.mPickerView.mEntryAnimator.mLongPressListener;
        WatchFacePickerView watchFacePickerView3 = this.mPickerView;
        boolean z = !this.mInRetailMode;
        WatchFacePickerView.FavoritesAdapter favoritesAdapter = watchFacePickerView3.mFavoritesAdapter;
        // The adapter is changed and told to refresh here, so this must run on the main thread.
        ThreadUtils.checkOnMainThread();
        favoritesAdapter.mIsShowAllEnabled = z;
        favoritesAdapter.notifyDataSetChanged();
        WatchFacePickerView watchFacePickerView4 = this.mPickerView;
        // With fling enabled, a fling starting inside an edge zone can open the picker. The zone's
        // width comes from a fraction resource scaled to a percentage, and the validator also gets
        // the full screen width minus that zone.
        if (FeatureFlags.INSTANCE.get(this.mActivity).isWfpFlingEnabled()) {
            WatchFacePickerEntryAnimator watchFacePickerEntryAnimator = watchFacePickerView4.mEntryAnimator;
            Context context2 = watchFacePickerView4.getContext();
            ScreenPercentageCalculator screenPercentageCalculator =
                new ScreenPercentageCalculator(watchFacePickerView4);
            int percentageOfScreenWidth = screenPercentageCalculator.getPercentageOfScreenWidth(
                context2.getResources().getFraction(R.fraction.wfp_swipe_entry_fling_zone_proportion, 100, 1));
            int percentageOfScreenWidth2 = screenPercentageCalculator.getPercentageOfScreenWidth(100.0f);
            watchFacePickerEntryAnimator.mDragListener.mFlingValidator = (FlingValidator)
                Preconditions.checkNotNull(new EdgeBasedFlingValidator(ViewConfiguration.get(
                    context2).getScaledMinimumFlingVelocity(), percentageOfScreenWidth,
                    percentageOfScreenWidth2 - percentageOfScreenWidth));
        }
        WatchFacePickerController controller = this.mController;
        // The view is the controller's UI; it is set before callbacks are attached and before any
        // favorites load.
        controller.mUi = (WatchFacePickerController.Ui) Preconditions.checkNotNull(this.mPickerView, "ui");
        controller.mUi.setCallbacks(new WatchFacePickerController.ControllerUiCallbacks(controller));
        // With warm start, favorites load during initialization instead of waiting for the first
        // launch.
        if (controller.mFeatureFlags.isWfpWarmStartEnabled()) {
            controller.loadFavorites();
        }
        controller.mCurrentWatchFace = controller.mRepository.getCurrentWatchFace();
        // The focused face starts equal to the current one, so an opened picker is first centered
        // on the active face.
        controller.mFocusedWatchFace = controller.mCurrentWatchFace;
        rootView.addUiModeView(this.mPickerView, UiMode.MODE_WATCH_FACE_PICKER, null, null);
    }

    @Override // com.google.android.clockwork.home.moduleframework.UiModule
    public final void registerGestureRecognizers(GestureRegistry gestureRegistry) {
        // The long-press recognizer is skipped when long press goes straight to settings, so the
        // two features never compete. The swipe recognizer is always added, and both use the same
        // value 2.
        if (!FeatureFlags.INSTANCE.get(this.mActivity).isLongPressDirectToSettingsEnabled()) {
            gestureRegistry.registerRecognizer(UiMode.MODE_WATCH_FACE, this.mLongPressRecognizer, 2);
        }
        gestureRegistry.registerRecognizer(UiMode.MODE_WATCH_FACE, this.mSwipeRecognizer, 2);
    }

    @Override // com.google.android.clockwork.home.moduleframework.UiModule
    public final void registerHandlers(Registrar keyRegistrar, Registrar scrollRegistrar) {
        // Handlers are registered for mode 4, which these handlers treat as the picker being on
        // screen.
        keyRegistrar.registerHandler(4, new KeyEventHandler() {
            @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
            public final boolean handleMainButtonPress(int uiMode) {
                WatchFacePickerController watchFacePickerController = WatchFacePickerModule.this.mController;
                if (Log.isLoggable("WFPController", 3)) {
                    Log.d("WFPController",
                        String.format("handleMainButton uiMode=%d,open=%b,openFull=%b", Integer.valueOf(uiMode),
                            Boolean.valueOf(watchFacePickerController.mIsOpen),
                            Boolean.valueOf(watchFacePickerController.mIsOpenFull)));
                }
                // Outside mode 4, or while the picker is closed, false leaves the press
                // unconsumed.
                if (uiMode != 4 || !watchFacePickerController.mIsOpen) {
                    return false;
                }
                // The first press closes the full list of faces, if it is shown; otherwise it exits the picker.
                if (watchFacePickerController.mUi.hideAllWatchFaces()) {
                    if (Log.isLoggable("WFPController", 3)) {
                        Log.d("WFPController", "Exiting all faces");
                    }
                } else {
                    watchFacePickerController.cancelPicker(
                        Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_HARDWARE_BUTTON);
                    if (Log.isLoggable("WFPController", 3)) {
                        Log.d("WFPController", "Exiting picker");
                    }
                }
                return true;
            }

            @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
            public final boolean handleHomeFocus(int uiMode) {
                // Claims home focus only in picker mode.
                return uiMode == 4;
            }

            @Override // com.google.android.clockwork.home.moduleframework.KeyEventHandler
            public final boolean handleKeyEvent(int uiMode, int keyCode, KeyEvent keyEvent) {
                // Other keys are never consumed.
                return false;
            }
        });
        scrollRegistrar.registerHandler(4, new ScrollHandler() {
            @Override // com.google.android.clockwork.home.moduleframework.ScrollHandler
            public final boolean handleScrollEvent$514KOOBECHP6UQB45TR6IPBN5T6MUT39DTN4ATJ5DPQ3MAAQ0(
                    MotionEvent motionEvent) {
                WatchFacePickerController watchFacePickerController = WatchFacePickerModule.this.mController;
                // Rotary distance is rounded to whole pixels; for example 12.6 scrolls by 13 and
                // -0.4 by 0. The event is always consumed.
                watchFacePickerController.mUi.scrollBy(Math.round(
                    watchFacePickerController.mRotaryInputReader.getScrollDistance(motionEvent)));
                return true;
            }
        });
    }

    @Subscribe
    public final void onA11yEvent(A11yStateEvent a11yStateEvent) {
        WatchFacePickerController watchFacePickerController = this.mController;
        // Touch exploration changes the picker's timeout rules, so the controller recomputes them.
        watchFacePickerController.mTouchExplorationEnabled = a11yStateEvent.mTouchExplorationEnabled;
        watchFacePickerController.notifyTimeoutSettingsChanged();
    }

    @Subscribe
    public final void onAmbient(AmbientEvent ambientEvent) {
        // Only ambient events of type 0 close the picker; other types are ignored.
        if (ambientEvent.type == 0) {
            this.mController.enterAmbientModeOrScreenOff();
        }
    }

    @Subscribe
    public final void onWatchFacePickerLaunch(WatchFacePickerLaunchEvent watchFacePickerLaunchEvent) {
        WatchFacePickerController watchFacePickerController = this.mController;
        // Favorites are reloaded on each launch so the shown list reflects the repository.
        watchFacePickerController.loadFavorites();
        watchFacePickerController.showPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_INTENT);
        // The intent animation plays only if showPicker actually opened the picker.
        if (watchFacePickerController.mIsOpen) {
            watchFacePickerController.mUi.animateIntentReceived();
        }
    }

    @Subscribe
    public final void onScreenOffEvent(ScreenOffEvent screenOffEvent) {
        this.mController.enterAmbientModeOrScreenOff();
    }

    @Override // com.google.android.clockwork.home.moduleframework.UiModule
    public final void destroy() {
        // Unregisters the same four receivers that initialize registered, so destroy must follow a
        // completed initialize.
        this.mLocalBroadcastManager.unregisterReceiver(this.mChangedReceiver);
        this.mActivity.unregisterReceiver(this.mPackageChangeReceiver);
        this.mActivity.unregisterReceiver(this.mOpenPickerIntentReceiver);
        this.mActivity.unregisterReceiver(this.mEnableTimeoutIntentReceiver);
        this.mWatchFaceLoaderThread.quit();
    }

    @Subscribe
    public final void onTrimMemory(TrimMemoryEvent trimMemoryEvent) {
        // Only trim levels of 15 and above make the UI drop its memory.
        if (trimMemoryEvent.level >= 15) {
            this.mController.mUi.trimMemory();
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
        WatchFacePickerController watchFacePickerController = this.mController;
        indentingPrintWriter.println("WatchFacePickerController");
        // Each increaseIndent is matched by a decreaseIndent, so later dump output keeps its
        // indentation.
        indentingPrintWriter.increaseIndent();
        indentingPrintWriter.printPairLn("mCurrentWatchFace", watchFacePickerController.mCurrentWatchFace);
        indentingPrintWriter.printPairLn("mFocusedWatchFace", watchFacePickerController.mFocusedWatchFace);
        indentingPrintWriter.println("mFavorites:");
        indentingPrintWriter.increaseIndent();
        for (WatchFaceInfo watchFaceInfo : (List<WatchFaceInfo>) watchFacePickerController.mFavorites) {
            indentingPrintWriter.println(watchFaceInfo);
        }
        indentingPrintWriter.decreaseIndent();
        indentingPrintWriter.printPairLn("mTouchExplorationEnabled",
            watchFacePickerController.mTouchExplorationEnabled);
        indentingPrintWriter.printPairLn("mIsOpen", watchFacePickerController.mIsOpen);
        indentingPrintWriter.printPairLn("mUserHasSeenDismissEduPref",
            watchFacePickerController.mUserHasSeenDismissEduPref.getStoredValue());
        indentingPrintWriter.println("Repository:");
        indentingPrintWriter.increaseIndent();
        // Repositories that don't implement Dumpable print only a placeholder line.
        if (watchFacePickerController.mRepository instanceof Dumpable) {
            ((Dumpable) watchFacePickerController.mRepository).dumpState(indentingPrintWriter, verbose);
        } else {
            indentingPrintWriter.println("Not dumpable");
        }
        indentingPrintWriter.decreaseIndent();
        indentingPrintWriter.decreaseIndent();
    }

    /**
     * Reacts to a face being set outside the picker. It refreshes current and focused faces from
     * the repository and, if the picker is open, closes it with the new face selected and an
     * unknown exit method.
     */
    static final class WatchFaceChangedReceiver extends BroadcastReceiver {
        private final WatchFacePickerModule mModule;

        WatchFaceChangedReceiver(WatchFacePickerModule watchFacePickerModule) {
            this.mModule = watchFacePickerModule;
        }

        @Override // android.content.BroadcastReceiver
        public final void onReceive(Context context, Intent intent) {
            WatchFacePickerController watchFacePickerController = this.mModule.mController;
            watchFacePickerController.mCurrentWatchFace = watchFacePickerController.mRepository.getCurrentWatchFace();
            watchFacePickerController.mFocusedWatchFace = watchFacePickerController.mCurrentWatchFace;
            if (watchFacePickerController.mIsOpen) {
                watchFacePickerController.mWatchFacePickerUsageLog.setExitMethod(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.UNKNOWN_EXIT);
                watchFacePickerController.setWatchFaceSelectedAndHidePicker(
                    watchFacePickerController.mCurrentWatchFace);
            }
        }
    }
}
