/*
 * Shows incoming stream items as a pop-up card in a full-screen overlay window. The constructor
 * inflates the root layout and wires the gesture controller, tile tray, stream controller and
 * card. It also starts a setting watcher whose value reaches previewMode through ModeListener.
 * enqueue binds an item into the card and attaches the window, which also registers a receiver for
 * time-tick and phone-state broadcasts. An item that arrives while neither interactive nor ambient
 * waits in pendingItem until resume(). pause(), expand() and clearAll() detach the window.
 * refresh() reattaches it only after expand() set hiding. Most entry points check that they run on
 * the main thread.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextClock;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.view.PositionLayout;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;

import java.util.Objects;

public final class CompactHunStarter implements HunEventListener {
    private final ValueListener modeListener;
    private final IntentFilter filter;
    private final Shim metrics;
    private final CardController2 ambientState;
    private final TrayEdge direction;
    private final WindowManager windowManager;
    public final PositionLayout rootView;
    public final CompactStreamController streamController;
    public final WearableHelper stream;
    public final StreamCard popupController;
    private final IntSettingWatcher windowStateObserver;
    private final ReceiverRegistrar receiverHolder;
    public int previewMode;
    /**
     * False between pause() and resume(); it starts true, so items enqueued before any pause show
     * at once.
     */
    private boolean interactive;
    /**
     * True from a successful attach until detach; it guards against adding the view or registering
     * the receiver twice.
     */
    private boolean attachedOrPending;
    /**
     * Set by setSuppressed. When non-null, it replaces the ambientState check in pause().
     */
    private Boolean ambientOverride;
    private StreamItem pendingItem;
    public boolean ambient;
    /**
     * Set by expand() when it detaches the window; refresh() uses it to reattach.
     */
    public boolean hiding;
    
    /**
     * Each call builds new params for a translucent, non-focusable, full-screen application
     * overlay that is told about outside touches and anchored bottom-center.
     */
    private static WindowManager.LayoutParams createLayoutParams() {
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.setTitle("HUN");
        return layoutParams;
    }
    
    private final void attachWindow2(final WindowManager.LayoutParams layoutParams) {
        LogUtil.debug("CompactHunStarter", "attachWindow()");
        // addView can throw BadTokenException before the flag is set. The flag then stays false
        // and the receiver stays unregistered, and callers catch the exception.
        if (!this.attachedOrPending) {
            if (!this.rootView.isAttachedToWindow()) {
                this.windowManager.addView(this.rootView, layoutParams);
            }
            this.attachedOrPending = true;
            this.receiverHolder.register(this.filter);
        }
    }
    
    @Override
    public final void clearAll() {
        ThreadUtils.checkOnMainThread();
        this.hiding = false;
        // Stopping the watcher means later setting changes no longer reach previewMode. Clearing
        // hiding keeps refresh() from reattaching.
        this.windowStateObserver.stopListening(this.modeListener);
        this.windowStateObserver.stopObserving();
        this.detachWindow2();
    }
    
    public final void detachWindow2() {
        LogUtil.debug("CompactHunStarter", "detachWindow()");
        // The early return needs both conditions false, so a view still attached while the flag is
        // false is still removed.
        if (!this.attachedOrPending && !this.rootView.isAttachedToWindow()) {
            return;
        }
        this.attachedOrPending = false;
        if (this.rootView.getParent() != null) {
            this.windowManager.removeViewImmediate(this.rootView);
        }
        final ReceiverRegistrar receiverHolder = this.receiverHolder;
        // The receiver is unregistered through the context that matches receiverState 0 or 1.
        // Setting the state to 2 makes a repeated detach skip unregistering.
        if (receiverHolder.receiver != null) {
            final int receiverState = receiverHolder.receiverState;
            if (receiverState == 0) {
                receiverHolder.appContext.unregisterReceiver(receiverHolder.receiver);
            }
            else if (receiverState == 1) {
                receiverHolder.dataHolder.appContext.unregisterReceiver(receiverHolder.receiver);
            }
            receiverHolder.receiverState = 2;
        }
    }
    
    @Override
    public final void expand() {
        ThreadUtils.checkOnMainThread();
        // hiding is set only when a window was attached, so refresh() has something to restore.
        if (this.attachedOrPending) {
            this.hiding = true;
            this.detachWindow2();
        }
    }
    
    @Override
    public final void pause() {
        ThreadUtils.checkOnMainThread();
        this.interactive = false;
        // For example, a null override with ambientState active and not legacy gives ambient true,
        // so startPreview gets false as its second argument.
        if (this.ambientOverride != null) {
            this.ambient = this.ambientOverride;
        }
        else {
            this.ambient = (this.ambientState.isActive() && !this.ambientState.isLegacy());
        }
        this.streamController.startPreview(this.ambientState.isReady(), !this.ambient);
        final StreamCard popupController = this.popupController;
        // A fully shown icon is logged as ignored, when a
        // layoutHolder exists, and then hidden at once.
        if (popupController.iconView.getTranslationY() == 0.0f && popupController.iconView.getVisibility() == View.VISIBLE) {
            final Shim layoutHolder = popupController.layoutHolder;
            if (layoutHolder != null) {
                layoutHolder.registerObserver(WearEvent.HUN_COLLAPSED_IGNORED);
            }
            popupController.hideNow();
        }
        // The window is detached on every pause; an enqueue while ambient attaches it again.
        this.detachWindow2();
    }
    
    @Override
    public final void resume() {
        ThreadUtils.checkOnMainThread();
        this.ambient = false;
        this.interactive = true;
        this.streamController.startInteractive();
        // The pending item is replayed only if its card still exists and the previewer accepts it
        // at the current elapsed times. It is dropped either way.
        if (this.pendingItem != null) {
            final CompactStreamController streamController = this.streamController;
            final ChildRow row = streamController.streamPresenter.getCardByRevision(this.pendingItem.getId());
            if (row != null && streamController.previewer.shouldPreview(row, (ElapsedTimes) DefaultClock.INSTANCE.get(streamController.context))) {
                this.enqueue(this.pendingItem);
            }
            this.pendingItem = null;
        }
    }
    
    @Override
    public final void setAmbient(final Boolean b) {
        ThreadUtils.checkOnMainThread();
        // Boolean.TRUE.equals treats null like false, so only an explicit TRUE selects 10000.
        this.popupController.timestamp = (long)(Boolean.TRUE.equals(b) ? 10000 : 2000);
    }
    
    @Override
    public final void refresh() {
        ThreadUtils.checkOnMainThread();
        // Runs only after expand() hid an attached window. If attaching throws, hiding stays true
        // and a later refresh retries.
        if (!this.hiding || this.attachedOrPending) {
            return;
        }
        try {
            this.attachWindow2(createLayoutParams());
            this.hiding = false;
        }
        catch (WindowManager.BadTokenException ex) {
            LogUtil.error("CompactHunStarter", "Failed to add HUN Icon to Window: ".concat(String.valueOf(ex.getMessage())));
            this.metrics.registerObserver(WearEvent.HUN_WINDOW_TOKEN_EXCEPTION);
        }
    }
    
    @Override
    public final void enqueue(final StreamItem pendingItem) {
        ThreadUtils.checkOnMainThread();
        // With previewMode 0, items are dropped without being stored.
        if (this.previewMode == 0) {
            return;
        }
        if (!this.interactive && !this.ambient) {
            // Only the latest item is kept; an earlier pending item is overwritten.
            this.pendingItem = pendingItem;
            return;
        }
        this.metrics.registerObserver(WearEvent.HUN_SHOWN);
        // bind receives the attach flag from before this call, so it can tell a card shown in a
        // new window from a card shown in a window already attached.
        this.popupController.bind(pendingItem, this.ambient, this.attachedOrPending);
        if (!this.attachedOrPending) {
            final WindowManager.LayoutParams layoutParams = createLayoutParams();
            try {
                this.attachWindow2(layoutParams);
                // The touchable-insets listener is added only on a fresh attach, using the full
                // display size and a dimension from the icon's resources.
                final int widthPixels = this.rootView.getResources().getDisplayMetrics().widthPixels;
                final int heightPixels = this.rootView.getResources().getDisplayMetrics().heightPixels;
                final PositionLayout rootView = this.rootView;
                final TrayEdge direction = this.direction;
                final MultiTargetHolder ambientController = new MultiTargetHolder(this);
                TouchableInsetsHelper.addTouchableInsetsListener(rootView, direction, ambientController, this.popupController.iconView.getResources().getDimensionPixelSize(2131165844), widthPixels, heightPixels);
            }
            catch (WindowManager.BadTokenException ex) {
                LogUtil.error("CompactHunStarter", "Failed to add HUN Icon to Window:".concat(String.valueOf(ex.getMessage())));
                this.metrics.registerObserver(WearEvent.HUN_WINDOW_TOKEN_EXCEPTION);
            }
        }
    }
    
    /**
     * Lets HunTimeReceiver clear hiding without a setter.
     */
    public static void clearHiding(final CompactHunStarter compactHunStarter) {
        compactHunStarter.hiding = false;
    }
    
    @Override
    public final void remove(final StreamItemIdAndRevision streamItemIdAndRevision) {
        ThreadUtils.checkOnMainThread();
        // The item is ignored; any item removal only retracts the tray if it is open.
        this.stream.retractIfOpen(false);
    }
    
    @Override
    public final void dumpState(final IndentingPrinter indentingPrinter, final boolean verbose) {
        indentingPrinter.println("CompactHunStarter");
        indentingPrinter.increaseIndent();
        indentingPrinter.printKeyValue("rootView.isAttachedToWindow", this.rootView.isAttachedToWindow());
        indentingPrinter.printKeyValue("attachedOrPendingAttach", this.attachedOrPending);
        indentingPrinter.printKeyValue("interactive", this.interactive);
        indentingPrinter.printKeyValue("ambient", this.ambient);
        indentingPrinter.printKeyValue("hiding", this.hiding);
        indentingPrinter.printKeyValue("attachedOrPendingAttach", this.attachedOrPending);
        indentingPrinter.printKeyValue("previewMode", this.previewMode);
        indentingPrinter.decreaseIndent();
        indentingPrinter.newline();
    }
    
    @Override
    public final void hide() {
        ThreadUtils.checkOnMainThread();
        this.stream.retractIfOpen(false);
    }
    
    @Override
    public final void setSuppressed(final Boolean suppressed) {
        ThreadUtils.checkOnMainThread();
        // Passing null makes pause() fall back to ambientState again.
        this.ambientOverride = suppressed;
    }
    
    public CompactHunStarter(final Context context, final RemoteInputIntentLauncher intentLauncher3, final Shim metrics, final CardController2 ambientState, final ImageCache imageCache, final ModeLayout modeLayout, final PickerComponents pickerComponents, final TileWrapper tileWrapper, final boolean cardFlag) {
        this.modeListener = new ModeListener(this);
        // Starts interactive, so enqueue shows items before any pause().
        this.interactive = true;
        this.metrics = metrics;
        this.ambientState = ambientState;
        this.direction = modeLayout.getOrigin(DisplayMode.MODE_STREAM);
        this.windowManager = context.getSystemService(WindowManager.class);
        final ContextThemeWrapper themedContext = new ContextThemeWrapper(context, 2132083111);
        this.rootView = (PositionLayout)LayoutInflater.from(themedContext).inflate(2131623994, null);
        final View fadingView = this.rootView.findViewById(2131428328);
        final View trayView = this.rootView.findViewById(2131428335);
        final GestureController gestureController = new GestureController(this.rootView);
        gestureController.setPendingRecognizers(DisplayMode.MODE_WATCH_FACE);
        final PositionLayout rootView = this.rootView;
        // Both the touch listener and the touch interceptor feed the same gesture controller. The
        // tray recognizer and the card swipe listener are registered with it for MODE_WATCH_FACE.
        rootView.setOnTouchListener(new DispatchTouchListener(gestureController, 4));
        Objects.requireNonNull(gestureController);
        this.rootView.touchInterceptor = new MotionEventDispatcher(gestureController, 1);
        this.streamController = CompactStreamControllerFactory.createStreamController(pickerComponents, themedContext, intentLauncher3, NoOpStreamModule.INSTANCE, false);
        final ModeRequestAdapter modeRequestAdapter = new ModeRequestAdapter(gestureController, 1);
        final DisplayMode streamDisplayMode = DisplayMode.MODE_STREAM;
        final VisibilityAlphaUpdater visibilityAlphaUpdater = new VisibilityAlphaUpdater(fadingView, 1);
        final TrayEdge direction = this.direction;
        final AccessibilityNodeInfo.AccessibilityAction nextAction = modeLayout.getNextAction(DisplayMode.MODE_STREAM);
        final Integer prevKeyCode = modeLayout.getPrevKeyCode(DisplayMode.MODE_STREAM);
        final Integer nextKeyCode = modeLayout.getNextKeyCode(DisplayMode.MODE_STREAM);
        final ScrollGate edgeCheck = this.streamController.createEdgeCheck();
        final SwipeMenuHelper apiKey = tileWrapper.createTileView(themedContext, modeRequestAdapter, streamDisplayMode, trayView, TileViewDefaults.DEFAULT, visibilityAlphaUpdater, direction, 0.6f, 1, nextAction, prevKeyCode, nextKeyCode, edgeCheck);
        gestureController.register(DisplayMode.MODE_WATCH_FACE, (GestureRecognizer)apiKey.recognizer, 1);
        this.stream = apiKey.getStream();
        // For FROM_BOTTOM, fromBottom is 1, which selects the first layout with 2 as the card's
        // third argument. Any other edge gives 0, the other layout and 1.
        final int fromBottom = (this.direction == TrayEdge.FROM_BOTTOM) ? 1 : 0;
        final CompactStreamController streamController = this.streamController;
        final ValueListener modeListener = this.modeListener;
        final PositionLayout rootView2 = this.rootView;
        int layoutRes;
        if (fromBottom != 0) {
            layoutRes = 2131623993;
        }
        else {
            layoutRes = 2131624217;
        }
        final int notFromBottom = 1 ^ fromBottom;
        final StreamCard popupController = new StreamCard(themedContext, layoutRes, (notFromBottom != 0) ? 1 : 2, imageCache, this.rootView, this.metrics, new HunSlideOutAction(this), cardFlag);
        this.popupController = popupController;
        // 2000 matches the non-ambient value that setAmbient uses.
        popupController.timestamp = 2000L;
        // The card is placed at the tray's child index, so it comes just before the tray in child
        // order.
        rootView2.addView(this.popupController.itemView, rootView2.indexOfChild(trayView));
        final DisplayMode watchFaceMode = DisplayMode.MODE_WATCH_FACE;
        final int scaledTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        final SwipeTouchListener swipeTouchListener = new SwipeTouchListener(this.popupController, scaledTouchSlop, this.popupController.shapeType);
        gestureController.register(watchFaceMode, swipeTouchListener, 1);
        this.popupController.setClickListener(new ClickHandler2(this, 20));
        this.stream.addTrayListener(new DeferredAction2(this, metrics, 1));
        this.stream.addTrayListener(new MultiStateCallback(this, 1));
        final CompactStreamController compactStreamController = streamController;
        final PositionLayout rootView3 = this.rootView;
        compactStreamController.attach((CompactStreamLayout)rootView3.findViewById(2131428333), rootView3, (TextClock)this.rootView.findViewById(2131428332), this.stream, StreamMode.HUN_STREAM, 0);
        (this.windowStateObserver = new IntSettingWatcher(context)).startListening(modeListener);
        // The receiver and filter are only prepared here; attachWindow2 registers them and
        // detachWindow2 unregisters them.
        this.receiverHolder = new ReceiverRegistrar(context);
        this.receiverHolder.receiver = new HunTimeReceiver(this);
        (this.filter = new IntentFilter("android.intent.action.TIME_TICK")).addAction("android.intent.action.PHONE_STATE");
    }
}
