/*
 * Serves the IWatchFaceService binder calls. Most calls log first, then forward to the picker
 * backend, ambient controller, label generator, event logger or decomposition holder, each fetched
 * through a provider on every call. The enabled flag blocks the complication-provider calls.
 * setActiveComplications and setContentDescriptionLabels still update the label generator when the
 * flag is off. The two provider lookups finish on an executor through FallbackComplicationCallback
 * or SystemComplicationCallback.
 */
package unnamed;

import android.content.ComponentName;
import android.support.wearable.watchface.WatchFaceStyle;
import android.support.wearable.watchface.accessibility.ContentDescriptionLabel;
import android.support.wearable.watchface.IWatchFaceService;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class WatchFaceServiceStub extends IWatchFaceService.Stub {
    public final Provider2 complicationManager;
    private final Provider2 executors;
    private final LabelAutoGenerator labelManager;
    public final Provider2 decompositionHolder;
    public final AmbientController watchFaceState;
    public final Provider2 settingsHolder;
    private final Provider2 eventLogger;
    /**
     * Set true in the constructor. It is public, and every check here reads it as it is at call
     * time.
     */
    public boolean enabled;

    public WatchFaceServiceStub(Provider2 complicationManager, Provider2 decompositionHolder, Provider2 executors, Provider2 eventLogger, Provider2 settingsHolder, AmbientController watchFaceState, LabelAutoGenerator labelManager) {
        this.watchFaceState = watchFaceState;
        this.complicationManager = complicationManager;
        this.decompositionHolder = decompositionHolder;
        this.executors = executors;
        this.eventLogger = eventLogger;
        this.labelManager = labelManager;
        this.settingsHolder = settingsHolder;
        this.enabled = true;
    }

    @Override
    public final int getApiVersion() {
        return 4;
    }

    @Override
    public final void setActiveComplications(int[] activeComplications, boolean isAmbientMode) {
        LogUtil.debugLoggableFormat("IWatchFaceServiceStub", "setActiveComplications: %s, isEnabled=%b", Arrays.toString(activeComplications), Boolean.valueOf(this.enabled));
        if (this.enabled) {
            ((WatchFacePickerBackend) this.complicationManager.get()).setActiveComplications(isAmbientMode, activeComplications);
        }
        this.labelManager.onActiveComplicationsChanged(activeComplications);
    }

    @Override // IWatchFaceService
    public final void setContentDescriptionLabels(ContentDescriptionLabel[] labels) {
        // Called on every call, whether enabled or not.
        this.labelManager.disable();
        if (this.enabled) {
            watchFaceState.emitLabels(AnimatorResources.convertLabels(labels));
        } else {
            LogUtil.warn("IWatchFaceServiceStub", "Trying to setContentDescriptionLabels on a disabled WatchFaceService");
        }
        ((Shim)eventLogger.get()).registerObserver(WearEvent.COMPLICATION_A11Y_LABELS);
    }

    @Override // IWatchFaceService
    public final void setDefaultComplicationProvider(int complicationId, ComponentName component, int providerType) {
        LogUtil.debugLoggableFormat("IWatchFaceServiceStub", "setDefaultComplicationProvider: %d, %s, %d, isEnabled=%b", Integer.valueOf(complicationId), component, Integer.valueOf(providerType), Boolean.valueOf(this.enabled));
        if (!this.enabled) {
            return;
        }
        ((WatchFacePickerBackend) this.complicationManager.get()).setComplicationProvider(complicationId, component, providerType);
    }

    @Override // IWatchFaceService
    public final void setDefaultComplicationProviderWithFallbacks(int i, List list, int i2, int i3) {
        LogUtil.debugLoggableFormat("IWatchFaceServiceStub", "setDefaultComplicationProviderWithFallbacks: %d, %s, %d, %d, isEnabled=%b", Integer.valueOf(i), list, Integer.valueOf(i2), Integer.valueOf(i3), Boolean.valueOf(this.enabled));
        if (!this.enabled) {
            return;
        }
        ArrayList arrayList = new ArrayList();
        int i4 = 0;
        if (list != null) {
            // At most two fallback providers are kept.
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Trace: index 0 adds a and index 1 adds b. At index 2 the check i4 >= 2 breaks
                // before c is read.
                int i4b = i4 + 1;
                if (i4 >= 2) {
                    break;
                } else {
                    arrayList.add((ComponentName) it.next());
                    i4 = i4b;
                }
            }
        }
        ListenableFuture future = ((WatchFacePickerBackend)this.complicationManager.get()).getComplicationProvider(i2);
        // Fallback results are handled on the background executor, while system provider results
        // use the user executor.
        future.addListener(new FallbackComplicationCallback(this, future, arrayList, i, i3), ((ExecutorProvider)executors.get()).getBackgroundExecutor());
    }

    @Override // IWatchFaceService
    public final void setDefaultSystemComplicationProvider(int i, int i2, int i3) {
        LogUtil.debugLoggableFormat("IWatchFaceServiceStub", "setDefaultSystemComplicationProvider: %d, %d, %d, isEnabled=%b", Integer.valueOf(i), Integer.valueOf(i2), Integer.valueOf(i3), Boolean.valueOf(this.enabled));
        if (!this.enabled) {
            return;
        }
        ListenableFuture future = ((WatchFacePickerBackend)this.complicationManager.get()).getComplicationProvider(i2);
        // i2 is both the lookup key and the id in the callback's warning, and i becomes the slot.
        // For example, arguments (3, 7, 1) look up 7 and set slot 3 with provider type 1.
        future.addListener(new SystemComplicationCallback(this, future, i2, i, i3), ((ExecutorProvider)this.executors.get()).getUserExecutor());
    }

    @Override // IWatchFaceService
    public final void setStyle(WatchFaceStyle watchFaceStyle) {
        LogUtil.debugLoggableFormat("IWatchFaceServiceStub", "setStyle: %s", watchFaceStyle);
        AmbientController ambientController = this.watchFaceState;
        // Asks for a decomposition only while a style is awaited and none has arrived. The style
        // itself is applied later on the UI executor, after this method returns.
        if (ambientController.pendingRequestStyle && !ambientController.receivedDecomposition) {
            // Called before the style is queued, so it happens during this binder call.
            ambientController.requestDecomposition();
        }
        ((ExecutorProvider)executors.get()).getUiExecutor().execute(new NamedRunnable("IWatchFaceServiceStub#setStyle", new WatchFaceDeferredAction(this, watchFaceStyle, 6)));
    }

    @Override // IWatchFaceService
    public final void updateDecomposition(WatchFaceDecomposition watchFaceDecomposition) {
        AmbientController ambientController = this.watchFaceState;
        // Set before the null check; a null decomposition clears it again below, switching
        // offload off.
        ambientController.receivedDecomposition = true;
        ambientController.updateOffloadState();
        // A null decomposition turns backend ambient mode off, clears the stored decomposition and
        // stops the holder. A non-null one turns ambient mode on and sends it to the holder with a
        // completion callback.
        if (watchFaceDecomposition == null) {
            ((WatchFacePickerBackend) this.complicationManager.get()).setAmbientMode(false);
            this.watchFaceState.clearDecomposition();
            ((WatchFaceCallbacks) this.decompositionHolder.get()).onStop();
            return;
        }
        ((WatchFacePickerBackend) this.complicationManager.get()).setAmbientMode(true);
        ((WatchFaceCallbacks) this.decompositionHolder.get()).sendWatchFace(watchFaceDecomposition, new WatchFaceSentCallback(this, 1));
    }
}
