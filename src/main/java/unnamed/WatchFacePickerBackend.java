/*
 * Answers watch face picker requests for the currently active watch face. Reads return
 * CommonUtils.immediateFuture results. Complication writes go through the ComplicationController,
 * some posted as named tasks and one called directly. Every dependency is a Provider2 resolved
 * with get() on each call, so each request looks up the active face afresh rather than caching it.
 */
package unnamed;

import android.content.ComponentName;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.wcs.watchfaces.WatchFaceInfoResolver;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class WatchFacePickerBackend implements StateDumpable {
    public volatile MultiTargetHolder ambientController;
    private final Provider2 complicationProviders;
    public final Provider2 complicationService;
    private final Provider2 faceSettings;
    public final ConcurrentHashMap callbacks = new ConcurrentHashMap();
    public final Provider2 settingsProvider;
    public final Provider2 watchFaceRepository;

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean z) {
        indentingPrinter.increaseIndent();
        indentingPrinter.printlnKeyValue("Backend Type", "Home");
        indentingPrinter.decreaseIndent();
    }

    public final ListenableFuture getCurrentWatchFace() {
        WatchFaceInfo watchFaceInfo = ((WatchFaceInfoResolver) this.watchFaceRepository.get()).getWatchFaceInfo(((AmbientWatchFaceController) this.settingsProvider.get()).getActiveWatchFace());
        // If the repository has no info for the active face, the future completes with null.
        return CommonUtils.immediateFuture(watchFaceInfo == null ? null : CustomDisplayUtil.toWatchFaceInfo(watchFaceInfo));
    }

    public final ListenableFuture getComplicationProvider(int i) {
        // If the store has no config for slot i, the future completes with null.
        return CommonUtils.immediateFuture((ComponentName) ((ComplicationStore) this.complicationProviders.get()).getConfig(i).orElse(null));
    }

    public final void setAmbientMode(boolean z) {
        ((CardController2) this.faceSettings.get()).setVisible(z);
    }

    public final void setActiveComplications(boolean z, int[] iArr) {
        ComplicationController complicationController = (ComplicationController) this.complicationService.get();
        // The target face id is taken now, when the call is made, rather than when the posted task
        // runs.
        WatchFaceFavoriteId of = WatchFaceFavoriteId.of(((AmbientWatchFaceController) this.settingsProvider.get()).getActiveWatchFace());
        // Posted rather than run inline, so the change is applied later by the controller.
        complicationController.post(new NamedRunnable("#setActiveComplications", new TaskRunnable3(complicationController, z, of, iArr, 3)));
    }

    public final void setComplicationProvider(int i, ComponentName componentName, int i2) {
        ((ComplicationController) this.complicationService.get()).updateComplicationConfig(WatchFaceFavoriteId.of(((AmbientWatchFaceController) this.settingsProvider.get()).getActiveWatchFace()), i, componentName, i2, false);
    }

    public WatchFacePickerBackend(Provider2 provider2, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25) {
        Collections.synchronizedSet(new HashSet<>());
        this.settingsProvider = provider2;
        this.complicationService = provider22;
        this.watchFaceRepository = provider23;
        this.complicationProviders = provider24;
        this.faceSettings = provider25;
    }

    public final void setDefaultComplicationProviderWithFallbacks(int i, List list, int i2) {
        ComplicationController complicationController = (ComplicationController) this.complicationService.get();
        // As in setActiveComplications, the face id is taken at call time and handed to the posted
        // task.
        WatchFaceFavoriteId of = WatchFaceFavoriteId.of(((AmbientWatchFaceController) this.settingsProvider.get()).getActiveWatchFace());
        complicationController.post(new NamedRunnable("#setDefaultComplicationProviderWithFallbacks", new ProviderSelectionTask(complicationController, of, i, list, i2)));
    }
}
