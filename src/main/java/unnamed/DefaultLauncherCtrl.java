/*
 * Runs the home screen's launcher overlay: it builds the launcher list when a root view is
 * attached, opens it with a reveal animation from the watch face, and closes it on exit, pause,
 * ambient events, card changes or a second shortcut press. Navigation keys and touch scrolling are
 * routed into the list, and package changes clear the cached launcher info. transitionInProgress
 * is set on each open and close and is cleared only through clearTransitionInProgress; while it is
 * set, canEnterModeFrom refuses. attachRootView must run before the methods that use launcherView,
 * and onPause sets that field to null again.
 */
package unnamed;

import com.google.android.clockwork.home.events.HomeActivityLifecycleEvent;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.sysui.common.views.LaunchTransitionDrawable;
import com.google.android.clockwork.home.events.AmbientEvent;
import com.google.android.clockwork.sysui.events.TrimMemoryEvent;
import com.google.android.clockwork.sysui.mainui.rootview.HomeRootView;
import com.google.common.base.Preconditions;

public final class DefaultLauncherCtrl implements HomeScreenCallbacks {
    public final Shim ambientHost;
    /**
     * Passed to the delayed ambient entry when ambient is requested, entered or updated.
     */
    private final MultiTargetHolder ambientController = new MultiTargetHolder(this, null, null);
    /**
     * Given to the history manager in attachRootView; onPause sets that reference back to null.
     */
    private final MultiTargetHolder ambientControllerMain = new MultiTargetHolder(this);
    public final LauncherInfoStore appCache;
    private final TileResourceHandler context;
    public final PreferenceAccessor favoritesHelper;
    /**
     * Set true only when opening from the watch face and false in dismissLauncher; it decides
     * whether pause, ambient and card events need to close the launcher.
     */
    public boolean isLauncherOpen;
    private final EventBusListener launcherListener;
    /**
     * Shared by the grid adapter and the scroll controller as their ambient controller, so
     * dismissLauncher reaches it through the list to signal a cancelled or finished close.
     */
    private final MultiTargetHolder ambientControllerAlt;
    public final ScrollHintController dragSession;
    public final HomeHelper hintLogger;
    public final LauncherHistoryManager loggingContext;
    public final HomeHelper notifier;
    public final LauncherDataSet recentsModel;
    private final DelayedAmbientEntry recentsTimer;
    public LauncherScrollController launcherView;
    public UiModeController uiModeController;

    /**
     * Zero requests ambient as soon as a root view is attached; a positive value defers the
     * request to onStart.
     */
    private final long timeoutMs;
    private boolean transitionInProgress;
    /**
     * Receives each handled navigation key code in canEnterModeAt.
     */
    private final Shim velocityHelper;

    @Override
    public final boolean isInteractive() {
        return this.transitionInProgress;
    }

    @Override
    public final void attachRootView(UiModeController uiModeController, HomeRootView root) {
        int appGridState;
        this.uiModeController = uiModeController;
        // The context holder's renderer is used as the Android Context, its tile as the renderer
        // provider, and the Integer from its expectedVersion provider as the grid state for the
        // new list.
        TileResourceHandler ctx = this.context;
        Context androidContext = (Context) ctx.renderer;
        Shim rendererProvider = (Shim) ctx.tile;
        Provider3 appGridStateProvider = (Provider3) ctx.expectedVersion;
        ProgressEventEmitter progressEmitter = new ProgressEventEmitter(uiModeController);
        appGridState = ((Integer) appGridStateProvider.get()).intValue();
        this.launcherView = new LauncherScrollController(androidContext, progressEmitter, root, rendererProvider, appGridState);
        LauncherDataSet appsModel = this.recentsModel;
        MultiTargetHolder modeController = this.ambientControllerAlt;
        MultiTargetHolder ambientMode = new MultiTargetHolder(this);
        AppGridAdapter adapter = this.launcherView.adapter;
        adapter.appModel = appsModel;
        adapter.ambientController = modeController;
        Preconditions.checkNotNull(modeController);
        this.launcherView.ambientController = modeController;
        this.launcherView.dismissLayout.addCallback(new SwipeDismissListener(this.launcherView));
        this.launcherView.pendingController = ambientMode;
        this.loggingContext.ambientController = this.ambientControllerMain;
        // Registers the listener built in the constructor; onPause unregisters it.
        this.uiModeController.register(this.launcherListener);
        if (this.timeoutMs == 0) {
            this.recentsTimer.requestAmbient(this.ambientController);
        }
        LauncherScrollController launcher = this.launcherView;
        Preconditions.checkNotNull(launcher);
        // onInterceptTouch scrolls this controller's RecyclerView through the drag session, so the
        // session needs the controller before touch events arrive.
        this.dragSession.controller = launcher;
    }

