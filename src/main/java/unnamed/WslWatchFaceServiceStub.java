/*
 * Receives the watch face's calls on the IWatchFaceService binder and routes them. The
 * provider-setting calls go to the picker backend, and they are ignored while enabled is false.
 * Provider lookups run asynchronously and finish in the two callback classes. Style and
 * decomposition calls update the engine's request flags, notify the ambient controller and the
 * decomposition callbacks, and defer style handling to the UI executor. Active complication ids
 * and content labels also feed the label generator shared with the engine.
 */
package unnamed;

import dagger.Lazy;

import android.content.ComponentName;
import android.os.IBinder;
import android.support.wearable.watchface.WatchFaceStyle;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.support.wearable.watchface.IWatchFaceService;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;


import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Forwards watch face stub calls to the complication manager, the decomposition callbacks and
 * the engine.
 */
public final class WslWatchFaceServiceStub extends IWatchFaceService.Stub {
    public final Lazy complicationProvider;
    public final WslWatchFaceEngine engine;
    private final Lazy executorProvider;
    public final Lazy decompositionProvider;
    public final Lazy watchFaceProvider;
    private final Lazy systemUiProvider;
    /**
     * Gates the provider-setting calls and the backend update in setActiveComplications; it is set
     * true at construction.
     */
    public boolean enabled;
    private final LabelAutoGenerator labelGenerator;

    public WslWatchFaceServiceStub(Lazy complicationProvider,
            Lazy decompositionProvider,
            Lazy executorProvider,
            Lazy systemUiProvider,
            Lazy watchFaceProvider,
            WslWatchFaceEngine engine,
            LabelAutoGenerator labelGenerator) {
        this.engine = engine;
        this.complicationProvider = complicationProvider;
        this.decompositionProvider = decompositionProvider;
        this.executorProvider = executorProvider;
        this.systemUiProvider = systemUiProvider;
        this.labelGenerator = labelGenerator;
        this.watchFaceProvider = watchFaceProvider;
        enabled = true;
    }

    @Override
    public void setStyle(WatchFaceStyle style) {
        LogUtil.debugLoggableFormat("WSLWatchFaceSvcStub", "setStyle: %s", style);
        WslWatchFaceEngine engine = this.engine;
        // A decomposition is requested only while a style request is pending and no decomposition
        // has arrived. A null window token skips the request.
        if (engine.pendingRequestStyle && !engine.receivedDecomposition) {
            IBinder binder = (IBinder) engine.binderProvider.get();
            if (binder != null) {
                engine.sendCommand(binder, "com.google.android.wearable.action.REQUEST_DECOMPOSITION", null);
            }
        }
        ((ExecutorProvider) executorProvider.get()).getUiExecutor().execute(
                new NamedRunnable("WSLWatchFaceSvcStub#setStyle",
                        new WatchFaceDeferredAction(this, style, 9)));
    }

    @Override
    public void updateDecomposition(WatchFaceDecomposition decomposition) {
        // Set first, so setStyle stops requesting decompositions even when this call carries null.
        this.engine.receivedDecomposition = true;

        // Tells the ambient controller that a decomposition has arrived.
        AmbientControllerHolder ambientController = this.engine.ambientController;
        if (ambientController != null) {
            AmbientController controller = (AmbientController) ambientController.a;
            controller.receivedDecomposition = true;
            controller.updateOffloadState();
        }

        // A null decomposition turns the backend's ambient mode off and stops the decomposition
        // callbacks. A non-null one turns it on and sends the decomposition. Neither path checks
        // enabled.
        if (decomposition == null) {
            ((WatchFacePickerBackend) complicationProvider.get()).setAmbientMode(false);
            ((WatchFaceCallbacks) decompositionProvider.get()).onStop();
            return;
        }

        ((WatchFacePickerBackend) complicationProvider.get()).setAmbientMode(true);
        ((WatchFaceCallbacks) decompositionProvider.get()).sendWatchFace(decomposition, new WatchFaceSentCallback(this, 0));
    }

