/*
 * Runs a watch face picker on the home screen. It opens the picker by entering a UI mode,
 * snapshots the current face and pushes the favorites list to a Ui. An exit timeout commits the
 * focused face, and a usage log records each picker session. loadFavorites fills mFavorites and
 * mCurrentWatchFace through an asynchronous repository callback, and showPicker refuses to open
 * until the current face is among those favorites. ControllerUiCallbacks turns Ui events into
 * changes to favorites, focus, the timeout and the usage log. mUi must be assigned before
 * showPicker or any favorites refresh runs, and the timeout runs on mHandler.
 */
package com.google.android.clockwork.home2.module.watchfacepicker;

import com.google.android.clockwork.home.common.uimode.UiMode;

import android.content.ComponentName;
import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.os.MinimalHandler;
import com.google.android.clockwork.home.common.prefs.PreferenceStore;
import com.google.android.clockwork.home.common.rotary.RotaryInputReader;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.home.moduleframework.HomeTransition;
import com.google.android.clockwork.home.moduleframework.ModuleBus;
import com.google.android.clockwork.home.moduleframework.UiModeEntryProgressEvent;
import com.google.android.clockwork.home.watchfaces.WatchFaceInfo;
import com.google.android.clockwork.home.watchfaces.WatchFaceVisibility;
import com.google.android.clockwork.system.app.WindowManagerHelper;
import com.google.android.libraries.performance.primes.Primes;
import com.google.android.libraries.performance.primes.TimerEvent;
import com.google.common.base.Preconditions;
import com.google.common.base.Stopwatch;
import com.google.common.logging.Cw$CwWatchFacePickerLog;
import com.google.common.logging.Cw$CwWatchFacePickerLog$Builder;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod;
import com.google.common.logging.Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod;
import com.google.protobuf.GeneratedMessageLite;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing HomeTransition lets the home framework call goHome, which cancels an open picker.
 * showPicker passes this instance to tryEnterUiMode.
 */
public final class WatchFacePickerController implements HomeTransition {
    private static final String TAG = "WFPController";

    public final WatchFaceSetter mSetter;
    public final WatchFaceSettingsStarter mSettingsStarter;
    public final WatchFaceSnapshotter mSnapshotter;
    public final WatchFacePickerUsageLog mWatchFacePickerUsageLog;
    public final WatchFaceRepository mRepository;
    public final CwEventLogger mEventLogger;
    public final ModuleBus mModuleBus;
    public final FeatureFlags mFeatureFlags;
    /**
     * Ordered favorites holding WatchFaceInfo (raw type). Code here changes the list in place with
     * clear, addAll, add and remove, and never reassigns it after construction. Ui indexes, such
     * as the current index and the focus index, are computed against its present order.
     */
    public List mFavorites;
    public final MinimalHandler mHandler;
    /**
     * Holds a Boolean that onAddWatchFaceToFavorites reads and sets to true, so the dismiss
     * education overlay is shown at most once per stored value.
     */
    public final PreferenceStore mUserHasSeenDismissEduPref;
    /**
     * Not set by the constructor, so it must be assigned from outside before showPicker,
     * notifyUiOfBackgroundFavoritesChange or any ControllerUiCallbacks method runs.
     */
    public Ui mUi;
    public final InteractionState mInteractionState = new InteractionState();
    public final RemoteWatchFaceStore mRemoteStore;
    /**
     * Set true only at the end of a successful showPicker and cleared only by hidePicker. Every
     * open/close guard and isTimeoutDesirable depend on it.
     */
    public boolean mIsOpen = false;
    /**
     * Becomes true when onEnterPickerMode completes after the Ui's entry. cancelPicker uses it to
     * tell a cancel during the entry animation from a cancel after it.
     */
    public boolean mIsOpenFull = false;
    /**
     * Set by cancelPicker when it runs before full mode, so a later onEnterPickerMode skips the
     * picking state. showPicker resets it for each new session.
     */
    public boolean mEnterFullModePreCancelled = false;
    /**
     * Together with mTimeoutExplicitlyEnabled this feeds isTimeoutEnabled. Callers that change
     * either one should then call notifyTimeoutSettingsChanged so any pending timeout is dropped
     * or rescheduled.
     */
    public boolean mTouchExplorationEnabled = false;
    public boolean mTimeoutExplicitlyEnabled = true;
    /**
     * The face applied as the watch face. The favorites list and the "changed" flag in the usage
     * log are both judged against it.
     */
    public WatchFaceInfo mCurrentWatchFace;
    /**
     * The face under focus in the Ui. The exit timeout and a long press act on it. It stays null
     * until a focus event, an add or a remove sets it.
     */
    public WatchFaceInfo mFocusedWatchFace;
    public final Runnable mExitRunnable;
    public final RotaryInputReader mRotaryInputReader;