    @Override
    public final boolean canEnterMode(DisplayMode mode) {
        // Entering MODE_LAUNCHER here closes the launcher without animation and reports success;
        // other modes are refused.
        if (mode == DisplayMode.MODE_LAUNCHER) {
            dismissLauncher(false);
            return true;
        }
        return false;
    }

    @Override
    public final boolean canEnterModeAt(DisplayMode mode, int event) {
        boolean isKeyForHome;
        // Navigate previous, navigate next and navigate in key codes.
        switch (event) {
            case 260:
            case 261:
            case 262:
                isKeyForHome = true;
                break;
            default:
                isKeyForHome = false;
                break;
        }
        // Only the three navigation codes in launcher mode are handled. Each is recorded; previous
        // and next scroll smoothly by one item from the centered child, and the third clicks the
        // centered child.
        if (mode == DisplayMode.MODE_LAUNCHER && isKeyForHome) {
            this.velocityHelper.recordEvent(event);
            switch (event) {
                case 260: {
                    LauncherScrollController appList = this.launcherView;
                    View centerView = appList.findCenterChild();
                    if (centerView != null) {
                        int position = appList.recyclerView.getChildAdapterPosition(centerView);
                        // Stops at the top, so a centered item 0 does not scroll.
                        if (position > 0) {
                            RecyclerView recyclerView = appList.recyclerView;
                            position--;
                            recyclerView.smoothScrollToPosition(position);
                        }
                    }
                    return true;
                }
                case 261: {
                    LauncherScrollController appList = this.launcherView;
                    View centerView = appList.findCenterChild();
                    if (centerView != null) {
                        int position = appList.recyclerView.getChildAdapterPosition(centerView);
                        // Stops at the end, so with 10 items a centered item 9 does not scroll.
                        if (position < appList.adapter.getItemCount() - 1) {
                            appList.recyclerView.smoothScrollToPosition(position + 1);
                        }
                    }
                    return true;
                }
                case 262:
                    this.launcherView.findCenterChild().performClick();
                    return true;
                default:
                    throw new IllegalStateException();
            }
        }
        return false;
    }