    @Override
    public void setDefaultComplicationProviderWithFallbacks(int defaultSystemProvider, List fallbackSystemProviders,
            int complicationId, int complicationType) {
        LogUtil.debugLoggableFormat("WSLWatchFaceSvcStub", "setDefaultComplicationProviderWithFallbacks: %d, %s, %d, %d, isEnabled=%b", defaultSystemProvider, fallbackSystemProviders, complicationId, complicationType, enabled);
        if (!enabled) {
            return;
        }
        // Only the first two fallbacks are kept. count is compared before it increments, so the
        // entries at counts 0 and 1 are added and the third breaks the loop. Example: [A, B, C]
        // becomes [A, B]; a null list gives an empty one.
        int count = 0;
        List fallbacks = new ArrayList<ComponentName>();
        if (fallbackSystemProviders != null) {
            for (ComponentName fallbackSystemProvider: (List<ComponentName>) fallbackSystemProviders) {
                if (count++ >= 2) {
                    break;
                }
                fallbacks.add(fallbackSystemProvider);
            }
        }
        // Looks up the provider for the third argument, complicationId, on the background
        // executor. The callback appends that provider after the kept fallbacks and sets the
        // defaults for defaultSystemProvider.
        ListenableFuture defaultFuture = ((WatchFacePickerBackend) complicationProvider.get()).getComplicationProvider(complicationId);
        Futures.addCallback(defaultFuture,
                new WslFallbackComplicationCallback(this, defaultFuture, fallbacks,
                        defaultSystemProvider, complicationType),
                ((ExecutorProvider) executorProvider.get()).getBackgroundExecutor()
        );
    }

    @Override
    public void setDefaultSystemComplicationProvider(int watchSlot, int slot, int complicationType) {
        LogUtil.debugLoggableFormat("WSLWatchFaceSvcStub", "setDefaultSystemComplicationProvider: %d, %d, %d, isEnabled=%b", watchSlot, slot, complicationType, enabled);
        if (!enabled) {
            return;
        }
        // The provider is looked up for slot but set for watchSlot. Example: arguments (3, 7, 5)
        // fetch slot 7's provider and set it for 3 with type 5, on the user executor.
        ListenableFuture systemFuture = ((WatchFacePickerBackend) complicationProvider.get()).getComplicationProvider(slot);
        Futures.addCallback(systemFuture,
                new WslSystemComplicationCallback(this, systemFuture, slot, watchSlot,
                        complicationType),
                ((ExecutorProvider) executorProvider.get()).getUserExecutor()
        );
    }

    @Override
    public void setActiveComplications(int[] activeComplicationIds, boolean initialEnabled) {
        LogUtil.debugLoggableFormat("WSLWatchFaceSvcStub", "setActiveComplications: %s, isEnabled=%b", Arrays.toString(activeComplicationIds), enabled);
        // The label generator is updated even when the stub is disabled, so its active count stays
        // current.
        if (enabled) {
            ((WatchFacePickerBackend) complicationProvider.get()).setActiveComplications(initialEnabled, activeComplicationIds);
        }
        labelGenerator.onActiveComplicationsChanged(activeComplicationIds);
    }

    @Override
    public void setContentDescriptionLabels(ContentDescriptionLabel[] labels) {
        // The generator is disabled and its stored labels are cleared before the given labels are
        // handled.
        labelGenerator.disable();
        // Labels are converted and passed to the engine only when enabled. The
        // COMPLICATION_A11Y_LABELS observer registration after this branch runs either way.
        if (enabled) {
            engine.pushLabels(AnimatorResources.convertLabels(labels));
        } else {
            LogUtil.warn("WSLWatchFaceSvcStub", "Trying to setContentDescriptionLabels on a disabled WatchFaceService");
        }
        ((Shim) systemUiProvider.get()).registerObserver(WearEvent.COMPLICATION_A11Y_LABELS);
    }

    @Override
    public int getApiVersion() {
        // Version reported by this stub.
        return 4;
    }

    /**
     * Sets the provider directly, with no lookup and no callback, and only when enabled.
     */
    @Override
    public void setDefaultComplicationProvider(int type, ComponentName componentName,
            int type2) {
        LogUtil.debugLoggableFormat("WSLWatchFaceSvcStub", "setDefaultComplicationProvider: %d, %s, %d, isEnabled=%b", type, componentName, type2, enabled);
        if (!enabled) {
            return;
        }
        ((WatchFacePickerBackend) complicationProvider.get()).setComplicationProvider(type, componentName, type2);
    }
}
