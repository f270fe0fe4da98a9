/*
 * Sends watch face state and device properties to the watch face as WallpaperManager commands,
 * addressed to a window token from binderProvider. sendState is the entry point: with no token it
 * sends nothing; otherwise it may first set up the stub, then sends the state, then the
 * properties. setUpStub creates the stub once, shares this engine's label generator with it, and
 * sends SET_BINDER on each call. The stub writes receivedDecomposition back into this engine and
 * passes labels to pushLabels.
 */
package unnamed;

import androidx.wear.watchface.ContentDescriptionLabel;
import dagger.Lazy;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.StrictMode;


import java.util.Objects;

/**
 * Responsible for communication from the WSL stub to the system wallpaper manager. Handles
 * setting the Binder and the low-bit ambient, burn-in protection and retail mode flags.
 */
public final class WslWatchFaceEngine implements StateDumpable {
    private final Lazy stubFactory;
    private final Lazy offloadProvider;
    public final WallpaperManager wallpaperManager;
    /**
     * Supplies the window token. get may return null, in which case sendState and the stub's
     * setStyle send nothing.
     */
    public final Provider2 binderProvider;
    // Stub handed to the watch face through SET_BINDER; created on first use.
    public volatile WslWatchFaceServiceStub stub;
    private final Provider2 burnInProtectionProvider;
    private final Provider2 lowBitAmbientProvider;
    private final Provider2 retailModeProvider;
    private final LabelAutoGenerator labelGenerator;
    /**
     * While this is true, setUpStub asks the watch face for its style, and the stub's setStyle
     * asks for a decomposition until one arrives.
     */
    public boolean pendingRequestStyle = true;
    /**
     * Set by the stub when any decomposition call arrives, including a null one. It stops further
     * decomposition requests from setStyle.
     */
    public boolean receivedDecomposition;

    // Receives the complication labels when non-null.
    public AmbientControllerHolder ambientController;

    public WslWatchFaceEngine(Context context, Provider2 binderProvider,
            WallpaperManager wallpaperManager,
            Provider2 burnInProtectionProvider, Provider2 lowBitAmbientProvider,
            Provider2 retailModeProvider, Lazy callbacksProvider,
            Lazy stubFactory, Shim host) {
        this.binderProvider = binderProvider;
        this.wallpaperManager = wallpaperManager;
        this.burnInProtectionProvider = burnInProtectionProvider;
        this.lowBitAmbientProvider = lowBitAmbientProvider;
        this.retailModeProvider = retailModeProvider;
        this.offloadProvider = callbacksProvider;
        this.stubFactory = stubFactory;
        ComplicationLabelForwarder listener = new ComplicationLabelForwarder(this, host);
        labelGenerator = new LabelAutoGenerator(context, listener);
    }

    public void sendState(WatchFaceSystemState state) {
        IBinder binder = (IBinder) binderProvider.get();
        if (binder == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On API 30 and above the binder is set before anything else is sent.
            setUpStub(binder);
        }
        // State goes out before properties. Below API 30 this method never sets up the stub or
        // sends SET_BINDER.
        sendWatchFaceState(binder, state);
        sendProperties(binder);
    }