    @Override
    public final boolean canEnterModeFrom(DisplayMode current, Point location, boolean fromShortcut) {
        // Refuses while a transition runs and for any entry that does not come from a shortcut.
        if (this.transitionInProgress || !fromShortcut) {
            return false;
        }
        if (current == DisplayMode.MODE_WATCH_FACE) {
            this.isLauncherOpen = true;
            DelayedAmbientEntry delayedAmbient = this.recentsTimer;
            MultiTargetHolder ambientController = this.ambientController;
            // A pending delayed ambient entry has its message removed and is entered at once when
            // the launcher opens.
            if (delayedAmbient.delayMillis > 0 && !delayedAmbient.entered) {
                delayedAmbient.handler.removeMessages(0);
                delayedAmbient.enterAmbient(ambientController);
            }
            // While the favorites education flag read from preferences is false, the adapter shows
            // its extra item.
            if (!((Boolean) this.favoritesHelper.get()).booleanValue()) {
                this.launcherView.adapter.setExtraItemShown(true);
            }
            LauncherScrollController appList = this.launcherView;
            LauncherDataSet model = this.recentsModel;
            int index = 0;
            // The start index is 0 with no recents, otherwise the recent count, minus one when
            // nothing is pinned; 3 recents and no pins give 2, and 3 recents with pins give 3.
            if (!model.recentItems.isEmpty()) {
                index = model.pinnedItems.isEmpty() ? model.recentItems.size() - 1 : model.recentItems.size();
            }
            RecyclerView recyclerView = appList.recyclerView;
            // The scroll is applied only once the RecyclerView is laid out; scrollOffset keeps the
            // index in either case.
            if (recyclerView.isLaidOut()) {
                recyclerView.scrollToPosition(index);
            }
            appList.scrollOffset = index;
            appList.preDrawListener.needsStagger = true;
            appList.recyclerView.invalidate();
            this.notifier.sendOpenBroadcast();
            // Set before the reveal starts and left set until clearTransitionInProgress runs, so a
            // second shortcut press during the reveal is refused.
            this.transitionInProgress = true;
            LauncherScrollController revealed = this.launcherView;
            RevealAnimatorListener listener = new RevealAnimatorListener(revealed);
            RevealAnimations.reveal(revealed.dismissLayout, revealed.recyclerView, revealed.screenCenter.x, revealed.screenCenter.y, listener);
            return true;
        } else if (current == DisplayMode.MODE_LAUNCHER) {
            // A shortcut press while the launcher is showing records a dismiss-via-button event
            // and closes with animation.
            this.ambientHost.registerObserver(WearEvent.LAUNCHER_DISMISS_VIA_BUTTON);
            dismissLauncher(true);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final boolean onInterceptTouch(MotionEvent event) {
        // Turns a scroll event into a vertical scroll of the list and tracks a synthetic vertical
        // position, so a VelocityTracker can detect flings. It returns true, consuming the event,
        // unless a fling is already settling.
        ScrollHintController session = this.dragSession;
        if (session.flinging) {
            if (session.settling) {
                return false;
            }
            // A running fling that is not settling is stopped so this input takes over.
            session.controller.recyclerView.stopScroll();
            session.flinging = false;
        }
        // A pending settle callback is cancelled because new input has arrived.
        if (session.settling) {
            session.handler.removeCallbacks(session.settleRunnable);
        }
        int delta = Math.round(session.deltaSource.getScrollDelta(event));
        // The first event of a gesture resets the fling state, starts the tracked position at y =
        // 1000 and primes the tracker.
        if (!session.tracking) {
            session.tracking = true;
            session.flingScheduled = false;
            session.trackedY = 1000;
            session.lastVelocity = 0.0f;
            VelocityTrackerHolder velocity = session.velocity;
            Point start = new Point(0, 1000);
            Object tracker = velocity.velocityTracker;
            if (tracker == null) {
                velocity.velocityTracker = VelocityTracker.obtain();
            } else {
                ((VelocityTracker) tracker).clear();
            }
            // Feed a synthetic down event so the tracker starts from a fixed origin.
            MotionEvent down = MotionEvent.obtain(event);
            down.setAction(0);
            down.setLocation(start.x, start.y);
            ((VelocityTracker) velocity.velocityTracker).addMovement(down);
            down.recycle();
        }
        session.controller.recyclerView.scrollBy(0, delta);
        // The tracked position moves by each delta, so deltas of -40 and -30 take it from 1000 to
        // 930, and the tracker sees that as vertical motion.
        int trackedY = session.trackedY += delta;
        VelocityTrackerHolder velocity = session.velocity;
        Point point = new Point(0, trackedY);
        if (velocity.velocityTracker != null && (point.x >= 0 || point.y >= 0)) {
            // The move event is placed at the tracked position, and computeCurrentVelocity(1000)
            // gives velocity in pixels per second.
            MotionEvent move = MotionEvent.obtain(event);
            move.setAction(2);
            move.setLocation(point.x, point.y);
            ((VelocityTracker) velocity.velocityTracker).addMovement(move);
            ((VelocityTracker) velocity.velocityTracker).computeCurrentVelocity(1000);
            move.recycle();
        }
        Object tracker = session.velocity.velocityTracker;
        float velocityY = tracker != null ? ((VelocityTracker) tracker).getYVelocity() : 0.0f;
        // The idle callback is cancelled on every event and posted again below when no fling is
        // scheduled.
        session.handler.removeCallbacks(session.idleRunnable);
        int maxVelocity = session.maxVelocity;
        // Velocity is limited to plus or minus maxVelocity before the fling checks.
        float clamped = CustomDisplayUtil.clamp(velocityY, -maxVelocity, maxVelocity);
        // Above 2000 px/s the scroll counts as a fling. If the speed drops below the last recorded
        // speed, the scroll finishes at once; otherwise the speed is stored and a fling check is
        // posted in 20 ms. Speeds of 3000 and then 2500 finish on the second event.
        if (Math.abs(clamped) > 2000.0f) {
            session.handler.removeCallbacks(session.flingRunnable);
            if (session.lastVelocity != 0.0f && Math.abs(clamped) < Math.abs(session.lastVelocity)) {
                session.finishScroll();
                return true;
            }
            session.lastVelocity = clamped;
            // Speeds above 8000 end the scroll at once.
            if (Math.abs(clamped) > 8000.0f) {
                session.finishScroll();
                return true;
            }
            session.handler.postDelayed(session.flingRunnable, 20L);
            session.flingScheduled = true;
        }
        // If no fling has been scheduled in this gesture, the idle callback runs after 300 ms
        // without further events.
        if (!session.flingScheduled) {
            session.handler.postDelayed(session.idleRunnable, 300L);
            return true;
        }
        return true;
    }

    @Override
    public final void onExit() {
        dismissLauncher(false);
    }

    @Override
    public final void onResume() {
        // Clears history and pinned items, rebuilds and sorts the model from history, persists
        // pins, and resets the favorites education flag, so the extra item shows again on the next
        // open.
        this.loggingContext.history.clear();
        this.recentsModel.pinnedItems.clear();
        this.recentsModel.restoreFromHistory(null);
        this.recentsModel.sortItems();
        this.recentsModel.persistPinned(null);
        this.favoritesHelper.set(false);
        LauncherScrollController appList = this.launcherView;
        // The list is notified only when one is attached, because onPause sets launcherView to
        // null.
        if (appList != null) {
            appList.notifyAdapter();
        }
    }

    @Override
    public final void onPause() {
        // An open launcher is closed before launcherView is dropped. The lines after this use
        // launcherView and uiModeController without null checks, so attachRootView must have run.
        if (this.isLauncherOpen) {
            dismissLauncher(false);
        }
        LauncherScrollController appList = this.launcherView;
        appList.recyclerView.getViewTreeObserver().removeOnPreDrawListener(appList.preDrawListener);
        this.launcherView = null;
        this.uiModeController.unregister(this.launcherListener);
        this.loggingContext.ambientController = null;
        this.appCache.clearCaches();
        DelayedAmbientEntry delayedAmbient = this.recentsTimer;
        // With a positive delay, the pending ambient message is removed and entered is reset to
        // false.
        if (delayedAmbient.delayMillis > 0) {
            delayedAmbient.handler.removeMessages(0);
            delayedAmbient.entered = false;
        }
    }

    @Override
    public final void onAmbientEvent(AmbientEvent event) {
        switch (event.type) {
            case 0:
                // Event type 0 closes an open launcher; other types are ignored.
                if (this.isLauncherOpen) {
                    dismissLauncher(false);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTrimMemory(TrimMemoryEvent trimEvent) {
        this.appCache.clearCaches();
    }

    @Override
    public final void onStart() {
        // Positive timeouts request ambient here instead of in attachRootView.
        if (this.timeoutMs > 0) {
            this.recentsTimer.requestAmbient(this.ambientController);
        }
    }

    @Override
    public final void onCardsChanged() {
        if (this.isLauncherOpen) {
            dismissLauncher(false);
        }
    }

    @Override
    public final void handleAction(String action) {
        switch (action) {
            case "android.intent.action.PACKAGE_ADDED":
            case "android.intent.action.PACKAGE_CHANGED":
            case "android.intent.action.PACKAGE_REMOVED": {
                // Any package add, change or removal clears cached launcher info, and
                // updateAmbientMode is called with false only when ambient has already been
                // entered.
                this.appCache.clearCaches();
                DelayedAmbientEntry delayedAmbient = this.recentsTimer;
                MultiTargetHolder ambientController = this.ambientController;
                if (delayedAmbient.entered) {
                    delayedAmbient.ambientHost.updateAmbientMode(ambientController, false);
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onDataUpdate(HomeActivityLifecycleEvent type) {
        // Matches on ordinal, so this depends on the declaration order of HomeActivityLifecycleEvent.
        switch (type.ordinal()) {
            // Ordinal 1 recenters the list and ordinal 3 cancels and hides the launch transition
            // drawable; other ordinals do nothing.
            case 1:
                this.launcherView.updateCenter();
                return;
            case 3:
                ((LaunchTransitionDrawable) this.launcherView.transitionHelper.drawable).cancelAndHide();
                return;
            default:
                return;
        }
    }

    @Override
    public final void setCardVisibility(IndentingPrinter pw, boolean coolDownOverrideEnabled) {
        // Writes the launcher state to the indenting printer as key-value lines, then the model's
        // own dump nested under the same indent.
        pw.println("DefaultLauncherCtrl");
        pw.increaseIndent();
        pw.printlnKeyValue("favEduDismissed", this.favoritesHelper.get());
        pw.printlnKeyValue("isLauncherOpen", this.isLauncherOpen);
        pw.printlnKeyValue("transitionInProgress", this.transitionInProgress);
        pw.printlnKeyValue("displayedRecentCount", Integer.valueOf(this.recentsModel.getRecentCount()));
        pw.newline();
        LauncherDataSet recentsModel = this.recentsModel;
        recentsModel.dumpState(pw, coolDownOverrideEnabled);
        pw.decreaseIndent();
    }

    public final void dismissLauncher(boolean showAnimation) {
        // Every close marks the launcher closed, broadcasts it, persists pins and sets
        // transitionInProgress. MODE_LAUNCHER is released at the end even when no list is
        // attached.
        this.isLauncherOpen = false;
        this.notifier.sendCloseBroadcast();
        clearRecentsHighlight();
        this.transitionInProgress = true;
        LauncherScrollController appList = this.launcherView;
        if (appList != null) {
            appList.dismissLayout.setSwipeable(false);
            // A list that is not visible skips both animation paths.
            if (appList.recyclerView.getVisibility() != View.VISIBLE) {
                MultiTargetHolder controller = appList.ambientController;
                Preconditions.checkNotNull(controller);
                controller.onTransitionCancelled();
            } else if (showAnimation) {
                // The conceal only starts here, and the mode is released right after it starts,
                // before the animation ends.
                CloseAnimatorListener listener = new CloseAnimatorListener(appList);
                RevealAnimations.conceal(appList.dismissLayout, appList.recyclerView, appList.screenCenter.x, appList.screenCenter.y, listener);
            } else {
                // View.GONE hides the overlay immediately when no animation is wanted.
                appList.dismissLayout.setVisibility(View.GONE);
                MultiTargetHolder controller = appList.ambientController;
                Preconditions.checkNotNull(controller);
                controller.onCloseFinished();
            }
        }
        this.uiModeController.releaseMode(DisplayMode.MODE_LAUNCHER);
    }

    /**
     * Persists pinned state using the app cache; dismissLauncher calls this on every close.
     */
    public final void clearRecentsHighlight() {
        this.recentsModel.persistPinned(this.appCache);
    }

    public static void clearTransitionInProgress(DefaultLauncherCtrl controller) {
        // The only place that sets transitionInProgress back to false; until it is called,
        // canEnterModeFrom refuses to open the launcher.
        controller.transitionInProgress = false;
    }

    public DefaultLauncherCtrl(TileResourceHandler uiContext, HomeHelper provider, DelayedAmbientEntry recentsTimer,
                               HomeHelper hintLogger, LauncherHistoryManager provider2, LauncherInfoStore launcherData, LauncherDataSet appsList,
                               SharedPreferences prefs, Shim ambientHost, Shim velocityHelper, ScrollHintController dragSession,
                               long timeoutMs) {
        // All dependencies except the ambient entry, hint logger, drag session and model are
        // checked for null. The ambientHost argument becomes the velocityHelper field and the
        // velocityHelper argument becomes the ambientHost field.
        new Handler(Looper.getMainLooper());
        this.launcherListener = new PutInRecentListener(this);
        this.ambientControllerAlt = new MultiTargetHolder(this);
        this.isLauncherOpen = false;
        Preconditions.checkNotNull(uiContext);
        this.context = uiContext;
        Preconditions.checkNotNull(provider);
        this.notifier = provider;
        this.hintLogger = hintLogger;
        Preconditions.checkNotNull(provider2);
        this.loggingContext = provider2;
        Preconditions.checkNotNull(launcherData);
        this.appCache = launcherData;
        Preconditions.checkNotNull(ambientHost);
        this.velocityHelper = ambientHost;
        Preconditions.checkNotNull(velocityHelper);
        this.ambientHost = velocityHelper;
        this.recentsTimer = recentsTimer;
        Preconditions.checkNotNull(prefs);
        // The favorites education flag is read and written under its own preferences key and
        // defaults to false.
        this.favoritesHelper = new Preference2("favedudismissed", new SharedPreferencesGetter(prefs, 3), new SharedPreferencesPutter(prefs.edit(), 3), false);
        this.dragSession = dragSession;
        this.recentsModel = appsList;
        this.timeoutMs = timeoutMs;
        // A close broadcast is sent once at construction, before any launcher has opened.
        this.notifier.sendCloseBroadcast();
    }
}
