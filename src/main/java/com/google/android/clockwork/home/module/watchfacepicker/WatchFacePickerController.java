/*
 * Drives the watch face picker: it opens and closes it through the module bus UI mode, keeps the
 * favorites list and current face in step with the repository, and schedules an inactivity timeout
 * that commits the focused face. It also records each visit as a usage log session. The nested
 * UiCallbacks object is what the picker view calls. It forwards each user event straight onto the
 * controller's public fields and methods, which the two share. loadFavorites is expected to run
 * before showPicker, because showPicker needs currentWatchFace to be non-null and already present
 * in favorites. cancelPicker and the UI's finish callbacks end in hidePicker, which hides the UI,
 * clears the timeout and leaves the UI mode.
 */
package com.google.android.clockwork.home.module.watchfacepicker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.common.syshealthlogging.constants.PrimesEvents;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.common.uimode.UiMode;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.android.clockwork.system.app.WindowManagerHelper;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.android.libraries.stitch.binder.BinderProvider;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwWatchFacePickerLog;
import com.google.common.logging.Cw$CwWatchFacePickerLog$Builder;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

import com.google.common.base.Preconditions;

/**
 * Handles logic around what to show to the watch face picker that isn't device or implementation
 * specific.
 */
public final class WatchFacePickerController implements HomeTransition {

    /**
     * Two flags that block the exit timeout. isTimeoutDesirable returns false while either is
     * true, and the overlay and interaction callbacks set them before clearing or restarting the
     * timer.
     */
    final class InteractionState {
        // Whether or not the "hold for more options" overlay was displayed this interaction.
        public boolean overlayDisplayed = false;
        // Whether or not an interaction was in progress.
        public boolean interactionInProgress = false;
    }

    /**
     * Picker view contract driven by the controller. It must be assigned to ui before showPicker
     * or any UiCallbacks method that touches it; only the remote store callback checks ui for
     * null.
     */
    public interface Ui {
        void setCallbacks(UiCallbacks callbacks);
        void setWatchFace(WatchFaceInfo watchFace);

        void setCurrentWatchFaceSnapshot(Bitmap bitmap);
        void clearCurrentWatchFaceSnapshot();

        void setFavoriteWatchFaces(
                List<WatchFaceInfo> favorites, int currentIndex, boolean resetToDefaultPosition);
        void showDismissEduOverlay();
        void showAllWatchFaces();
        boolean hideAllWatchFaces();
        void setAllWatchFaces(List<WatchFaceInfo> allInstalledWatchFaces);
        void scrollBy(int pixels);
        void trimMemory();
        void moveWatchFaceToFavorites(WatchFaceInfo watchFace);

        void show();
        void enterPickingState();
        void hide();

        void setTouchExplorationEnabled(boolean isEnabled);
        void focusFavoriteAtIndex(int favoriteIndex);
        void setGetMoreWatchFacesButtonAvailable(boolean isAvailable);
        void updatePlayStoreIcon(String packageName);
        void removeCachedWatchFaceImagesInPackage(String packageName);
        void animateSettingsLaunched(WatchFaceInfo watchFaceInfo);
        void animateIntentReceived();

        /** @return The size (in px) of the width and height of the watch face preview thumbnails. */
        int getWatchfacePreviewSizePx();
    }