    public void sendWatchFaceState(IBinder windowToken, WatchFaceSystemState state) {
        Bundle state2 = new Bundle();
        state2.putBoolean("ambient_mode", state.inAmbientMode);
        state2.putInt("interruption_filter", state.interruptionFilter);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            // Notification counts and the status indicator are only sent below API 30.
            state2.putInt("unread_count", state.unreadNotificationCount);
            state2.putInt("notification_count", state.notificationCount);
            if (state.statusIndicator.isPresent()) {
                // The indicator's value must be a Bundle; any other type throws
                // ClassCastException.
                state2.putBundle("indicator_status", (Bundle) state.statusIndicator.get());
            }
        }
        sendCommand(windowToken, "com.google.android.wearable.action.BACKGROUND_ACTION", state2);
    }

    public void sendProperties(IBinder windowToken) {
        Bundle propertiesMap = new Bundle();
        // Each provider must return a non-null Boolean, since unboxing null throws
        // NullPointerException. The values are read fresh on every call.
        propertiesMap.putBoolean("burn_in_protection", (Boolean) burnInProtectionProvider.get());
        propertiesMap.putBoolean("low_bit_ambient", (Boolean) lowBitAmbientProvider.get());
        propertiesMap.putBoolean("in_retail_mode", (Boolean) retailModeProvider.get());
        // offload_supported and decomp_color_formats both come from the callbacks object fetched
        // through offloadProvider.
        propertiesMap.putBoolean("offload_supported",
                ((WatchFaceCallbacks) offloadProvider.get()).isVisible());
        propertiesMap.putIntArray("decomp_color_formats",
                ((WatchFaceCallbacks) offloadProvider.get()).getBurnInOffsets());
        propertiesMap.putBoolean("physical_hands", false);
        sendCommand(windowToken, "com.google.android.wearable.action.SET_PROPERTIES",
                propertiesMap);
    }

    @Override
    public void dumpState(IndentingPrinter printer, boolean detailed) {
        printer.increaseIndent();
        printer.printlnKeyValue("Engine Type", "Wearable Support Library");
        // The volatile field is read once, so the null check and the enabled read see the same
        // stub.
        WslWatchFaceServiceStub stub = this.stub;
        printer.printlnKeyValue("stubIsEnabled", stub != null && stub.enabled);
        printer.printlnKeyValue("pendingRequestStyle", pendingRequestStyle);
        printer.printlnKeyValue("receivedDecomposition", receivedDecomposition);
        printer.decreaseIndent();
    }

    public void setUpStub(IBinder windowToken) {
        // Reuse the existing stub or create a new one.
        WslWatchFaceServiceStub stub;
        if (this.stub != null) {
            stub = this.stub;
        } else {
            WatchFaceServiceStubFactory factory = (WatchFaceServiceStubFactory) stubFactory.get();
            LabelAutoGenerator labelGenerator = this.labelGenerator;
            // requireNonNull throws if any factory provider yields null, and in that case no stub
            // is stored.
            stub = new WslWatchFaceServiceStub(
                    (Lazy) Objects.requireNonNull(((Provider3) factory.b).get()),
                    (Lazy) Objects.requireNonNull(((Provider3) factory.d).get()),
                    (Lazy) Objects.requireNonNull(((Provider3) factory.a).get()),
                    (Lazy) Objects.requireNonNull(((Provider3) factory.e).get()),
                    (Lazy) Objects.requireNonNull(((Provider3) factory.c).get()),
                    this, Objects.requireNonNull(labelGenerator));
        }
        this.stub = stub;
        Bundle binderMap = new Bundle();
        binderMap.putBinder("binder", stub);
        // SET_BINDER is sent again on every call, even when the stub was reused.
        sendCommand(windowToken, "com.google.android.wearable.action.SET_BINDER", binderMap);

        // Clears the display padding under a relaxed StrictMode policy.
        StrictMode.VmPolicy oldPolicy = ExecutorUtil.relaxVmPolicy();
        wallpaperManager.setDisplayPadding(new Rect(0, 0, 0, 0));
        ExecutorUtil.restoreVmPolicy(oldPolicy);

        // While pendingRequestStyle is true, REQUEST_STYLE is sent with no extras on every
        // setUpStub call.
        if (pendingRequestStyle) {
            LogUtil.debug("WslWfEngine", "Requesting initial style from the watch face.");
            sendCommand(windowToken, "com.google.android.wearable.action.REQUEST_STYLE",null);
        }
    }

    public void sendCommand(IBinder windowToken, String action, Bundle args) {
        LogUtil.debug("WslWfEngine", "Sending watch face command ".concat(action));
        // The x, y and z coordinates are always 0 here. args may be null, as REQUEST_STYLE and
        // REQUEST_DECOMPOSITION pass.
        wallpaperManager.sendWallpaperCommand(windowToken, action, 0, 0, 0, args);
    }

    void pushLabels(ContentDescriptionLabel[] labels) {
        // The field is read once. With no controller set, the labels are dropped.
        AmbientControllerHolder ambientController = this.ambientController;
        if (ambientController != null) {
            ((AmbientController) ambientController.a).emitLabels(labels);
        }
    }
}
