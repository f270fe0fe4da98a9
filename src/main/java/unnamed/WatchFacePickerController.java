/*
 * Drives the watch face picker session. It loads the current face and favorites, caches the
 * favorites in order, and opens the picker view under the UI mode. It snapshots the live face,
 * schedules a 2.5 s auto-exit that user interaction restarts or cancels, and closes the session
 * with a usage-log choice. Loading runs as a callback chain: loadFavorites asks
 * loadCurrentWatchFace for the face, WatchFaceDispatchCallback stores it and calls the backend,
 * and FavoritesFetchCallback refreshes the favorites list and picker. pickerOpen, favoritesDirty,
 * currentWatchFace and the favorites list are shared between this class and those callbacks.
 * showPicker requires currentWatchFace to be set and to be among the favorites.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.ComponentName;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Display;
import android.view.ViewPropertyAnimator;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.system.app.WindowManagerHelper;
import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.events.UiModeEntryProgressEvent;
import com.google.android.clockwork.sysui.mainui.module.watchfacepicker.WatchFacePickerView;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;

import com.google.common.base.Preconditions;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;
import com.google.common.util.concurrent.ListeningExecutorService;
import android.support.v7.widget.RecyclerView;

public final class WatchFacePickerController implements UiModeExitListener {
    /**
     * This is the pending auto-exit task. resetExitTimeout replaces it and cancelExitTimeout
     * cancels it. After cancellation it is not cleared, and later calls skip it as already
     * cancelled.
     */
    private ScheduledFuture exitFuture;
    /**
     * hidePicker cancels this if it is still pending.
     */
    public ScheduledFuture hidePickerFuture;
    /**
     * This is set from showPicker's animatePreviousWatchFace. While it is true, canAutoExit is
     * false and no exit timeout is scheduled.
     */
    private boolean deferExit;
    public final ElapsedTimes clock;
    public final FavoritesRepository backend;
    private final Snapshotter snapshotter;
    /**
     * The favorites are cached in picker order, so an index here is also a picker position.
     * FavoritesFetchCallback replaces the contents in place, and addFavorite appends.
     */
    public final List favorites;
    public final UiModeController uiModeController;
    private final Shim eventLogger;
    public final ListeningExecutorService mainExecutor;
    public final HomeUpdateNotifController resolver;
    public final RotaryScrollHelper displayHelper;
    public final TileWrapper imageFactory;
    public final WatchFaceSupport favoritesObserver;
    public final UsageLogger usageLogger;
    public final SharedPreferences prefs;
    public final ScheduledExecutorService scheduler;
    public SysUiWatchFaceInfo selectedWatchFace;
    /**
     * When true, the cached favorites may not match the view. This forces FavoritesFetchCallback
     * to rebuild the cache, and it makes showPicker push the list to the picker.
     */
    public boolean favoritesDirty;
    /**
     * This is set when a session ends before animatedIn became true, and it is reset on each
     * showPicker.
     */
    public boolean exitCancelled = false;
    public final PickerState state = new PickerState();
    /**
     * notifyFavoritesChanged checks this for null, but most other methods use it directly. It must
     * be set before the picker is shown, scrolled or selected.
     */
    public WatchFacePickerView picker;
    /**
     * This guards showPicker against reopening, and it guards hidePicker and onExit against acting
     * when the picker is closed.
     */
    public boolean pickerOpen = false;
    public boolean animatedIn = false;
    public boolean suspended = false;
    public boolean timeoutEnabled = true;
    /**
     * In mode 0 this targets this controller's picker. AllWatchFacesFetchCallback runs it after
     * all faces are fetched.
     */
    final PlayStoreCallback favoriteAppsCallback = new PackageListCallback(this, 0);
    /**
     * This must be non-null before showPicker, which checks it, and before setCurrentWatchFace,
     * which calls equals on it.
     */
    public SysUiWatchFaceInfo currentWatchFace;
    /**
     * showPicker passes this as the size argument of the wallpaper snapshot.
     */
    public int wallpaperScale;
    /**
     * The task is built once in the constructor and reused for every scheduled timeout.
     */
    private final Runnable exitRunnable;

    /**
     * Both executors come from executorProvider. The UI executor runs loadCurrentWatchFace's
     * callback, and the scheduled executor runs the exit timeout.
     */
    public WatchFacePickerController(UiModeController uiModeController, ElapsedTimes clock, FavoritesRepository favoritesRepository, HomeUpdateNotifController defaultWatchFacePickerBackendHelper, TileWrapper watchFaceImageUpdater, Snapshotter watchFaceSnapshotter, WatchFaceSupport watchFaceSupport, UsageLogger usageLogger, Shim eventRecorder, SharedPreferences prefs, RotaryScrollHelper rotaryScrollHelper, ExecutorProvider executorProvider) {
        this.clock = clock;
        this.snapshotter = watchFaceSnapshotter;
        this.backend = favoritesRepository;
        this.resolver = defaultWatchFacePickerBackendHelper;
        this.imageFactory = watchFaceImageUpdater;
        this.favoritesObserver = watchFaceSupport;
        this.uiModeController = uiModeController;
        this.usageLogger = usageLogger;
        this.eventLogger = eventRecorder;
        this.prefs = prefs;
        this.displayHelper = rotaryScrollHelper;
        this.mainExecutor = executorProvider.getUiExecutor();
        this.scheduler = executorProvider.getScheduledExecutor();
        this.favorites = new ArrayList();
        this.exitRunnable = new PickerExitTask(this, usageLogger);
    }

    /**
     * Auto-exit is allowed only when timeouts are enabled, the picker isn't suspended, and exit
     * isn't deferred by the entry mode.
     */
    private final boolean canAutoExit() {
        return this.timeoutEnabled && !this.suspended && !this.deferExit;
    }

    public final void cancelExitTimeout() {
        LogUtil.debugLoggable("WFPController", "Clearing exit timeout");
        ScheduledFuture scheduledFuture = this.exitFuture;
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            // cancel(true) also interrupts the task if it has already started running.
            this.exitFuture.cancel(true);
        }
    }

    /**
     * showPicker registers this controller as the exit listener when it enters the picker mode.
     * When the mode exits while the picker is open, the session ends with choice 2.
     */
    @Override
    public final void onExit() {
        if (this.pickerOpen) {
            endSession(2);
        }
    }

    /**
     * This closes any open session with choice 4. If the cache is empty, it then loads favorites
     * with no listener, so the callback chain only fills the cache.
     */
    public final void closeAndPrewarmFavorites() {
        if (this.pickerOpen) {
            endSession(4);
        }
        if (this.favorites.isEmpty()) {
            LogUtil.info("WFPController", "Pre-warming the favorites cache");
            loadFavorites(null);
        }
    }

    /**
     * If the face isn't a favorite, indexOf returns -1 and that value is passed to selectPosition
     * unchanged.
     */
    public final void selectWatchFace(SysUiWatchFaceInfo watchFace) {
        int indexOf = this.favorites.indexOf(watchFace);
        this.selectedWatchFace = watchFace;
        this.picker.selectPosition(indexOf);
    }

    /**
     * Does nothing when the picker is closed. Otherwise, in order: it reports entry progress 0,
     * hides and resets the view, cancels both pending timers, clears the open flags, and releases
     * the picker UI mode. Finally it marks favorites dirty so the next open or fetch pushes the
     * list to the view again.
     */
    public final void hidePicker() {
        if (this.pickerOpen) {
            PostDispatchCallback callback = UiModeEntryProgressEvent.eventRecyclerCallback;
            setEntryProgress(0.0f);
            WatchFacePickerView watchFacePickerView = this.picker;
            LogUtil.debugLoggable("WFPView", "Hiding picker view");
            // 8 is View.GONE.
            watchFacePickerView.setVisibility(8);
            // Clearing the listener stops scroll events from a hidden list from reaching the
            // controller.
            watchFacePickerView.recyclerView.scrollListener = null;
            watchFacePickerView.adapter.reset();
            watchFacePickerView.resetScroll();
            cancelExitTimeout();
            LogUtil.debugLoggable("WFPController", "Clearing hide picker timeout");
            ScheduledFuture scheduledFuture = this.hidePickerFuture;
            if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
                this.hidePickerFuture.cancel(true);
            }
            this.pickerOpen = false;
            this.animatedIn = false;
            this.uiModeController.releaseMode(DisplayMode.MODE_WATCH_FACE_PICKER);
            this.favoritesDirty = true;
        }
    }

    /**
     * Values used here are 0 on hide, 0.5 while scrolling to a chosen face, and 1 when the picker
     * is shown.
     */
    public final void setEntryProgress(float progress) {
        UiModeEntryProgressEvent uiModeEntryProgressEvent = UiModeEntryProgressEvent.obtain(DisplayMode.MODE_WATCH_FACE_PICKER, progress);
        this.uiModeController.postEventWithListener(uiModeEntryProgressEvent, UiModeEntryProgressEvent.eventRecyclerCallback);
    }

    /**
     * The contains check avoids a duplicate in the local list, but the backend is told on every
     * call. A null face throws NullPointerException before any change is made.
     */
    public final void addFavorite(SysUiWatchFaceInfo watchFace) {
        Preconditions.checkNotNull(watchFace);
        if (!this.favorites.contains(watchFace)) {
            this.favorites.add(watchFace);
        }
        this.backend.addFavorite(watchFace);
        this.favoritesDirty = true;
    }

    /**
     * Each interaction either restarts the full 2500 ms countdown or, when auto-exit isn't
     * allowed, cancels it.
     */
    public final void onUserInteraction() {
        if (!canAutoExit()) {
            cancelExitTimeout();
        } else {
            resetExitTimeout();
        }
    }

    /**
     * This is used for changes that didn't come from the user, so updateFavorites is called with
     * false. It also selects the current face's position. Without a picker it returns early, but
     * the cache has already been updated by the caller.
     */
    public final void notifyFavoritesChanged() {
        LogUtil.debugLoggable("WFPController", "notifyUiOfBackgroundFavoritesChange");
        if (this.picker == null) {
            return;
        }
        int indexOf = this.favorites.indexOf(this.currentWatchFace);
        this.picker.updateFavorites(this.favorites, indexOf, false);
        this.picker.selectPosition(indexOf);
    }

    /**
     * User-driven changes pass true and do not move the selection. Unlike the background variant,
     * this does not check picker for null.
     */
    public final void notifyFavoritesChangedByUser() {
        LogUtil.debugLoggable("WFPController", "notifyUiOfUserDrivenFavoritesChange");
        this.picker.updateFavorites(this.favorites, this.favorites.indexOf(this.currentWatchFace), true);
    }

    /**
     * Any pending exit is cancelled first, so at most one exit task is pending. For example, with
     * interactions at 0 ms and 1000 ms and nothing after, the exit task runs at about 3500 ms.
     */
    public final void resetExitTimeout() {
        boolean shouldScheduleExit = shouldScheduleExit();
        LogUtil.verboseFormat("WFPController", "Resetting exit timeout. Will schedule: %b", Boolean.valueOf(shouldScheduleExit));
        ScheduledFuture scheduledFuture = this.exitFuture;
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            this.exitFuture.cancel(true);
        }
        if (shouldScheduleExit) {
            this.exitFuture = this.scheduler.schedule(this.exitRunnable, 2500L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * This wraps the listener in a kind-1 dispatch callback, so the chain is: current face, then
     * store it and fetch favorites, then FavoritesFetchCallback, then the listener.
     */
    public final void loadFavorites(WatchFaceLoadedCallback onDoneListener) {
        loadCurrentWatchFace(new WatchFaceDispatchCallback(this, onDoneListener, 1));
    }

    /**
     * The face is resolved synchronously on the calling thread. If the current component can't be
     * resolved, it falls back to the default watch face component. If that also resolves to null,
     * checkNotNull throws. The result is wrapped in an already completed future, so the callback
     * still runs through the UI executor.
     */
    public final void loadCurrentWatchFace(WatchFaceLoadedCallback onDoneListener) {
        HomeUpdateNotifController resolver = this.resolver;
        ComponentName component = ((CurrentWatchFaceSource) ((InstanceSupplier) resolver.componentSourceProvider).get()).getCurrentComponent();
        WatchFaceInfo info = ((WatchFaceResolver) ((InstanceSupplier) resolver.faceResolverProvider).get()).resolve(component);
        if (info == null) {
            LogUtil.error("DefaultWFPBackend",
                    "Using fallback face. Could not resolve current watch face: ".concat(component.toString()));
            info = ((WatchFaceResolver) ((InstanceSupplier) resolver.faceResolverProvider).get()).resolve(((Shim) ((InstanceSupplier) resolver.shimProvider).get()).getDefaultWatchFaceComponent());
        }
        Preconditions.checkNotNull(info);
        ListenableFuture future = CommonUtils.immediateFuture(CustomDisplayUtil.toWatchFaceInfo(info));
        // Because the listener is added with mainExecutor, the callback runs on the UI executor
        // even though the future is already complete.
        future.addListener(new CurrentWatchFaceCallback(future, onDoneListener), mainExecutor);
    }

    /**
     * This cancels the exit timeout and records in the usage logger whether the face actually
     * changed. Only when the face changed and a session is active does it write the new face's id
     * into the session message. It then resets the face in the backend before storing it as
     * current. currentWatchFace must already be non-null.
     */
    public final void setCurrentWatchFace(SysUiWatchFaceInfo watchFace) {
        cancelExitTimeout();
        boolean changed = !this.currentWatchFace.equals(watchFace);
        this.usageLogger.setFlag(changed);
        if (changed) {
            UsageLogger usageLogger = this.usageLogger;
            String watchFaceId = watchFace.getWatchFaceId().d();
            if (!usageLogger.isNotStarted()) {
                Object session = usageLogger.session;
                GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) session;
                // Copy the message before writing to it when it is not mutable yet
                if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    builder.copyOnWrite();
                }
                EntryDisplay display = (EntryDisplay) ((EntryDisplayBuilder) session).b;
                EntryDisplay defaultInstance = EntryDisplay.DEFAULT_INSTANCE;
                display.bitField0 |= 0x200;
                display.watchFaceId = watchFaceId;
            }
        }
        // The backend is updated before the field, so currentWatchFace still holds the old face
        // during the call.
        this.resolver.resetWatchFace(watchFace.getWatchFaceId());
        this.currentWatchFace = watchFace;
    }

    /**
     * This stops the usage session timer, reports entry progress 0.5, and then animates the picker
     * toward the given face. If the face isn't in the adapter, its holder isn't laid out, or
     * there's no center holder, it refreshes the items and returns without animating.
     */
    public final void scrollToWatchFace(SysUiWatchFaceInfo watchFace) {
        cancelExitTimeout();
        UsageLogger usageLogger = this.usageLogger;
        if (!usageLogger.isNotStarted()) {
            // When no timer callback is held, the timer was already stopped, so it only logs a
            // warning with a stack trace.
            if (usageLogger.callbackOwner == null) {
                LogUtil.warnWithThrowable("WFPUsageLog", new IllegalStateException(), "Timer stopped in already stopped state.");
            } else {
                usageLogger.releaseCallback();
            }
        }
        PostDispatchCallback callback = UiModeEntryProgressEvent.eventRecyclerCallback;
        setEntryProgress(0.5f);
        WatchFacePickerView watchFacePickerView = this.picker;
        LogUtil.debugLoggableFormat("WFPView", "Setting watch face: %s", watchFace);
        int indexOf = watchFacePickerView.adapter.watchFaces.indexOf(watchFace);
        if (indexOf < 0) {
            watchFacePickerView.ambientController.refreshItems();
            return;
        }
        FaceViewHolder faceViewHolder = (FaceViewHolder) watchFacePickerView.recyclerView.findHolder(indexOf);
        if (faceViewHolder == null) {
            watchFacePickerView.ambientController.refreshItems();
            return;
        }
        RecyclerView.ViewHolder centerHolder = watchFacePickerView.getCenterHolder();
        if (centerHolder == null) {
            watchFacePickerView.ambientController.refreshItems();
            return;
        }
        long startDelay = 0;
        if (!centerHolder.equals(faceViewHolder)) {
            // The scroll distance is the index difference times the item width. For example,
            // target index 5, center position 2 and an item width of 120 give a scroll of 360 px.
            watchFacePickerView.recyclerView.scrollByOffset((indexOf - centerHolder.getPosition()) * watchFacePickerView.itemWidth, 0);
            watchFacePickerView.scrolling = true;
            // When a scroll is needed, the scale animation waits 200 ms so it begins after the
            // scroll has started.
            startDelay = 200;
        }
        float width = watchFacePickerView.getWidth();
        float f = watchFacePickerView.ratio;
        // The list scales to width divided by ratio over 400 ms. The view's end action runs when
        // the animation finishes.
        watchFacePickerView.scaleAnimator = watchFacePickerView.recyclerView.animate().setListener(watchFacePickerView.animationListener).setInterpolator(watchFacePickerView.interpolator).scaleX(width / f).scaleY(width / f).setStartDelay(startDelay).setDuration(400L).withEndAction(watchFacePickerView.endAction);
    }

    /**
     * All four conditions must hold: the picker is open, the user isn't touching it, it isn't
     * scrolling, and auto-exit is allowed. ExitPickerRunnable repeats this check at run time.
     */
    public final boolean shouldScheduleExit() {
        return this.pickerOpen && !this.state.userInteracting && !this.state.scrolling && canAutoExit();
    }

    /**
     * The choice is logged as given. Callers in this class pass 2 for a UI-mode exit and 4 for
     * closeAndPrewarmFavorites. The session is closed with the current favorites count before the
     * picker is hidden.
     */
    public final void endSession(int choice) {
        if (!this.animatedIn) {
            // The log shows choice minus one. For example, choice 2 is logged as exit method 1.
            LogUtil.warn("WFPController", "Cancelled while animating in via exit method " + (choice - 1));
            this.exitCancelled = true;
        }
        this.usageLogger.setChoice(choice);
        this.usageLogger.setFlag(false);
        UsageLogger usageLogger = this.usageLogger;
        usageLogger.endSession(this.favorites.size());
        hidePicker();
    }

    /**
     * Returns at once if the picker is already open. It fails, logging WFP_OPEN_FAIL, when the
     * current face is not in favorites or the picker UI mode can't be entered. Otherwise it
     * snapshots the live face, shows the view, sets the session flags, and starts a new usage
     * session. A null currentWatchFace throws before anything changes.
     */
    public final void showPicker(EntryType entryType, boolean animatePreviousWatchFace) {
        Preconditions.checkNotNull(this.currentWatchFace);
        if (this.pickerOpen) {
            return;
        }
        this.eventLogger.registerObserver(WearEvent.WFP_OPEN_REQUEST);
        LogUtil.debugLoggableFormat("WFPController", "showPicker: currentWatchFace %s and favorites %s", this.currentWatchFace, this.favorites);
        if (!this.favorites.contains(this.currentWatchFace)) {
            LogUtil.warn("WFPController", "WFP not ready (b/32238716): currentWatchFace " + this.currentWatchFace + ", favorites " + this.favorites);
            this.eventLogger.registerObserver(WearEvent.WFP_OPEN_FAIL);
            return;
        }
        // Passing this registers onExit, so leaving the mode ends the session with choice 2.
        if (!this.uiModeController.enterMode(DisplayMode.MODE_WATCH_FACE_PICKER, this)) {
            LogUtil.error("WFPController", "Couldn't change UI Mode. Aborting showPicker.");
            this.eventLogger.registerObserver(WearEvent.WFP_OPEN_FAIL);
            return;
        }
        // The snapshot is skipped only when running on an emulator and the entry type is
        // ENTRY_INTENT. In every other case it is taken.
        if (!AnimatorResources.isEmulator() || entryType != EntryType.ENTRY_INTENT) {
            LogUtil.debugLoggable("WFPController", "updateSnapshot: about to get snapshot of current face");
            Snapshotter snapshotter = this.snapshotter;
            int size = this.wallpaperScale;
            // The snapshot and the adapter update below must run on the main thread.
            ThreadUtils.checkOnMainThread();

            // The current node is read before the screenshot is taken. Afterwards it is stored
            // under the key HomeWatchFaceScreenshot.
            Timer3 currentNode = ((Shim) snapshotter.target.get()).getCurrentNode();
            Bitmap screenshot;
            // The reflective method is used when layers is set. Otherwise the wallpaper is
            // captured through WindowManagerHelper.
            if (((LayeredSnapshot) snapshotter.source.get()).layers != null) {
                // The second size argument is the snapshotter's scale times wallpaperScale,
                // truncated to int. For example, 0.5 × 400 gives 200.
                float f = snapshotter.scale * size;
                LayeredSnapshot layeredSnapshot = (LayeredSnapshot) snapshotter.source.get();
                if (layeredSnapshot.layers != null) {
                    try {
                        // Swap the 90 and 270 degree rotations
                        int rotation = ((Display) layeredSnapshot.primaryDrawable).getRotation();
                        switch (rotation) {
                            case 1:
                                rotation = 3;
                                break;
                            case 3:
                                rotation = 1;
                                break;
                            default:
                                break;
                        }

                        int sdkInt = Build.VERSION.SDK_INT;

                        // The reflected screenshot method takes different arguments below API 30
                        if (sdkInt < 30) {
                            // Below API 30 the call also passes the layered snapshot's width and
                            // height.
                            Rect rect = new Rect();
                            Object layers = layeredSnapshot.layers;
                            Object[] args = {rect, size, (int) f, layeredSnapshot.width, layeredSnapshot.height, Boolean.valueOf(false), Integer.valueOf(rotation)};
                            // The method is invoked with a null receiver, so it must be static.
                            // Its result is cast to Bitmap.
                            screenshot = (Bitmap) (((Method) layers).invoke(null, args));
                        } else {
                            Object layers = layeredSnapshot.layers;
                            Object[] args = {new Rect(), size, (int) f, Boolean.valueOf(false), Integer.valueOf(rotation)};
                            screenshot = (Bitmap) (((Method) layers).invoke(null, args));
                        }
                    } catch (Exception e) {
                        LogUtil.errorWithThrowable("ReflectionSnapshotter", e, "Error taking wallpaper screenshot");
                        Object secondaryDrawable = layeredSnapshot.secondaryDrawable;
                        WearEvent errorEvent = WearEvent.WFP_REFLECTION_SNAPSHOTTER_ERROR;
                        ((Shim) secondaryDrawable).registerObserver(errorEvent);
                        screenshot = null;
                    }
                } else {
                    screenshot = null;
                }
            } else {
                try {
                    Supplier supplier = snapshotter.supplier;
                    screenshot = WindowManagerHelper.screenshotWallpaper();
                } catch (RuntimeException e) {
                    LogUtil.errorWithThrowable("WatchFaceSnapshotter", e, "Error taking screenshot.");
                    screenshot = null;
                }
            }
            ((Shim) snapshotter.target.get()).putNodeKey(currentNode, "HomeWatchFaceScreenshot");
            LogUtil.debugLoggable("WFPController", "updateSnapshot: snapshot obtained, about to set snapshot to UI");
            // A captured bitmap becomes the adapter's snapshot drawable and the adapter refreshes.
            // If there is no screenshot, any old snapshot is cleared so it isn't shown again.
            if (screenshot != null) {
                WatchFacePickerView watchFacePickerView = this.picker;
                BitmapDrawable bitmapDrawable = watchFacePickerView.imageFactory.toDrawable(screenshot);
                Preconditions.checkNotNull(bitmapDrawable);
                PickerAdapter pickerAdapter = watchFacePickerView.adapter;
                ThreadUtils.checkOnMainThread();
                Preconditions.checkNotNull(bitmapDrawable);
                LogUtil.debugLoggable("WFPView", "Updating current watchface snapshot");
                pickerAdapter.snapshotDrawable = bitmapDrawable;
                pickerAdapter.refresh();
                screenshot.recycle();
            } else {
                PickerAdapter pickerAdapter2 = this.picker.adapter;
                ThreadUtils.checkOnMainThread();
                LogUtil.debugLoggable("WFPView", "Clearing current watchface snapshot");
                pickerAdapter2.snapshotDrawable = null;
                pickerAdapter2.refresh();
            }
            LogUtil.debugLoggable("WFPController", "updateSnapshot: UI updated");
            // Pending favorites changes are pushed to the view here, so they only reach it when
            // the snapshot step ran.
            if (this.favoritesDirty) {
                notifyFavoritesChanged();
                this.favoritesDirty = false;
            }
        }
        LogUtil.debugLoggable("WFPController", "showPicker: about to show UI");
        PostDispatchCallback callback = UiModeEntryProgressEvent.eventRecyclerCallback;
        setEntryProgress(1.0f);
        WatchFacePickerView watchFacePickerView2 = this.picker;
        LogUtil.debugLoggable("WFPView", "Showing picker view");
        // Alpha or scale animations left over from hiding or scrolling are cancelled so they don't
        // override the visible state set next.
        ViewPropertyAnimator viewPropertyAnimator = watchFacePickerView2.alphaAnimator;
        if (viewPropertyAnimator != null) {
            viewPropertyAnimator.cancel();
            watchFacePickerView2.alphaAnimator = null;
        }
        ViewPropertyAnimator viewPropertyAnimator2 = watchFacePickerView2.scaleAnimator;
        if (viewPropertyAnimator2 != null) {
            viewPropertyAnimator2.cancel();
            watchFacePickerView2.scaleAnimator = null;
        }
        watchFacePickerView2.scrolling = false;
        // 0 is View.VISIBLE; the empty view is hidden and the list is shown.
        watchFacePickerView2.setVisibility(0);
        watchFacePickerView2.setAlpha(1.0f);
        watchFacePickerView2.emptyView.setVisibility(8);
        watchFacePickerView2.recyclerView.setVisibility(0);
        // Marking the picker open here lets later calls to shouldScheduleExit, hidePicker and
        // onExit act on this session.
        this.pickerOpen = true;
        this.deferExit = animatePreviousWatchFace;
        this.exitCancelled = false;
        LogUtil.debugLoggableFormat("WFPController", "Starting new WFP session with entry mechanism: %s", entryType.value);
        UsageLogger usageLogger = this.usageLogger;
        LogUtil.debugLoggable("WFPUsageLog", "Starting new session");
        // A session that was never ended only causes a warning. Its timer callback is released and
        // a new session timer is started.
        if (usageLogger.session != null) {
            LogUtil.warn("WFPUsageLog", "Started new session before finishing previous session.");
        }
        usageLogger.releaseCallback();
        Object context = usageLogger.context;
        WearTimer2 sessionTimer = WearTimer2.WATCH_FACE_PICKER_SESSION_TIMER;
        usageLogger.callbackOwner = ((Shim) context).withTarget(sessionTimer);
        EntryDisplay defaultInstance = EntryDisplay.DEFAULT_INSTANCE;
        // A fresh session message starts with its three counters at zero and entryValue set to the
        // entry type's value. Each write also ORs a bit into bitField0.
        GeneratedMessageLite.Builder builder = new EntryDisplayBuilder();
        // Each write copies the message first when it is not mutable yet
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        EntryDisplay display = (EntryDisplay) builder.instance;
        display.bitField0 |= 0x20;
        display.countA = 0;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        display = (EntryDisplay) builder.instance;
        display.bitField0 |= 0x40;
        display.countB = 0;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        display = (EntryDisplay) builder.instance;
        display.bitField0 |= 0x80;
        display.countC = 0;
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        display = (EntryDisplay) builder.instance;
        display.entryValue = entryType.value;
        display.bitField0 |= 1;
        // Storing the builder makes this session the one that setCurrentWatchFace writes the
        // chosen face id into.
        usageLogger.session = builder;
        LogUtil.debugLoggable("WFPController", "showPicker: end");
    }
}