    public WatchFacePickerController(ModuleBus moduleBus,
            FeatureFlags featureFlags,
            WatchFaceRepository repository,
            WatchFaceSetter setter,
            WatchFaceSettingsStarter settingsStarter,
            WatchFaceSnapshotter snapshotter,
            RemoteWatchFaceStore remoteStore,
            MinimalHandler handler,
            WatchFacePickerUsageLog watchFacePickerUsageLog,
            CwEventLogger eventLogger,
            PreferenceStore userHasSeenDismissEduPrefStore,
            RotaryInputReader rotaryInputReader) {
        // Each check throws NullPointerException with the argument name as its message, so a
        // missing dependency fails at construction, not at first use.
        mSnapshotter = Preconditions.checkNotNull(snapshotter, "snapshotter");
        mRepository = Preconditions.checkNotNull(repository, "repository");
        mSetter = Preconditions.checkNotNull(setter, "setter");
        mSettingsStarter = Preconditions.checkNotNull(settingsStarter, "settingsStarter");
        mRemoteStore = Preconditions.checkNotNull(remoteStore, "remoteStore");
        mModuleBus = Preconditions.checkNotNull(moduleBus, "moduleBus");
        mFeatureFlags = Preconditions.checkNotNull(featureFlags, "featureFlags");
        mHandler = Preconditions.checkNotNull(handler, "handler");
        mWatchFacePickerUsageLog = Preconditions.checkNotNull(watchFacePickerUsageLog,
                "watchFacePickerUsageLog");
        mEventLogger = Preconditions.checkNotNull(eventLogger, "eventLogger");
        mUserHasSeenDismissEduPref =
                Preconditions.checkNotNull(userHasSeenDismissEduPrefStore,
                        "userHasSeenDismissEduPref");
        mRotaryInputReader = Preconditions.checkNotNull(rotaryInputReader, "rotaryInputReader");

        // Starting empty makes the first enterAmbientModeOrScreenOff pre-load favorites.
        mFavorites = new ArrayList<WatchFaceInfo>();

        // Posted by resetExitTimeout. It checks isTimeoutDesirable again when it runs, because an
        // overlay, an interaction or a close may have happened since it was posted. When the check
        // fails it does nothing and is not rescheduled.
        mExitRunnable = new Runnable() {
            @Override
            public final void run() {
                boolean isTimeoutDesirable = isTimeoutDesirable();
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, new StringBuilder(27).append(
                            "Running exitRunnable: ").append(isTimeoutDesirable).toString());
                }
                if (isTimeoutDesirable) {
                    // Both the focused face and mCurrentWatchFace must be non-null when the
                    // timeout fires, since they are dereferenced below.
                    WatchFaceInfo selectedWatchFace = mFocusedWatchFace;
                    clearExitTimeout();
                    // The comparison must use the previous current face, so it runs before
                    // mCurrentWatchFace is overwritten further down.
                    mWatchFacePickerUsageLog.setWatchFaceChanged(
                            !mCurrentWatchFace.equals(selectedWatchFace));

                    // Set the current watch face and hide the picker
                    WatchFaceSetter watchFaceSetter = mSetter;
                    ComponentName component = selectedWatchFace.component;
                    watchFaceSetter.mWatchFaceManager.configureCurrentWatchFace(
                            component).suppressExternalIntent().submit();

                    mCurrentWatchFace = selectedWatchFace;
                    mWatchFacePickerUsageLog.setExitMethod(
                            Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_TIMEOUT);
                    // Unlike a tap selection, this path records EXIT_TIMEOUT. After that it
                    // follows the same hand-off to the Ui.
                    setWatchFaceSelectedAndHidePicker(mFocusedWatchFace);
                }
            }
        };
    }

    /**
     * An open picker is cancelled with EXIT_UNGAZE. An empty cache triggers a load so the next
     * open does not find the current face missing from favorites.
     */
    public final void enterAmbientModeOrScreenOff() {
        if (mIsOpen) {
            cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_UNGAZE);
        }

        if (mFavorites.isEmpty()) {
            Log.i(TAG, "Pre-warming the favorites cache");
            loadFavorites();
        }
    }

    @Override
    public final void goHome() {
        if (mIsOpen) {
            cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_HARDWARE_BUTTON);
        }
    }

    /**
     * Returns true only when the timeout is explicitly enabled and touch exploration is off. Any
     * other pair of values gives false.
     */
    private final boolean isTimeoutEnabled() {
        boolean z = this.mTimeoutExplicitlyEnabled;
        boolean z2 = false;
        if (z && !this.mTouchExplorationEnabled) {
            z2 = true;
        }
        return z2;
    }

    /**
     * All four conditions must hold. For example, an open picker with no overlay and no
     * interaction schedules a timeout when it is enabled. The same picker with an overlay showing
     * returns false.
     */
    final boolean isTimeoutDesirable() {
        InteractionState interactionState = mInteractionState;
        boolean z = false;
        if (mIsOpen && !interactionState.overlayDisplayed && !interactionState.interactionInProgress
                && isTimeoutEnabled()) {
            z = true;
        }
        return z;
    }

    /**
     * Applies a timeout setting change at once: a pending exit is dropped if the timeout is now
     * disabled, and otherwise rescheduled through the full isTimeoutDesirable check.
     */
    final void notifyTimeoutSettingsChanged() {
        if (!isTimeoutEnabled()) {
            clearExitTimeout();
        } else {
            resetExitTimeout();
        }
    }

    /**
     * mCurrentWatchFace must be non-null, or the check throws NullPointerException. Calling this
     * while the picker is open does nothing. Both failure branches count WFP_OPEN_FAIL and leave
     * mIsOpen false, and onShowPicker reports that to its caller.
     */
    final void showPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod) {
        Preconditions.checkNotNull(mCurrentWatchFace);
        if (!mIsOpen) {
            mEventLogger.incrementCounter(Counter.WFP_OPEN_REQUEST);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                String currentWatchFace = String.valueOf(mCurrentWatchFace);
                String favorites = String.valueOf(mFavorites);
                Log.d(TAG, new StringBuilder((25 + currentWatchFace.length()) + favorites.length()).append(
                        "showPicker: currentWatchFace ").append(currentWatchFace).append(" and favorites ").append(favorites).toString());
            }

            // The open is refused while the current face is absent from mFavorites, for example
            // before loadFavorites' callback has delivered a list holding it.
            if (!mFavorites.contains(mCurrentWatchFace)) {
                Log.w(TAG, String.format("WFP not ready (b/32238716): currentWatchFace %s, favorites %s", mCurrentWatchFace, mFavorites));
                mEventLogger.incrementCounter(Counter.WFP_OPEN_FAIL);
            } else if (!mModuleBus.tryEnterUiMode(UiMode.MODE_WATCH_FACE_PICKER, this)) {
                Log.e(TAG, "Couldn't change UI Mode. Aborting showPicker.");
                mEventLogger.incrementCounter(Counter.WFP_OPEN_FAIL);
            } else {
                Bitmap bitmap;
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: about to get snapshot of current face");
                }
                // Snapshot capture has to run on the main thread; checkOnMainThread enforces this
                // before the visibility state is read.
                WatchFaceSnapshotter snapshotter = mSnapshotter;
                ThreadUtils.checkOnMainThread();
                WatchFaceVisibility visibility = snapshotter.mWatchFaceVisibility;
                // Only a visible, non-ambient watch face is captured
                if (!visibility.isVisible || visibility.isInAmbient) {
                    Log.w("WatchFaceSnapshotter", String.format(
                            "Watch face was not active - skipping snapshot (visible=%b, ambient=%b)",
                            Boolean.valueOf(snapshotter.mWatchFaceVisibility.isVisible),
                            Boolean.valueOf(snapshotter.mWatchFaceVisibility.isInAmbient)));
                    bitmap = null;
                } else {
                    // The Primes timer records how long the wallpaper screenshot takes under the
                    // name given to stopTimer.
                    TimerEvent timerEvent = Primes.primes.startTimer();
                    bitmap = WindowManagerHelper.screenshotWallpaper();
                    Primes.primes.stopTimer(timerEvent, "HomeWatchFaceScreenshot");
                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: snapshot obtained, about to set snapshot to UI");
                }
                // When no snapshot was taken, any earlier snapshot is cleared so the Ui does not
                // show a stale image of another face.
                if (bitmap != null) {
                    mUi.setCurrentWatchFaceSnapshot(bitmap);
                } else {
                    mUi.clearCurrentWatchFaceSnapshot();
                }
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "updateSnapshot: UI updated");
                }
                notifyUiOfBackgroundFavoritesChange();
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "showPicker: about to show UI");
                }
                // Progress 1.0 is reported as the picker is shown. hidePicker reports 0.0, and the
                // selection and cancel-start paths report 0.5.
                notifyModuleBusOfProgress(1.0f);
                mUi.show();
                // mIsOpenFull stays false here; it is set only once the Ui reports entry through
                // onEnterPickerMode.
                mIsOpen = true;
                mEnterFullModePreCancelled = false;
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    String entryMethodString = String.valueOf(entryMethod);
                    Log.d(TAG, new StringBuilder(47 + entryMethodString.length()).append(
                            "Starting new WFP session with entry mechanism: ").append(entryMethodString).toString());
                }
                // Starts a usage-log session. An unfinished previous session only triggers a
                // warning and is then replaced.
                WatchFacePickerUsageLog watchFacePickerUsageLog = mWatchFacePickerUsageLog;
                Log.d("WFPUsageLog", "Starting new session");
                if (watchFacePickerUsageLog.mCurrentSession != null) {
                    Log.w("WFPUsageLog", "Started new session before finishing previous session.");
                }
                // The stopwatch is zeroed, then started at the current tick.
                Stopwatch stopwatch = watchFacePickerUsageLog.mTimer;
                stopwatch.reset();
                stopwatch.start();

                // Each session starts from a fresh copy of the default log message with its three
                // favorites counters set to zero.
                GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) Cw$CwWatchFacePickerLog.DEFAULT_INSTANCE.createBuilder();
                builder.mergeFrom(Cw$CwWatchFacePickerLog.DEFAULT_INSTANCE);
                Cw$CwWatchFacePickerLog$Builder sessionBuilder = ((Cw$CwWatchFacePickerLog$Builder) builder).setFavoritesAdded(0).setFavoritesRemoved(0).setFavoritesReordered(0);
                // copyOnWrite gives the builder its own message instance, so the direct field
                // writes below go to this session and not to the shared default instance.
                sessionBuilder.copyOnWrite();
                Cw$CwWatchFacePickerLog session = (Cw$CwWatchFacePickerLog) sessionBuilder.instance;
                if (entryMethod == null) {
                    throw new NullPointerException();
                }
                // Bit 1 is the protobuf presence bit for entryMethod. The enum is stored by its
                // numeric value.
                session.bitField0_ |= 1;
                session.entryMethod_ = entryMethod.value;
                // The ControllerUiCallbacks favorites handlers increment the counters on this
                // builder until endSession runs.
                watchFacePickerUsageLog.mCurrentSession = sessionBuilder;

                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "showPicker: end");
                }
            }
        }
    }

    /**
     * A cancel before full mode sets mEnterFullModePreCancelled so a late onEnterPickerMode does
     * nothing. Every cancel is logged as unchanged, ends the session with the current favorites
     * count and hides the picker.
     */
    final void cancelPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod exitMethod) {
        if (!mIsOpenFull) {
            String exitMethodString = String.valueOf(exitMethod);
            Log.w(TAG, new StringBuilder(45 + exitMethodString.length()).append(
                    "Cancelled while animating in via exit method ").append(exitMethodString).toString());
            mEnterFullModePreCancelled = true;
        }
        mWatchFacePickerUsageLog.setExitMethod(exitMethod);
        mWatchFacePickerUsageLog.setWatchFaceChanged(false);
        mWatchFacePickerUsageLog.endSession(mFavorites.size());
        hidePicker();
    }

    /**
     * The mIsOpen guard means a second call does nothing. The pending timeout is removed before
     * the flags are cleared and the UI mode is exited, so it cannot fire after the close.
     */
    final void hidePicker() {
        if (mIsOpen) {
            notifyModuleBusOfProgress(0.0f);
            mUi.hide();
            clearExitTimeout();
            mIsOpen = false;
            mIsOpenFull = false;
            mModuleBus.exitUiMode(UiMode.MODE_WATCH_FACE_PICKER);
        }
    }

    /**
     * mCurrentWatchFace is set right away from the repository. The favorites list is updated later
     * through the callback, whose index gives the current face's position in watchFaces, or -1
     * when it is absent.
     */
    final void loadFavorites() {
        mCurrentWatchFace = mRepository.getCurrentWatchFace();
        WatchFaceRepository$WatchFacesAvailableCallback callback = new WatchFaceRepository$WatchFacesAvailableCallback() {
            // Recorded when the callback is created, so the debug log reports how long the fetch
            // took.
            final long currentTimeMillis = System.currentTimeMillis();
            @Override
            public final void onWatchFacesAvailable(List watchFaces, int index) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    long currentTimeMillis = System.currentTimeMillis() - this.currentTimeMillis;
                    Log.d(TAG, String.format("Fetched %d favorites in %dms", Integer.valueOf(watchFaces.size()), Long.valueOf(currentTimeMillis)));
                }
                // The cache is replaced when the current face is missing, the lists differ, or the
                // current face sits at another position. For example, a cache of [A,B,C] with
                // current B at index 1 is kept when the fetch returns [A,B,C] and index 1. A fetch
                // of [B,A,C] with index 0 replaces it.
                if (index == -1 || !watchFaces.equals(mFavorites) || mFavorites.indexOf(mCurrentWatchFace) != index) {
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, String.format("updateFavoritesState. current is index %d of %s", Integer.valueOf(index), watchFaces));
                    }
                    mFavorites.clear();
                    mFavorites.addAll(watchFaces);
                    // The current face is taken from the fetched list, so mCurrentWatchFace refers
                    // to the element now held in mFavorites.
                    if (index != -1) {
                        mCurrentWatchFace = (WatchFaceInfo) mFavorites.get(index);
                    } else {
                        // When the current face is not a favorite, it is read again and added to
                        // the end of the list locally and in the repository, so showPicker's
                        // contains check can then pass.
                        mCurrentWatchFace = mRepository.getCurrentWatchFace();
                        String currentWatchFace = String.valueOf(mCurrentWatchFace);
                        Log.d(TAG, new StringBuilder(44 + currentWatchFace.length()).append("Current watch face not in favorites. Adding ").append(currentWatchFace).toString());
                        addWatchFaceToFavorites(mCurrentWatchFace);
                    }
                    // Refreshes the Ui with fromUser false and focuses the current face's index.
                    notifyUiOfBackgroundFavoritesChange();
                } else {
                    Log.d(TAG, "Favorites cache still valid - skipping update");
                }
            }
        };
        mRepository.fetchFavorites(callback);
    }

    /**
     * Removes the pending timeout, stops the session stopwatch, reports progress 0.5 and hands the
     * face to the Ui. This method does not call hidePicker; onSetWatchFaceFinished ends the
     * session and hides the picker.
     */
    final void setWatchFaceSelectedAndHidePicker(WatchFaceInfo watchFace) {
        clearExitTimeout();
        WatchFacePickerUsageLog watchFacePickerUsageLog = mWatchFacePickerUsageLog;
        // The stopwatch is stopped only when the usage log is in a good state and the stopwatch is
        // running. A Guava Stopwatch throws IllegalStateException when stopped twice, so the
        // stopped case only logs a warning.
        if (!watchFacePickerUsageLog.isBadState()) {
            if (!watchFacePickerUsageLog.mTimer.isRunning()) {
                Log.w("WFPUsageLog", "Timer stopped in already stopped state.", new IllegalStateException());
            } else {
                Stopwatch stopwatch = watchFacePickerUsageLog.mTimer;
                // stop() reads the tick before its state check, so the interval ends at this call.
                stopwatch.stop();
            }
        }
        notifyModuleBusOfProgress(0.5f);
        mUi.setWatchFace(watchFace);
    }

    /**
     * Any pending exit is always removed, and a fresh 2500 ms one is posted only when desirable,
     * so every call restarts the full countdown. For example, a focus change at 0 s and another at
     * 2 s make the exit run at 4.5 s.
     */
    final void resetExitTimeout() {
        boolean isTimeoutDesirable = isTimeoutDesirable();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, new StringBuilder(44).append("Resetting exit timeout. Will schedule: ").append(isTimeoutDesirable).toString());
        }
        mHandler.removeCallbacks(mExitRunnable);
        if (isTimeoutDesirable) {
            mHandler.postDelayed(mExitRunnable, 2500L);
        }
    }

    final void clearExitTimeout() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Clearing exit timeout");
        }
        // Removing a runnable that is not pending has no effect, so callers may clear freely.
        mHandler.removeCallbacks(mExitRunnable);
    }

    /**
     * A null face throws. The local list ignores duplicates, but the repository add runs even for
     * a face already present. A new face is added at the end of the list.
     */
    final void addWatchFaceToFavorites(WatchFaceInfo watchFace) {
        Preconditions.checkNotNull(watchFace);
        if (!mFavorites.contains(watchFace)) {
            mFavorites.add(watchFace);
        }
        mRepository.addToFavorites(watchFace);
    }

    /**
     * Progress is posted on the module bus for the picker mode. The values used here are 0.0 when
     * closed, 0.5 while selecting or cancelling, and 1.0 when shown.
     */
    final void notifyModuleBusOfProgress(float progress) {
        UiModeEntryProgressEvent.emitEvent(UiMode.MODE_WATCH_FACE_PICKER, progress, mModuleBus);
    }

    /**
     * Linear scan: returns true when any favorite's component is in the given package, and false
     * for an empty list.
     */
    final boolean isPackageInFavorites(String packageName) {
        for (WatchFaceInfo wfi : (List<WatchFaceInfo>) mFavorites) {
            if (wfi.component.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Favorites changes that did not come from the user are pushed with fromUser false. When the
     * current face is absent, indexOf gives -1 and that value goes to both Ui calls unchanged.
     */
    final void notifyUiOfBackgroundFavoritesChange() {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "notifyUiOfBackgroundFavoritesChange");
        }
        int currentWatchFaceIndex = mFavorites.indexOf(mCurrentWatchFace);
        mUi.setFavoriteWatchFaces(mFavorites, currentWatchFaceIndex, false);
        mUi.focusFavoriteAtIndex(currentWatchFaceIndex);
    }

    /**
     * Keeps track of whether the user is currently in the middle of an interaction requiring the
     * picker to remain displayed.
     *
     * <p>While an overlay is displayed or a user interaction is in progress, the picker's exit
     * timeout is not scheduled.
     *
     * <p>This class is not threadsafe.
     */
    static final class InteractionState {
        public boolean overlayDisplayed = false;
        public boolean interactionInProgress = false;
    }

    /**
     * Interface for UI-specific operations required by the watch face picker.
     */
    public interface Ui {
        public abstract void setCallbacks(UiCallbacks callbacks);

        public abstract void setAllWatchFaces(List<WatchFaceInfo> watchFaces);

        /**
         * The controller passes fromUser false for background loads and true for add, remove and
         * promote made in the picker.
         */
        public abstract void setFavoriteWatchFaces(List<WatchFaceInfo> wathFaces, int currentWatchFaceIndex, boolean fromUser);

        public abstract void focusFavoriteAtIndex(int index);

        public abstract void scrollBy(int deltaX);

        public abstract void setWatchFace(WatchFaceInfo wfi);

        public abstract void animateIntentReceived();

        public abstract void animateSettingsLaunched(WatchFaceInfo wfi);

        public abstract void show();

        public abstract void hide();

        public abstract void enterPickingState();

        public abstract void moveWatchFaceToFavorites(WatchFaceInfo wfi);

        public abstract boolean hideAllWatchFaces();

        public abstract void showAllWatchFaces();

        public abstract void setGetMoreWatchFacesButtonAvailable(boolean available);

        public abstract void trimMemory();

        public abstract void setCurrentWatchFaceSnapshot(Bitmap bitmap);

        public abstract void clearCurrentWatchFaceSnapshot();

        public abstract void removeCachedWatchFaceImagesInPackage(String packageName);

        public abstract void showDismissEduOverlay();
    }

    /**
     * Events the Ui reports back. ControllerUiCallbacks is the implementation that routes them
     * into the controller.
     */
    public interface UiCallbacks {
        public abstract void onWatchFaceSelected(WatchFaceInfo wfi);

        public abstract void onWatchFaceSettingsSelected(WatchFaceInfo wfi);

        public abstract void onWatchFaceSettingsAnimationCompleted();

        public abstract void onPromoteWatchFace(WatchFaceInfo wfi);

        public abstract void onRemoveWatchFaceFromFavorites(WatchFaceInfo wfi);

        public abstract void onAddWatchFaceToFavorites(WatchFaceInfo wfi);

        public abstract void onGetMoreWatchFacesClicked();

        public abstract void onShowAllWatchFacesClicked();

        public abstract void onWatchFaceFocused(WatchFaceInfo wfi);

        public abstract void onAddMoreFocused();

        public abstract void onFocusLost();

        public abstract void onUserInteractionStart();

        public abstract void onUserInteractionEnd();

        public abstract void onOverlayStart();

        public abstract void onOverlayEnd();

        public abstract boolean onShowPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod);

        public abstract void onCancelPickerShowStarted();

        public abstract void onCancelPickerShowFinished();

        public abstract void onEnterPickerMode();

        public abstract void onSetWatchFaceFinished();

        public abstract void onLongPressCompleted();
    }

    /**
     * Reads and writes the controller's fields directly, so these handlers share state with the
     * controller's own methods and the exit runnable.
     */
    static final class ControllerUiCallbacks implements UiCallbacks {
        private final WatchFacePickerController controller;

        ControllerUiCallbacks(WatchFacePickerController controller) {
            this.controller = controller;
        }

        @Override
        public final void onWatchFaceSelected(WatchFaceInfo watchFace) {
            Preconditions.checkNotNull(watchFace);
            controller.clearExitTimeout();
            controller.mWatchFacePickerUsageLog.setWatchFaceChanged(
                    !controller.mCurrentWatchFace.equals(watchFace));
            WatchFaceSetter watchFaceSetter = controller.mSetter;
            ComponentName component = watchFace.component;
            watchFaceSetter.mWatchFaceManager.configureCurrentWatchFace(
                    component).suppressExternalIntent().submit();
            controller.mCurrentWatchFace = watchFace;
            controller.mWatchFacePickerUsageLog.setExitMethod(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_WATCH_FACE_SELECT);
            controller.setWatchFaceSelectedAndHidePicker(watchFace);
        }

        @Override
        public final void onWatchFaceSettingsSelected(WatchFaceInfo watchFace) {
            Preconditions.checkNotNull(watchFace);
            controller.clearExitTimeout();
            controller.mWatchFacePickerUsageLog.setWatchFaceChanged(
                    !controller.mCurrentWatchFace.equals(watchFace));
            WatchFaceSetter watchFaceSetter = controller.mSetter;
            ComponentName component = watchFace.component;
            watchFaceSetter.mWatchFaceManager.configureCurrentWatchFace(
                    component).suppressExternalIntent().submit();
            controller.mCurrentWatchFace = watchFace;
            controller.mWatchFacePickerUsageLog.setExitMethod(
                    Cw$CwWatchFacePickerLog$CwWatchFacePickerExitMethod.EXIT_SETTINGS_SELECT);
            controller.mWatchFacePickerUsageLog.endSession(controller.mFavorites.size());
            controller.mUi.animateSettingsLaunched(watchFace);
        }

        @Override
        public final void onWatchFaceSettingsAnimationCompleted() {
            WatchFaceSettingsStarter settingsStarter = controller.mSettingsStarter;
            WatchFaceInfo wfi = controller.mCurrentWatchFace;
            if (wfi.wearConfigurationIntent != null) {
                settingsStarter.mActivity.startActivity(wfi.wearConfigurationIntent);
            }
            controller.mHandler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    controller.hidePicker();
                }
            }, 500L);
        }

        @Override
        public final void onShowAllWatchFacesClicked() {
            controller.mUi.showAllWatchFaces();
            controller.mRepository.fetchWatchFaces(new WatchFaceRepository$WatchFacesAvailableCallback() {
                @Override
                public final void onWatchFacesAvailable(List watchFaces, int index) {
                    controller.mUi.setAllWatchFaces(watchFaces);
                    controller.mRemoteStore.checkRemoteStoreAvailable(new RemoteWatchFaceStore.RemoteStoreAvailableCallback() {
                        @Override
                        public final void onRemoteStoreAvailableReady(boolean remoteStoreVisible) {
                            if (controller.mUi != null) {
                                controller.mUi.setGetMoreWatchFacesButtonAvailable(remoteStoreVisible);
                            }
                        }
                    });
                }
            });
            // Pending timeout is dropped right after the fetch is requested; a later focus or
            // interaction-end event may schedule it again.
            controller.clearExitTimeout();
        }

        @Override
        public final void onAddWatchFaceToFavorites(WatchFaceInfo watchFace) {
            WatchFacePickerUsageLog watchFacePickerUsageLog = controller.mWatchFacePickerUsageLog;
            if (!watchFacePickerUsageLog.isBadState()) {
                watchFacePickerUsageLog.mCurrentSession.setFavoritesAdded(
                        ((Cw$CwWatchFacePickerLog) watchFacePickerUsageLog.mCurrentSession.instance)
                                .favoritesAdded_ + 1);
            }
            controller.addWatchFaceToFavorites(watchFace);
            if (Log.isLoggable("WFPController", Log.DEBUG)) {
                Log.d("WFPController", "notifyUiOfUserDrivenFavoritesChange");
            }
            int currentWatchFaceIndex = controller.mFavorites.indexOf(controller.mCurrentWatchFace);
            controller.mUi.setFavoriteWatchFaces(controller.mFavorites, currentWatchFaceIndex, true);
            int newWatchFaceIdx = controller.mFavorites.indexOf(watchFace);
            controller.mFocusedWatchFace = watchFace;
            controller.mUi.focusFavoriteAtIndex(newWatchFaceIdx);
            controller.mUi.moveWatchFaceToFavorites(watchFace);
            controller.resetExitTimeout();
            // After the first add, the stored true value makes this return early, so the overlay
            // is not shown again.
            if ((Boolean) controller.mUserHasSeenDismissEduPref.getStoredValue()) {
                return;
            }
            controller.mUi.showDismissEduOverlay();
            controller.mUserHasSeenDismissEduPref.storeValue(true);
        }

        @Override
        public final void onRemoveWatchFaceFromFavorites(WatchFaceInfo watchFace) {
            WatchFacePickerUsageLog watchFacePickerUsageLog = controller.mWatchFacePickerUsageLog;
            if (!watchFacePickerUsageLog.isBadState()) {
                watchFacePickerUsageLog.mCurrentSession.setFavoritesRemoved(
                        ((Cw$CwWatchFacePickerLog) watchFacePickerUsageLog.mCurrentSession.instance)
                                .favoritesRemoved_ + 1);
            }
            int removeFavoriteIndex = controller.mFavorites.indexOf(watchFace);
            controller.mFavorites.remove(watchFace);
            if (Log.isLoggable("WFPController", Log.DEBUG)) {
                Log.d("WFPController", "notifyUiOfUserDrivenFavoritesChange");
            }
            int currentWatchFaceIndex = controller.mFavorites.indexOf(controller.mCurrentWatchFace);
            controller.mUi.setFavoriteWatchFaces(controller.mFavorites, currentWatchFaceIndex, true);
            int nextFocus = Math.min(
                    removeFavoriteIndex, controller.mFavorites.size() - 1);
            WatchFaceInfo nextFocusedWatchFace = (WatchFaceInfo) controller.mFavorites.get(nextFocus);
            int nextFocusedIndex = controller.mFavorites.indexOf(nextFocusedWatchFace);
            controller.mFocusedWatchFace = nextFocusedWatchFace;
            controller.mUi.focusFavoriteAtIndex(nextFocusedIndex);
            controller.mRepository.removeFromFavorites(watchFace);
            controller.resetExitTimeout();
        }

        @Override
        public final void onPromoteWatchFace(WatchFaceInfo watchFace) {
            WatchFacePickerUsageLog watchFacePickerUsageLog = controller.mWatchFacePickerUsageLog;
            if (!watchFacePickerUsageLog.isBadState()) {
                watchFacePickerUsageLog.mCurrentSession.setFavoritesReordered(
                        ((Cw$CwWatchFacePickerLog) watchFacePickerUsageLog.mCurrentSession.instance)
                                .favoritesReordered_ + 1);
            }
            controller.mFavorites.remove(watchFace);
            controller.mFavorites.add(0, watchFace);
            if (Log.isLoggable("WFPController", Log.DEBUG)) {
                Log.d("WFPController", "notifyUiOfUserDrivenFavoritesChange");
            }
            int currentWatchFaceIndex = controller.mFavorites.indexOf(controller.mCurrentWatchFace);
            controller.mUi.setFavoriteWatchFaces(controller.mFavorites, currentWatchFaceIndex, true);
            controller.mUi.focusFavoriteAtIndex(0);
            controller.mRepository.promoteFavorite(watchFace);
            controller.resetExitTimeout();
        }

        @Override
        public final void onGetMoreWatchFacesClicked() {
            controller.mRemoteStore.startRemoteStore();
        }

        @Override
        public final boolean onShowPicker(Cw$CwWatchFacePickerLog$CwWatchFacePickerEntryMethod entryMethod) {
            Preconditions.checkNotNull(entryMethod);
            if (controller.mIsOpen) {
                return false;
            }
            controller.loadFavorites();
            controller.showPicker(entryMethod);
            return controller.mIsOpen;
        }

        @Override
        public final void onCancelPickerShowStarted() {
            controller.notifyModuleBusOfProgress(0.5f);
        }

        @Override
        public final void onEnterPickerMode() {
            if (controller.mEnterFullModePreCancelled) {
                if (controller.mIsOpen) {
                    Log.e("WFPController",
                            "Picker mode was cancelled. View should already be hidden");
                    return;
                }
                return;
            }
            controller.mUi.enterPickingState();
            controller.mIsOpenFull = true;
        }

        @Override
        public final void onLongPressCompleted() {
            if (controller.mFocusedWatchFace != null &&
                    controller.mFocusedWatchFace.wearConfigurationIntent != null) {
                onWatchFaceSettingsSelected(controller.mFocusedWatchFace);
            }
        }

        @Override
        public final void onWatchFaceFocused(WatchFaceInfo wfi) {
            controller.mFocusedWatchFace = wfi;
            controller.resetExitTimeout();
        }

        @Override
        public final void onAddMoreFocused() {
            controller.mFocusedWatchFace = (WatchFaceInfo) controller.mFavorites.get(
                    controller.mFavorites.size() - 1);
            controller.resetExitTimeout();
        }

        @Override
        public final void onFocusLost() {
            controller.clearExitTimeout();
        }

        @Override
        public final void onUserInteractionStart() {
            controller.mInteractionState.interactionInProgress = true;
            controller.clearExitTimeout();
        }

        @Override
        public final void onUserInteractionEnd() {
            controller.mInteractionState.interactionInProgress = false;
            controller.resetExitTimeout();
        }

        @Override
        public final void onOverlayStart() {
            controller.mInteractionState.overlayDisplayed = true;
            controller.clearExitTimeout();
        }

        @Override
        public final void onOverlayEnd() {
            controller.mInteractionState.overlayDisplayed = false;
            controller.resetExitTimeout();
        }

        @Override
        public final void onSetWatchFaceFinished() {
            controller.mWatchFacePickerUsageLog.endSession(controller.mFavorites.size());
            controller.hidePicker();
        }

        @Override
        public final void onCancelPickerShowFinished() {
            controller.hidePicker();
        }
    }
}