    /**
     * Receives events from the picker view and turns them into controller state changes. It keeps
     * no state of its own and reads and writes the controller's public fields directly.
     */
    public static final class UiCallbacks
            implements com.google.android.clockwork.home2.module.watchfacepicker.WatchFacePickerController.UiCallbacks {
        public final WatchFacePickerController controller;

        UiCallbacks(WatchFacePickerController controller) {
            this.controller = controller;
        }

        /**
         * Runs when the enter animation finishes. If cancelPicker ran during the animation, the
         * flag it set skips the picking state, and isOpen should already be false because
         * cancelPicker hid the picker.
         */
        public void onEnterPickerMode() {
            if (controller.enterFullModePreCancelled) {
                if (controller.isOpen) {
                    Log.e(TAG, "Picker mode was cancelled. View should already be hidden");
                }
                return;
            }
            controller.ui.enterPickingState();
            controller.isOpenFull = true;
        }

        public void onUserInteractionStart() {
            // While a touch or gesture is in progress, any pending timeout is removed so the
            // focused face cannot be committed mid-gesture.
            controller.interactionState.interactionInProgress = true;
            controller.clearExitTimeout();
        }

        public void onUserInteractionEnd() {
            // Ending the interaction restarts the full 2500 ms countdown, but only if
            // isTimeoutDesirable still allows it.
            controller.interactionState.interactionInProgress = false;
            controller.resetExitTimeout();
        }

        public void onSetWatchFaceFinished() {
            // The session is closed with the favorites count as it stands at exit, before the
            // picker hides.
            controller.watchFacePickerUsageLog.endSession(controller.favorites.size());
            controller.hidePicker();
        }

        public void onWatchFaceSettingsAnimationCompleted() {
            // The settings intent is read from currentWatchFace, which commitWatchFace in
            // onWatchFaceSettingsSelected has just set to the chosen face.
            Intent wearConfigurationIntent = controller.currentWatchFace.getIntent();
            if (wearConfigurationIntent != null) {
                controller.settingsStarter.context.startActivity(wearConfigurationIntent);
            }
            // The picker is hidden 500 ms later on the same handler that runs the timeout, not
            // within this call.
            controller.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    controller.hidePicker();
                }
            }, 500 /* delay of 500ms */);
        }

        // The picker view (the home2 one this module inflates) reports the rest of its events
        // here; each acts on the controller as the launcher's entry animator and timeout do.
        public boolean onShowPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod) {
            // Returns false without reloading when the picker is already open. Otherwise favorites
            // are reloaded, and the return value reports whether showPicker actually opened.
            // showPicker refuses when the current face is not in favorites or the UI mode can't be
            // entered.
            if (controller.isOpen) {
                return false;
            }
            controller.loadFavorites();
            controller.showPicker(entryMethod, false);
            return controller.isOpen;
        }

        public void onCancelPickerShowStarted() {
            // Half progress marks the picker as on its way out, the same value reported when a
            // face is selected.
            controller.notifyModuleBusOfProgress(0.5f);
        }

        public void onCancelPickerShowFinished() {
            controller.hidePicker();
        }

        /** Commits the chosen face as the timeout does, with the given exit method. */
        private void commitWatchFace(WatchFaceInfo watchFace,
                Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod exitMethod) {
            // Clearing first stops exitRunnable from committing a second face after this one.
            controller.clearExitTimeout();
            // The changed flag compares against the old currentWatchFace, so it must be computed
            // before currentWatchFace is reassigned below.
            controller.watchFacePickerUsageLog.setWatchFaceChanged(
                    !controller.currentWatchFace.equals(watchFace));
            controller.setter.watchFaceManager.configureCurrentWatchFace(watchFace.getComponentName())
                    .suppressExternalIntent().submit();
            controller.currentWatchFace = watchFace;
            controller.watchFacePickerUsageLog.setExitMethod(exitMethod);
        }

        public void onWatchFaceSelected(WatchFaceInfo watchFace) {
            commitWatchFace(watchFace,
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_WATCH_FACE_SELECT);
            // After the commit, this stops the session stopwatch and hands the face to the UI.
            // Hiding follows when the UI reports onSetWatchFaceFinished.
            controller.setWatchFaceSelectedAndHidePicker(watchFace);
        }

        public void onWatchFaceSettingsSelected(WatchFaceInfo watchFace) {
            commitWatchFace(watchFace,
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_SETTINGS_SELECT);
            // The session is ended here because this path hides through
            // onWatchFaceSettingsAnimationCompleted, which does not end it.
            controller.watchFacePickerUsageLog.endSession(controller.favorites.size());
            controller.ui.animateSettingsLaunched(watchFace);
        }

        public void onLongPressCompleted() {
            // A long press opens settings only for a focused face that has a configuration intent.
            // Otherwise nothing happens and the timeout state is left as it is.
            WatchFaceInfo focused = controller.focusedWatchFace;
            if (focused != null && focused.getIntent() != null) {
                onWatchFaceSettingsSelected(focused);
            }
        }

        /** Shows the user's change of the favourites and focuses the face at focusIndex. */
        private void showFavoritesChange(int focusIndex) {
            // Passing true resets the list to its default position. The current face's index is
            // sent as the selected one, while focus moves to focusIndex, which can differ and must
            // be a valid index into favorites.
            controller.ui.setFavoriteWatchFaces(controller.favorites,
                    controller.favorites.indexOf(controller.currentWatchFace), true);
            controller.focusedWatchFace = controller.favorites.get(focusIndex);
            controller.ui.focusFavoriteAtIndex(focusIndex);
            controller.resetExitTimeout();
        }

        public void onAddWatchFaceToFavorites(WatchFaceInfo watchFace) {
            controller.addWatchFaceToFavorites(watchFace);
            // addWatchFaceToFavorites appends only if the face is absent, so indexOf finds either
            // the new last slot or the face's existing slot.
            showFavoritesChange(controller.favorites.indexOf(watchFace));
            controller.ui.moveWatchFaceToFavorites(watchFace);
            // The swipe-to-dismiss lesson is shown once, after the first face is added.
            if (!(Boolean) controller.userHasSeenDismissEduPref.getStoredValue()) {
                controller.ui.showDismissEduOverlay();
                controller.userHasSeenDismissEduPref.storeValue(true);
            }
        }

        public void onRemoveWatchFaceFromFavorites(WatchFaceInfo watchFace) {
            // The index is taken before removal so focus lands on the face that slid into that
            // slot. For example, removing the last of three (index 2) leaves size 2, and min(2, 1)
            // focuses index 1, the new last face.
            int index = controller.favorites.indexOf(watchFace);
            controller.favorites.remove(watchFace);
            showFavoritesChange(Math.min(index, controller.favorites.size() - 1));
            controller.repository.removeFromFavorites(watchFace);
        }

        public void onPromoteWatchFace(WatchFaceInfo watchFace) {
            // Removing and then inserting at 0 moves the face to the front. For example, promoting
            // C in [A, B, C] gives [C, A, B], and focus goes to index 0.
            controller.favorites.remove(watchFace);
            controller.favorites.add(0, watchFace);
            showFavoritesChange(0);
            controller.repository.promoteFavorite(watchFace);
        }

        public void onShowAllWatchFacesClicked() {
            controller.ui.showAllWatchFaces();
            // AllWatchFacesCallback fills the full list and then starts the store check. The
            // timeout is cleared so browsing the full list never commits a face.
            controller.repository.fetchWatchFaces(new AllWatchFacesCallback(this));
            controller.clearExitTimeout();
        }

        public void onGetMoreWatchFacesClicked() {
            controller.remoteStore.startRemoteStore();
        }

        public void onWatchFaceFocused(WatchFaceInfo watchFace) {
            // Every focus change restarts the countdown, so the timeout commits whichever face has
            // been focused for 2500 ms since the last change.
            controller.focusedWatchFace = watchFace;
            controller.resetExitTimeout();
        }

        public void onAddMoreFocused() {
            // The last favourite is the face a timeout commits while "add more" has the focus.
            onWatchFaceFocused(controller.favorites.get(controller.favorites.size() - 1));
        }

        public void onFocusLost() {
            // Losing focus only cancels the timeout. It is not rescheduled until the next focus,
            // interaction end or overlay end.
            controller.clearExitTimeout();
        }

        public void onOverlayStart() {
            // While the overlay shows, isTimeoutDesirable is false. The pending timeout is removed
            // now, and onOverlayEnd reschedules it.
            controller.interactionState.overlayDisplayed = true;
            controller.clearExitTimeout();
        }

        public void onOverlayEnd() {
            controller.interactionState.overlayDisplayed = false;
            controller.resetExitTimeout();
        }
    }

    private static final String TAG = "WFPController";
    // Amount of time of inactivity (no interaction, no gaze, isOpen == true) before exiting
    // watch face picker.
    private static final int TIMEOUT_MS = 2500;

    /**
     * The face that the timeout and a long press act on. Focus callbacks and favorites changes set
     * it, and it is null until one of them runs.
     */
    public WatchFaceInfo focusedWatchFace;
    public final InteractionState interactionState = new InteractionState();
    /**
     * When true, showPicker skips taking the snapshot and pushing favorites to the UI.
     */
    public boolean displayOffsetEnabled;
    /**
     * isOpen becomes true once showPicker has shown the UI, and isOpenFull only after
     * onEnterPickerMode. cancelPicker uses the gap between the two to detect a cancel during the
     * opening animation.
     */
    public boolean isOpen = false;
    public boolean isOpenFull = false;
    // true if the WFP was closed while it was animating *open*.
    public boolean enterFullModePreCancelled = false;
    /**
     * touchExplorationEnabled and timeoutExplicitlyEnabled feed isTimeoutEnabled. After changing
     * either one, call notifyTimeoutSettingsChanged so the pending timeout follows the change.
     */
    public boolean touchExplorationEnabled = false;
    public boolean timeoutExplicitlyEnabled = true;
    /** The favorite watch faces, which can be swiped through in the picker. */
    public List<WatchFaceInfo> favorites;
    /**
     * Supplies the visibility state, the reflection snapshotter and the screen ratio that
     * showPicker uses for the snapshot.
     */
    private final WatchFaceSnapshotter snapshotter;
    public final WatchFaceRepository repository;
    public final WatchFaceSetter setter;
    public final WatchFaceSettingsStarter settingsStarter;
    public final RemoteWatchFaceStore remoteStore;
    public final ModuleBus moduleBus;
    public final MinimalHandler handler;
    public final WatchFacePickerUsageLog watchFacePickerUsageLog;
    private final CwEventLogger eventLogger;
    public final PreferenceStore userHasSeenDismissEduPref;
    public final RotaryInputReader rotaryInputReader;
    /**
     * Copied from showPicker's tutorial flag. While true, isTimeoutEnabled is false, so no timeout
     * is scheduled.
     */
    private boolean isTutorial;

    /**
     * Posted by resetExitTimeout. When it runs it re-checks isTimeoutDesirable, because state may
     * have changed during the delay. If the check still holds, it commits focusedWatchFace as a
     * selection with the timeout exit method.
     */
    private final Runnable exitRunnable = new Runnable() {
        @Override
        public void run() {
            boolean isTimeoutDesirable = isTimeoutDesirable();
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Running exitRunnable: " + isTimeoutDesirable);
            }
            if (isTimeoutDesirable) {
                // Commit the watch face that currently has focus.
                WatchFaceInfo newWatchFace = focusedWatchFace;
                clearExitTimeout();
                boolean watchFaceChanged = !currentWatchFace.equals(newWatchFace);
                watchFacePickerUsageLog.setWatchFaceChanged(watchFaceChanged);
                // The chosen face's short component name is recorded only when the face changed
                // and the usage log is not in its bad state.
                if (watchFaceChanged) {
                    String chosenWatchFace = newWatchFace.getComponentName().flattenToShortString();
                    if (!watchFacePickerUsageLog.isBadState()) {
                        watchFacePickerUsageLog.currentSession.setChosenWatchFace(chosenWatchFace);
                    }
                }
                setter.watchFaceManager.configureCurrentWatchFace(newWatchFace.getComponentName())
                        .suppressExternalIntent().submit();
                currentWatchFace = newWatchFace;
                watchFacePickerUsageLog.setExitMethod(
                        Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_TIMEOUT);
                setWatchFaceSelectedAndHidePicker(focusedWatchFace);
            }
        }
    };

    /**
     * The face currently applied. loadFavorites, updateFavoritesState and each commit set it, and
     * showPicker requires it to be non-null and present in favorites.
     */
    public WatchFaceInfo currentWatchFace;
    public Ui ui;

    /**
     * Thumbnail edge in px, used as the reflection snapshot's width. The height is this value
     * times the snapshotter's screen ratio.
     */
    public int watchfacePreviewSizePx;

    /**
     * Shared by every store check, and it does nothing when no UI is attached. The button shows
     * when any store package is available. The icon switches to the first listed package only when
     * the list lacks the package name tested below.
     */
    public RemoteWatchFaceStore$RemoteStoreAvailableCallback
            remoteStoreAvailableCallback = new RemoteWatchFaceStore$RemoteStoreAvailableCallback() {
                /**
                 * @param availablePackageNames List of package names of the stores that are
                 *                              available. Otherwise an empty list.
                 */
                @Override
                public void onRemoteStoreAvailableReady(List<String> availablePackageNames) {
                    if (ui != null) {
                        ui.setGetMoreWatchFacesButtonAvailable(!availablePackageNames.isEmpty());
                        if (availablePackageNames.size() > 0
                                && !availablePackageNames.contains("com.android.vending")) {
                            ui.updatePlayStoreIcon(availablePackageNames.get(0));
                        }
                    }
                }
            };

    /**
     * Each of the eleven collaborators is null-checked so a missing one fails at construction. ui
     * and currentWatchFace are assigned later.
     */
    public WatchFacePickerController(
            ModuleBus moduleBus, WatchFaceRepository repository, WatchFaceSetter setter,
            WatchFaceSettingsStarter settingsStarter, WatchFaceSnapshotter snapshotter,
            RemoteWatchFaceStore remoteStore, MinimalHandler handler,
            WatchFacePickerUsageLog watchFacePickerUsageLog, CwEventLogger eventLogger,
            PreferenceStore userHasSeenDismissEduPref, RotaryInputReader rotaryInputReader) {
        this.snapshotter = Preconditions.checkNotNull(snapshotter, "snapshotter");
        this.repository = Preconditions.checkNotNull(repository, "repository");
        this.setter = Preconditions.checkNotNull(setter, "setter");
        this.settingsStarter = Preconditions.checkNotNull(settingsStarter, "settingsStarter");
        this.remoteStore = Preconditions.checkNotNull(remoteStore, "remoteStore");
        this.moduleBus = Preconditions.checkNotNull(moduleBus, "moduleBus");
        this.handler = Preconditions.checkNotNull(handler, "handler");
        this.watchFacePickerUsageLog = Preconditions.checkNotNull(
                watchFacePickerUsageLog, "watchFacePickerUsageLog");
        this.eventLogger = Preconditions.checkNotNull(eventLogger, "eventLogger");
        this.userHasSeenDismissEduPref = Preconditions.checkNotNull(
                userHasSeenDismissEduPref, "userHasSeenDismissEduPref");
        this.rotaryInputReader = Preconditions.checkNotNull(rotaryInputReader, "rotaryInputReader");

        // Starts empty, so the first enterAmbientModeOrScreenOff triggers a load.
        this.favorites = new ArrayList<>();
    }

    /**
     * Going ambient or turning the screen off closes an open picker as an ungaze exit. Favorites
     * are then loaded only when none are cached, so the next open has data ready.
     */
    public void enterAmbientModeOrScreenOff() {
        if (isOpen) {
            cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_UNGAZE);
        }

        if (favorites.isEmpty()) {
            Log.i(TAG, "Pre-warming the favorites cache");
            loadFavorites();
        }
    }

    /**
     * A home transition from the hardware button cancels an open picker. It has no effect when the
     * picker is closed.
     */
    @Override
    public void goHome() {
        if (isOpen) {
            cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_HARDWARE_BUTTON);
        }
    }

    /**
     * All three conditions must hold. For example, with touch exploration on there is no timeout,
     * even when it is explicitly enabled.
     */
    private boolean isTimeoutEnabled() {
        // Do not timeout in tutorial mode or for an accessibility user
        return timeoutExplicitlyEnabled && !touchExplorationEnabled && !isTutorial;
    }

    boolean isTimeoutDesirable() {
        // Return true if:
        // We're *open*
        // The overlay is NOT currently showing
        // We are NOT currently in a user interaction
        // And the timeout is enabled
        return isOpen && !interactionState.overlayDisplayed
                   && !interactionState.interactionInProgress && isTimeoutEnabled();
    }

    /**
     * Call this after any timeout setting changes. A now-disabled timeout is removed at once, and
     * an enabled one restarts at full length.
     */
    void notifyTimeoutSettingsChanged() {
        if (!isTimeoutEnabled()) {
            clearExitTimeout();
        } else {
            resetExitTimeout();
        }
    }

    /** Starts the process for opening the watch face picker. */
    void showPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod, boolean startTutorialWalkthrough) {
        // Throws before any state change if no current face is known yet. loadFavorites normally
        // sets it.
        Preconditions.checkNotNull(currentWatchFace);

        if (isOpen) {
            return;
        }

        eventLogger.incrementCounter(Counter.WFP_OPEN_REQUEST);

        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(
                    "showPicker: currentWatchFace %s and favorites %s", currentWatchFace,
                    favorites));
        }

        // Opening is refused while the favorites cache lacks the current face, for example before
        // fetchFavorites has delivered. The failure counter records the refusal.
        if (!favorites.contains(currentWatchFace)) {
            // Log more information to track down the root cause.
            Log.w(TAG, String.format(
                    "WFP not ready (b/32238716): currentWatchFace %s, favorites %s",
                    currentWatchFace, favorites));
            eventLogger.incrementCounter(Counter.WFP_OPEN_FAIL);
            return;
        }

        // The module bus may refuse the mode. The UI is touched only when entry succeeds.
        boolean entered = moduleBus.tryEnterUiMode(UiMode.MODE_WATCH_FACE_PICKER, this);

        if (entered) {
            // The snapshot and the favorites push are skipped when the display offset is enabled
            // or when the picker was opened by intent.
            if (!displayOffsetEnabled
                    && entryMethod != Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod.ENTRY_INTENT) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: about to get snapshot of current face");
                }
                // Asserts the main thread before snapshotting and touching the UI.
                ThreadUtils.checkOnMainThread();
                WatchFaceVisibility watchFaceVisibility = snapshotter.watchFaceVisibility;
                boolean isVisible = watchFaceVisibility.isVisible;
                Bitmap snapshot;
                // A snapshot is taken only of a visible, non-ambient face, and its duration is
                // timed. The reflection path gives a bitmap watchfacePreviewSizePx wide with
                // height scaled by screenRatio; for example, 200 px at ratio 1.0 gives 200x200.
                // Otherwise a full window manager screenshot is used.
                if (isVisible && !watchFaceVisibility.isInAmbient) {
                    TimerEvent event = Primes.get().startTimer();
                    ReflectionSnapshotter reflectionSnapshotter = snapshotter.reflectionSnapshotter;
                    if (reflectionSnapshotter.isAvailable() && reflectionSnapshotter.isEnabled) {
                        snapshot = reflectionSnapshotter.screenshotWallpaper(watchfacePreviewSizePx,
                                (int) (snapshotter.screenRatio * watchfacePreviewSizePx));
                    } else {
                        snapshot = WindowManagerHelper.screenshotWallpaper();
                    }
                    Primes.get().stopTimer(event, PrimesEvents.HOME_WATCH_FACE_SCREENSHOT);
                } else {
                    Log.w("WatchFaceSnapshotter", String.format(
                            "Watch face was not active - skipping snapshot (visible=%b, ambient=%b)",
                            isVisible, snapshotter.watchFaceVisibility.isInAmbient));
                    snapshot = null;
                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: snapshot obtained, about to set snapshot to UI");
                }
                // The bitmap is recycled right after being handed over, so
                // setCurrentWatchFaceSnapshot must copy anything it keeps.
                if (snapshot != null) {
                    ui.setCurrentWatchFaceSnapshot(snapshot);
                    snapshot.recycle();
                } else {
                    ui.clearCurrentWatchFaceSnapshot();
                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: UI updated");
                }
                // Pushes the current favorites with the current face's index, without resetting
                // position.
                notifyUiOfBackgroundFavoritesChange();
            }

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "showPicker: about to show UI");
            }
            // Full progress is reported before showing. isOpen is set only after ui.show, and the
            // pre-cancel flag is reset for this new opening.
            notifyModuleBusOfProgress(1);
            ui.show();
            isOpen = true;
            isTutorial = startTutorialWalkthrough;
            enterFullModePreCancelled = false;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Starting new WFP session with entry mechanism: " + entryMethod);
            }
            // Start a new usage log session.
            Log.d("WFPUsageLog", "Starting new session");
            // An unfinished previous session only produces a warning and is then replaced.
            if (watchFacePickerUsageLog.currentSession != null) {
                Log.w("WFPUsageLog", "Started new session before finishing previous session.");
            }
            // The stopwatch is reset before starting, so the session's duration counts from this
            // opening.
            watchFacePickerUsageLog.timer.reset();
            watchFacePickerUsageLog.timer.start();
            // The session builder starts with all three favorites counters at zero.
            Cw$CwWatchFacePickerLog$Builder builder = ((Cw$CwWatchFacePickerLog$Builder) Cw$CwWatchFacePickerLog.DEFAULT_INSTANCE
                    .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
                    .setFavoritesAdded(0)
                    .setFavoritesRemoved(0)
                    .setFavoritesReordered(0);
            // The entry method is written directly into the builder's message. Bit 1 of bitField0_
            // marks it as set, and a null entry method throws NullPointerException here.
            builder.copyOnWrite();
            Cw$CwWatchFacePickerLog session = (Cw$CwWatchFacePickerLog) builder.instance;
            if (entryMethod == null) {
                throw new NullPointerException();
            }
            session.bitField0_ |= 1;
            session.entryMethod_ = entryMethod.value;
            // The builder stays in the usage log as the open session until endSession or the next
            // showPicker.
            watchFacePickerUsageLog.currentSession = builder;

            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "showPicker: end");
            }
        } else {
            // On refusal, nothing is shown and isOpen stays false.
            Log.e(TAG, "Couldn't change UI Mode. Aborting showPicker.");
            eventLogger.incrementCounter(Counter.WFP_OPEN_FAIL);
        }
    }

    /**
     * Logs an unchanged face and ends the session before hiding. If the opening animation hasn't
     * finished (isOpenFull false), the pre-cancel flag makes a later onEnterPickerMode do nothing.
     */
    void cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod cancelMethod) {
        if (!isOpenFull) {
            Log.w(TAG, "Cancelled while animating in via exit method " + cancelMethod);
            enterFullModePreCancelled = true;
        }
        watchFacePickerUsageLog.setExitMethod(cancelMethod);
        watchFacePickerUsageLog.setWatchFaceChanged(false);
        watchFacePickerUsageLog.endSession(favorites.size());
        hidePicker();
    }

    /**
     * Has no effect when the picker is not open. Otherwise it reports zero progress, hides the UI,
     * clears the timeout, resets both open flags and releases the UI mode, in that order.
     */
    void hidePicker() {
        if (isOpen) {
            notifyModuleBusOfProgress(0);
            ui.hide();
            clearExitTimeout();
            isOpen = false;
            isOpenFull = false;
            moduleBus.exitUiMode(UiMode.MODE_WATCH_FACE_PICKER);
        }
    }

    /**
     * currentWatchFace is refreshed from the repository at once, and then favorites are requested.
     * The callback may run later and updates state only when the result differs from the cache.
     */
    void loadFavorites() {
        currentWatchFace = repository.getCurrentWatchFace();
        final long startTime = System.currentTimeMillis();
        repository.fetchFavorites(new WatchFaceRepository$WatchFacesAvailableCallback() {
            @Override
            public void onWatchFacesAvailable(List<WatchFaceInfo> favoritesData, int currentIndex) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    Log.d(TAG, String.format(
                            "Fetched %d favorites in %dms", favoritesData.size(), elapsedTime));
                }

                // The cache is kept when the repository found the current face (index not -1), the
                // lists are equal, and the cached current face sits at that same index. For
                // example, cached [A, B] with current B and a delivered index 1 skips the update,
                // while index 0 updates.
                if (currentIndex != -1 && favoritesData.equals(favorites)
                        && favorites.indexOf(currentWatchFace) == currentIndex) {
                    Log.d(TAG, "Favorites cache still valid - skipping update");
                    return;
                }

                // Changes only the controller's state; the UI learns of the change through the
                // notify call that follows.
                updateFavoritesState(favoritesData, currentIndex);

                // The favorites changed since they were last loaded, so the UI needs to be
                // updated.
                notifyUiOfBackgroundFavoritesChange();
            }
        });
    }

    /**
     * Stops the usage stopwatch unless the log is in its bad state, with a warning if the
     * stopwatch was already stopped. It then reports half progress and hands the face to the UI.
     */
    void setWatchFaceSelectedAndHidePicker(WatchFaceInfo newWatchFace) {
        clearExitTimeout();
        if (!watchFacePickerUsageLog.isBadState()) {
            Stopwatch timer = watchFacePickerUsageLog.timer;
            if (timer.isRunning()) {
                timer.stop();
            } else {
                Log.w("WFPUsageLog", "Timer stopped in already stopped state.",
                        new IllegalStateException());
            }
        }
        notifyModuleBusOfProgress(0.5f);
        ui.setWatchFace(newWatchFace);
    }

    /**
     * Any pending exitRunnable is removed first, so at most one is queued. It is reposted for 2500
     * ms only when isTimeoutDesirable holds.
     */
    void resetExitTimeout() {
        boolean isTimeoutDesirable = isTimeoutDesirable();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, "Resetting exit timeout. Will schedule: " + isTimeoutDesirable);
        }
        handler.removeCallbacks(exitRunnable);
        if (isTimeoutDesirable) {
            handler.postDelayed(exitRunnable, TIMEOUT_MS);
        }
    }

    public void clearExitTimeout() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Clearing exit timeout");
        }
        // Removes the pending runnable without touching any state, so a later reset can schedule
        // it again.
        handler.removeCallbacks(exitRunnable);
    }

    /**
     * Clears and refills the existing list object rather than replacing it, so anything holding
     * the same reference sees the new contents.
     */
    private void updateFavoritesState(List<WatchFaceInfo> favoritesData, int currentIndex) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, String.format(
                    "updateFavoritesState. current is index %d of %s", currentIndex, favoritesData));
        }

        favorites.clear();
        favorites.addAll(favoritesData);

        // An index of -1 means the current face isn't among the favorites. It is re-read from the
        // repository and appended, so [A, B] with current C becomes [A, B, C].
        if (currentIndex != -1) {
            currentWatchFace = favorites.get(currentIndex);
        } else {
            // Current watch face is not in favorites. Add it.
            currentWatchFace = repository.getCurrentWatchFace();
            Log.d(TAG, "Current watch face not in favorites. Adding " + currentWatchFace);
            addWatchFaceToFavorites(currentWatchFace);
        }
    }

    /**
     * Appends only when the face is absent, which keeps the list free of duplicates, but the add
     * is always forwarded to the repository.
     */
    void addWatchFaceToFavorites(WatchFaceInfo watchFace) {
        Preconditions.checkNotNull(watchFace);
        if (!favorites.contains(watchFace)) {
            favorites.add(watchFace);
        }
        repository.addToFavorites(watchFace);
    }

    /**
     * In this class the progress values are 1 when shown, 0.5 while closing after a selection or
     * cancel, and 0 when hidden.
     */
    void notifyModuleBusOfProgress(float percent) {
        UiModeEntryProgressEvent.emitEvent(UiMode.MODE_WATCH_FACE_PICKER, percent, moduleBus);
    }

    void notifyUiOfBackgroundFavoritesChange() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "notifyUiOfBackgroundFavoritesChange");
        }

        // The index is -1 if the current face is absent, and that -1 is passed on to both UI
        // calls.
        int index = favorites.indexOf(currentWatchFace);
        // Passing false keeps the list's current position rather than resetting it to the default.
        ui.setFavoriteWatchFaces(favorites, index, false);
        ui.focusFavoriteAtIndex(index);
    }
}
