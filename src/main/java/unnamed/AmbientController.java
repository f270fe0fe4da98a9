/*
 * Coordinates a system UI activity with the watch face that runs as its wallpaper. It shows or
 * hides the face by toggling the window's wallpaper flag, sends system status and properties to
 * the face through wallpaper commands or the engine's binder, and forwards touches. setStateFlag,
 * the unread and notification counts and the interruption filter all feed getSystemState, and
 * sendStateToWatchFace sends that snapshot after each change. Below API 30 this class pushes the
 * service binder and properties itself through sendWatchFaceServiceBinder. On API 30 and later the
 * engine sets up its own stub and properties. showWatchFace and hideWatchFace are synchronized and
 * share showingWatchFace, pendingShow and watchFaceChanging.
 */
package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;

import com.google.common.base.Optional;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.steampack.watchfacecompat.CompatWatchFaceStyle;
import android.support.wearable.watchface.WatchFaceStyle;
import android.view.View;

import androidx.wear.ambient.AmbientModeSupport;

import com.google.android.clockwork.sysui.backend.watchface.SysUiWatchFaceInfo;
import com.google.android.clockwork.sysui.events.WatchFaceStyleReceivedEvent;
import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class AmbientController implements StateDumpable {
    /**
     * True on API 30 (R) and later; it chooses whether this class or the engine sends the binder
     * and properties to the face.
     */
    public static final boolean IS_SDK_30_OR_LATER;
    /**
     * 360 seconds, or 6 minutes: a fallback switch schedules a restore only if more than this has
     * passed since the stored last switch-back time.
     */
    static final long MIN_RESTORE_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(360);
    /**
     * 15 seconds: the delay before a scheduled restore of the previous watch face runs.
     */
    static final long RESTORE_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(15);
    public Activity activity;
    private boolean airplaneMode;
    private final Provider2 alwaysShowWallpaperProvider;
    public final AmbientControllerHolder ambientCallback = new AmbientControllerHolder(this);
    public final Provider2 ambientHelperProvider;
    /**
     * May be null; setWatchFaceStyle treats null as a destroyed controller and ignores the style.
     */
    public WatchFaceModuleHolder ambientController;
    private final Provider3 burnInProvider;
    public final Provider2 callbacksProvider;
    public final WatchFaceCardsRpc cardsRpc;
    private boolean charging;
    private boolean connected;
    public SysUiWatchFaceInfo currentWatchFace;
    /**
     * Set when showWatchFace is called while a watch face change is in progress; hideWatchFace
     * clears it.
     */
    public boolean pendingShow;
    /**
     * Starts at zero on every side; it is passed to WallpaperManager.setDisplayPadding each time
     * the binder is sent.
     */
    public final Rect displayPadding = new Rect(0, 0, 0, 0);
    public final WslWatchFaceEngine engine;
    public final UiModeController eventDispatcher;
    public final Shim eventLogger;
    public final Provider2 executorsProvider;
    public final TileWrapper fallbackHolder;
    private boolean gpsActive;
    private final boolean inRetailMode;
    public int interruptionFilter;
    private boolean keyguardLocked;
    public final LabelAutoGenerator labelGenerator;
    private final Provider3 lowBitProvider;
    public int notificationCount;
    private final Provider2 offloadEnablerProvider;
    /**
     * Stays true until the face delivers a style through setWatchFaceStyle, and is set again on
     * every face change. While true, sendStateToWatchFace resends the binder and properties (below
     * API 30), and the binder callback sends REQUEST_STYLE.
     */
    public boolean pendingRequestStyle = true;
    public final SharedPreferences preferences;
    /**
     * Offload is enabled only while this and uiModeWatchFace are both true.
     */
    public boolean receivedDecomposition;
    public final ElapsedTimes elapsedTimes;
    public final RestoreWatchFaceTask restoreTask;
    /**
     * The scheduled restore of the previous watch face; the next face change cancels it if it is
     * still pending.
     */
    public ScheduledFuture restoreFuture;
    public final WatchFacePickerBackend backend;
    /**
     * Copied from the style's drawsOwnStatus and cleared on a face change; while true,
     * getSystemState includes the status bundle.
     */
    public boolean shouldSendStatus;
    /**
     * Starts true, so the first hideWatchFace call acts without a prior show.
     */
    public boolean showingWatchFace = true;
    private boolean theaterMode;
    public TileWrapper viewUi;
    public boolean uiModeWatchFace;
    public int unreadCount;
    public final Provider2 visibilityProvider;
    public final Provider2 wallpaperManagerProvider;
    /**
     * While true, showWatchFace does nothing.
     */
    public boolean wallpaperBlocked;
    public boolean watchFaceChanging = false;
    /**
     * Holds the single service stub handed to the face; it is created lazily by
     * WatchFaceChangeCallback and emptied by clearStubEnabled.
     */
    public final AtomicReference stubRef = new AtomicReference((Object) null);

    static {
        boolean z;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            z = true;
        } else {
            z = false;
        }
        IS_SDK_30_OR_LATER = z;
    }

    /**
     * Stores the collaborators, then builds the restore task, the label generator and the cards
     * RPC. The activity must be non-null here: checkNotNull throws, because the label generator
     * needs the application context.
     */
    public AmbientController(Activity activity2, Provider2 provider2, WatchFacePickerBackend watchFacePickerBackend, TileWrapper tileWrapper, SharedPreferences sharedPreferences, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, CardsRpcFactory tilesBackendDataController, Provider3 provider3, Provider3 provider32, Shim watchFaceEventLogger, Provider2 provider26, boolean z, ElapsedTimes ambientHelper, WslWatchFaceEngine wslWatchFaceEngine, Provider2 provider27, UiModeController eventDispatcher, TileWrapper tileWrapper2, WatchFaceModuleHolder controller) {
        this.activity = activity2;
        this.wallpaperManagerProvider = provider2;
        this.fallbackHolder = tileWrapper;
        this.backend = watchFacePickerBackend;
        this.preferences = sharedPreferences;
        this.callbacksProvider = provider22;
        this.offloadEnablerProvider = provider23;
        this.visibilityProvider = provider24;
        this.burnInProvider = provider3;
        this.lowBitProvider = provider32;
        this.ambientHelperProvider = provider25;
        this.eventLogger = watchFaceEventLogger;
        this.executorsProvider = provider26;
        this.inRetailMode = z;
        this.elapsedTimes = ambientHelper;
        this.eventDispatcher = eventDispatcher;
        this.viewUi = tileWrapper2;
        this.ambientController = controller;
        this.engine = wslWatchFaceEngine;
        this.alwaysShowWallpaperProvider = provider27;
        this.restoreTask = new RestoreWatchFaceTask(watchFacePickerBackend, sharedPreferences, watchFaceEventLogger, ambientHelper);
        Object defaultLabels = LabelAutoGenerator.DEFAULT_BOUNDS;
        Activity activity3 = this.activity;
        Preconditions.checkNotNull(activity3);
        Context applicationContext = activity3.getApplicationContext();
        ContentDescriptionListener listener = new ContentDescriptionListener(this);
        this.labelGenerator = new LabelAutoGenerator(applicationContext, listener);
        // Each provider in the factory is resolved once here; any null result throws
        // NullPointerException before the RPC is built.
        Activity activity4 = (Activity) ((Provider3) tilesBackendDataController.requester).get();
        Objects.requireNonNull(activity4);
        Object a = ((Provider3) tilesBackendDataController.provider).get();
        Objects.requireNonNull(a);
        Object a2 = ((Provider3) tilesBackendDataController.store).get();
        Objects.requireNonNull(a2);
        Object context = tilesBackendDataController.context;
        Objects.requireNonNull(this.labelGenerator);
        this.cardsRpc = new WatchFaceCardsRpc(activity4, (Provider2) a, (Provider2) a2, (Provider3) context, this.labelGenerator);
    }

    /**
     * Returns null if there is no view UI or the view is not attached to a window. Every caller
     * skips its wallpaper command on null, because each command needs this token.
     */
    public final IBinder getWindowToken() {
        TileWrapper tileWrapper = this.viewUi;
        if (tileWrapper == null) {
            LogUtil.warn("WatchFaceUiController", "ViewUi is null, couldn't retrieve window token.");
            return null;
        }
        IBinder windowToken = ((View) tileWrapper.wrapped).getWindowToken();
        if (windowToken == null) {
            LogUtil.warn("WatchFaceUiController", "WindowToken from ViewUi is null.");
        }
        return windowToken;
    }

    public final WatchFaceSystemState getSystemState() {
        // True only when the interactive state is active and low-bit mode is off. For example,
        // interactive active with low-bit on gives false.
        boolean z = ((AmbientTimerController) this.visibilityProvider.get()).interactiveActive
                && !((WatchFaceCallbacks) this.callbacksProvider.get()).isLowBitMode();
        int i = this.interruptionFilter;
        int i2 = this.unreadCount;
        int i3 = this.notificationCount;
        Optional actionArgsB;
        // The status bundle is built only when the face draws its own status; otherwise the state
        // carries Optional.absent().
        if (this.shouldSendStatus) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("charging", this.charging);
            bundle.putBoolean("airplane_mode", this.airplaneMode);
            bundle.putBoolean("connected", this.connected);
            bundle.putBoolean("theater_mode", this.theaterMode);
            bundle.putBoolean("gps_active", this.gpsActive);
            bundle.putInt("interruption_filter", this.interruptionFilter);
            bundle.putBoolean("keyguard_locked", this.keyguardLocked);
            actionArgsB = Optional.of(bundle);
        } else {
            actionArgsB = Optional.absent();
        }
        return new WatchFaceSystemState(z, i, i2, i3, actionArgsB);
    }

    /**
     * Signals ambient exit first, then shows or hides the face according to uiModeWatchFace.
     */
    public final void updateVisibility() {
        ((WatchFaceCallbacks) this.callbacksProvider.get()).onAmbientExit();
        if (this.uiModeWatchFace) {
            showWatchFace();
        } else {
            hideWatchFace();
        }
    }

    public final synchronized void hideWatchFace() {
        LogUtil.verboseFormat("WatchFaceUiController", "hideWatchFace: showingWatchFace=%s", Boolean.valueOf(this.showingWatchFace));
        // When configuration keeps the wallpaper always shown, hiding is refused; the other checks
        // and logging are then skipped.
        if (isWallpaperAlwaysShown()) {
            LogUtil.debug("WatchFaceUiController", "Never hide the watchface according to configuration.");
        } else if (!this.showingWatchFace) {
            LogUtil.debug("WatchFaceUiController", "Don't hide watchface as watchface isn't shown already.");
        } else {
            // Drops any show that was deferred during a face change.
            this.pendingShow = false;
            LogUtil.debugLoggable("WatchFaceUiController", "Hiding watch face wallpaper.");
            // The flag change is posted to the UI executor, where WallpaperFlagTask clears
            // FLAG_SHOW_WALLPAPER. With a null activity, showingWatchFace stays true but the hide
            // event is still logged.
            if (this.activity != null) {
                this.showingWatchFace = false;
                ((ExecutorProvider) this.executorsProvider.get()).getUiExecutor().execute(new WallpaperFlagTask(this.activity, false));
            }
            this.eventLogger.registerObserver(WearEvent.WATCH_FACE_TOGGLE_HIDE);
        }
    }

    /**
     * Hides the face only when the callbacks report ambient and the UI mode is the watch face;
     * otherwise it only logs.
     */
    public final void sendComplicationDecomposition() {
        LogUtil.debug("WatchFaceUiController", "Complication decomposition updates sent.");
        if (!((WatchFaceCallbacks) this.callbacksProvider.get()).isAmbient()) {
            LogUtil.debug("WatchFaceUiController", "Not in ambient or watchface is not offloadable. Not offloading.");
        } else if (!this.uiModeWatchFace) {
            LogUtil.debug("WatchFaceUiController", "UI mode is not watchface. Not offloading.");
        } else {
            LogUtil.debug("WatchFaceUiController", "Still in ambient and showing watchface. Start offloading.");
            hideWatchFace();
        }
    }

    /**
     * Sends REQUEST_DECOMPOSITION with no extras; nothing is sent when there is no window token.
     */
    public final void requestDecomposition() {
        IBinder token = getWindowToken();
        if (token != null) {
            sendCommand(token, "com.google.android.wearable.action.REQUEST_DECOMPOSITION", (Bundle) null);
        }
    }

    public final void sendStateToWatchFace() {
        LogUtil.debugLoggable("WatchFaceUiController", "sendStateToWatchFace");
        // Returns early without a window token, even though the engine path below uses its own
        // binder.
        if (getWindowToken() == null) {
            return;
        }
        boolean z = this.pendingRequestStyle;
        // Below API 30, while no style has arrived, each call resends the binder (asynchronously)
        // and the property bundle.
        if (!IS_SDK_30_OR_LATER && z) {
            sendWatchFaceServiceBinder();
            LogUtil.debugLoggable("WatchFaceUiController", "sendProperties");
            IBinder token = getWindowToken();
            if (token != null) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("burn_in_protection", ((Boolean) this.burnInProvider.get()).booleanValue());
                bundle.putBoolean("low_bit_ambient", ((Boolean) this.lowBitProvider.get()).booleanValue());
                bundle.putBoolean("in_retail_mode", this.inRetailMode);
                bundle.putBoolean("offload_supported", ((WatchFaceCallbacks) this.callbacksProvider.get()).isVisible());
                bundle.putIntArray("decomp_color_formats", ((WatchFaceCallbacks) this.callbacksProvider.get()).getBurnInOffsets());
                if (this.activity != null) {
                    // physical_hands is added only when an activity is attached.
                    bundle.putBoolean("physical_hands", false);
                }
                sendCommand(token, "com.google.android.wearable.action.SET_PROPERTIES", bundle);
            }
        }
        WslWatchFaceEngine wslWatchFaceEngine = this.engine;
        WatchFaceSystemState systemState = getSystemState();
        IBinder binder = (IBinder) wslWatchFaceEngine.binderProvider.get();
        if (binder != null) {
            // On API 30 and later, the engine sets up its stub and properties while its own
            // pendingRequestStyle is set. The state goes out whenever the engine has a binder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && wslWatchFaceEngine.pendingRequestStyle) {
                wslWatchFaceEngine.setUpStub(binder);
                wslWatchFaceEngine.sendProperties(binder);
            }
            wslWatchFaceEngine.sendWatchFaceState(binder, systemState);
        }
    }

    /**
     * Asynchronous: WatchFaceChangeCallback runs on the user executor once the backend reports the
     * current face. It handles any face change there and then sends the binder.
     */
    public final void sendWatchFaceServiceBinder() {
        LogUtil.debugLoggable("WatchFaceUiController", "sendWatchFaceServiceBinder");
        ListenableFuture currentWatchFace2 = this.backend.getCurrentWatchFace();
        currentWatchFace2.addListener(new WatchFaceChangeCallback(this, currentWatchFace2), ((ExecutorProvider) this.executorsProvider.get()).getUserExecutor());
    }

    /**
     * Maps the event type to a wallpaper command: 0 gives touch, 1 gives touch_cancel, and 2 or
     * any other value gives tap. For example, type 1 at (120, 80) sends
     * android.wallpaper.touch_cancel with x 120 and y 80, with tap_time in the extras. Nothing is
     * sent while the engine has no binder.
     */
    final void sendTouch(WatchFaceTouchEvent watchFaceTouchEvent) {
        WslWatchFaceEngine wslWatchFaceEngine = this.engine;
        IBinder binder = (IBinder) wslWatchFaceEngine.binderProvider.get();
        if (binder != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("tap_time", watchFaceTouchEvent.eventTime);
            String str = "android.wallpaper.tap";
            switch (watchFaceTouchEvent.eventType) {
                case 0:
                    str = "android.wallpaper.touch";
                    break;
                case 1:
                    str = "android.wallpaper.touch_cancel";
                    break;
                case 2:
                    break;
            }
            wslWatchFaceEngine.wallpaperManager.sendWallpaperCommand(binder, str, watchFaceTouchEvent.xPos, watchFaceTouchEvent.yPos, 0, bundle);
        }
    }

    /**
     * An unknown key is logged and ignored, but the state is still resent. A null key throws
     * NullPointerException from the string switch.
     */
    public final void setStateFlag(String str, boolean z) {
        switch (str) {
            case "airplane_mode":
                this.airplaneMode = z;
                break;
            case "charging":
                this.charging = z;
                break;
            case "connected":
                this.connected = z;
                break;
            case "gps_active":
                this.gpsActive = z;
                break;
            case "keyguard_locked":
                this.keyguardLocked = z;
                break;
            case "theater_mode":
                this.theaterMode = z;
                break;
            default:
                LogUtil.warn("WatchFaceUiController", str.concat(" is not supported"));
                break;
        }
        sendStateToWatchFace();
    }

    public final void setWatchFaceStyle(WatchFaceStyle style) {
        WatchFaceModuleHolder controller = this.ambientController;
        if (controller == null) {
            LogUtil.warn("WatchFaceUiController", "Setting style after the controller is destroyed.");
            return;
        }
        // Clearing this stops later sendStateToWatchFace calls from resending the binder and
        // properties.
        this.pendingRequestStyle = false;
        boolean tapsEnabled = style.acceptsTapEvents;
        ((WatchFaceModule) controller.a).touchHandler.enabled = tapsEnabled;
        this.eventDispatcher.postEvent(new WatchFaceStyleReceivedEvent(style));
        this.shouldSendStatus = new CompatWatchFaceStyle(style).drawsOwnStatus;
        // State is resent here only when the face draws its own status; otherwise the status
        // bundle would be absent anyway.
        if (this.shouldSendStatus) {
            sendStateToWatchFace();
        }
    }

    public final synchronized void showWatchFace() {
        LogUtil.verboseFormat("WatchFaceUiController", "showWatchFace: showingWatchFace=%s", Boolean.valueOf(this.showingWatchFace));
        // Does nothing if the face is already showing, the wallpaper is blocked, or the callbacks
        // report ambient.
        if (!this.showingWatchFace && !this.wallpaperBlocked && !((WatchFaceCallbacks) this.callbacksProvider.get()).isAmbient()) {
            if (this.watchFaceChanging) {
                LogUtil.debugLoggable("WatchFaceUiController", "Ignoring request to show watch face because change is in progress.");
                // While a face change is in progress, the request is only recorded in pendingShow.
                this.pendingShow = true;
            } else {
                // With a null activity the flag is not set and showingWatchFace stays false, but
                // the state is still sent and the show is logged.
                if (this.activity != null) {
                    LogUtil.debugLoggable("WatchFaceUiController", "Showing watch face wallpaper.");
                    this.showingWatchFace = true;
                    ((ExecutorProvider) this.executorsProvider.get()).getUiExecutor().execute(new WallpaperFlagTask(this.activity, true));
                }
                sendStateToWatchFace();
                this.eventLogger.registerObserver(WearEvent.WATCH_FACE_TOGGLE_SHOW);
            }
        }
    }

    /**
     * The face sent a null decomposition: none is held any more, so offload is switched off
     * until the next one arrives.
     */
    public final void clearDecomposition() {
        this.receivedDecomposition = false;
        updateOffloadState();
    }

    public final void updateOffloadState() {
        OffloadStateDumper offloadStateDumper = (OffloadStateDumper) this.offloadEnablerProvider.get();
        boolean z = false;
        // The desired value is uiModeWatchFace AND receivedDecomposition.
        if (this.uiModeWatchFace && this.receivedDecomposition) {
            z = true;
        }
        Boolean bool2 = offloadStateDumper.offloadEnabled;
        // The value is pushed only on the first call (cached null) or when it changes, so repeated
        // calls do nothing. For example, cached false with both flags true stores true and applies
        // it.
        if (bool2 == null || bool2.booleanValue() != z) {
            offloadStateDumper.offloadEnabled = z;
            AmbientSupportActivity manager = offloadStateDumper.manager;
            // The offload setting is applied only on API 27 and later; the controller passes it to
            // its delegate when it has one.
            if (manager.ambientController != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                manager.ambientController.setAmbientOffloadEnabled(z);
            }
        }
    }

    private final boolean isWallpaperAlwaysShown() {
        // An absent configuration value counts as false.
        return ((Boolean) ((Optional) this.alwaysShowWallpaperProvider.get()).or(false)).booleanValue();
    }

    public final void clearStubEnabled() {
        // The stub is taken out atomically, so the next binder send creates a new one; the old
        // stub is disabled.
        WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.stubRef.getAndSet((Object) null);
        if (watchFaceServiceStub != null) {
            watchFaceServiceStub.enabled = false;
        }
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("pendingRequestStyle", this.pendingRequestStyle);
        indentingPrinter.printlnKeyValue("isVisible", ((AmbientTimerController) this.visibilityProvider.get()).ambientActive);
        indentingPrinter.printlnKeyValue("isAmbient", ((AmbientTimerController) this.visibilityProvider.get()).interactiveActive);
        indentingPrinter.printlnKeyValue("showingWatchFace", this.showingWatchFace);
        indentingPrinter.printlnKeyValue("interruptionFilter", this.interruptionFilter);
        indentingPrinter.printlnKeyValue("unreadCount", this.unreadCount);
        indentingPrinter.printlnKeyValue("notificationCount", this.notificationCount);
        indentingPrinter.printlnKeyValue("shouldSendStatus", this.shouldSendStatus);
        indentingPrinter.printlnKeyValue("isCharging", this.charging);
        indentingPrinter.printlnKeyValue("inAirplaneMode", this.airplaneMode);
        indentingPrinter.printlnKeyValue("isGpsActive", this.gpsActive);
        indentingPrinter.printlnKeyValue("isConnected", this.connected);
        indentingPrinter.printlnKeyValue("inTheaterMode", this.theaterMode);
        boolean z2 = false;
        WatchFaceServiceStub watchFaceServiceStub = (WatchFaceServiceStub) this.stubRef.get();
        if (watchFaceServiceStub != null && watchFaceServiceStub.enabled) {
            z2 = true;
        }
        indentingPrinter.printlnKeyValue("watchFaceServiceStub.isEnabled", z2);
        indentingPrinter.printlnKeyValue("uiModeWatchFace", this.uiModeWatchFace);
        indentingPrinter.printlnKeyValue("receivedDecomposition", this.receivedDecomposition);
        indentingPrinter.printlnKeyValue("showWallpaperOutsideWatchfaceFlag", this.alwaysShowWallpaperProvider.get());
        indentingPrinter.printlnKeyValue("alwaysShowWallpaper", isWallpaperAlwaysShown());
        indentingPrinter.newline();
        indentingPrinter.println("OffloadEnabler:");
        ((OffloadStateDumper) this.offloadEnablerProvider.get()).dumpState(indentingPrinter, z);
        indentingPrinter.println("Engine:");
        this.engine.dumpState(indentingPrinter, z);
        indentingPrinter.println("Backend:");
        this.backend.dumpState(indentingPrinter, z);
        indentingPrinter.newline();
        indentingPrinter.decreaseIndent();
    }

    public final void sendCommand(IBinder iBinder, String str, Bundle bundle) {
        ((WallpaperManager) this.wallpaperManagerProvider.get()).sendWallpaperCommand(iBinder, str, 0, 0, 0, bundle);
    }

    public final void emitLabels(ContentDescriptionLabel[] accessibilityLabelArr) {
        ((ExecutorProvider) this.executorsProvider.get()).getUiExecutor().execute(new NamedRunnable("WatchFaceUiController#emitContentDescriptionLabelEvent", new WatchFaceDeferredAction(this, accessibilityLabelArr, 7)));
    }
}
