/*
 * Packs one deferred step for one of several controllers into a single Runnable: a constructor
 * records two objects and an integer id, and run switches on that id, casts the two fields back
 * and calls into the matching controller. Callers build an instance and then post it or pass it on
 * as a callback; StemButtonsKeyHandler, for example, posts id 0 to fire a single stem press once
 * the double-tap window has passed. Case 11 chains to case 12 by building a new instance as an
 * animation end action. All three fields are final, so an instance performs the same step each
 * time it runs.
 */
package unnamed;

import com.google.android.gms.wearable.CapabilityInfo;



import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.home.watchfaces.WatchFaceController;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

/**
 * A Runnable whose work is picked by taskId; target and argument hold that task's two objects, and
 * their types must match the casts in run or it throws ClassCastException. Constructors with equal
 * parameter types serve several ids. The ConnStatusController/CapabilityInfo and
 * ComplicationController/WatchFaceFavoriteId constructors store the first parameter in argument,
 * and their cases read it from there. The watch face and picker ids 6 to 9 and 13 are
 * WatchFaceDeferredAction.
 */
public final class DeferredAction3
    implements Runnable {
    /**
     * Selects the case in run. An id with no matching case falls to the default branch, which
     * reads the fields as ComplicationController and WatchFaceFavoriteId.
     */
    private final int taskId;
    public final Object argument;
    public final Object target;

    /**
     * Used for id 11: the view is faded out and then removed from this overlay.
     */
    public DeferredAction3(View view, ViewGroupOverlay viewGroupOverlay, int i) {
        this.taskId = i;
        this.argument = view;
        this.target = viewGroupOverlay;
    }

    /**
     * Used for id 14, which hides the view before running the runnable.
     */
    public DeferredAction3(View view, Runnable runnable, int i) {
        this.taskId = i;
        this.argument = view;
        this.target = runnable;
    }

    /**
     * Built by case 11 with id 12 as the fade's end action. It fills the fields the same way as
     * the View-first constructor, so either parameter order gives the same instance.
     */
    public DeferredAction3(ViewGroupOverlay viewGroupOverlay, View view, int i) {
        this.taskId = i;
        this.target = viewGroupOverlay;
        this.argument = view;
    }

    /**
     * Used for id 1, which hands the PendingResult on to ShowWatchfaceCallback.
     */
    public DeferredAction3(DebugSysUiReceiver debugSysUiReceiver, BroadcastReceiver.PendingResult pendingResult, int i) {
        this.taskId = i;
        this.target = debugSysUiReceiver;
        this.argument = pendingResult;
    }

    /**
     * Used for id 0, which StemButtonsKeyHandler.onKeyUp posts while it waits for a second stem 1
     * release.
     */
    public DeferredAction3(StemButtonsKeyHandler stemButtonsKeyHandler, KeyEvent keyEvent, int i) {
        this.taskId = i;
        this.target = stemButtonsKeyHandler;
        this.argument = keyEvent;
    }

    /**
     * Used for ids 2 and 5, both of which first set the view group's elevation to zero.
     */
    public DeferredAction3(TileCarouselController tileCarouselController, ViewGroup viewGroup, int i) {
        this.taskId = i;
        this.target = tileCarouselController;
        this.argument = viewGroup;
    }

    /**
     * Used for ids 3 and 4, which behave identically.
     */
    public DeferredAction3(TileCarouselController tileCarouselController, TileMoveRequest tileMoveRequest, int i) {
        this.taskId = i;
        this.target = tileCarouselController;
        this.argument = tileMoveRequest;
    }

    public DeferredAction3(ConnStatusController connStatusController, CapabilityInfo protoInput, int i) {
        this.taskId = i;
        this.argument = connStatusController;
        this.target = protoInput;
    }

    /**
     * Used for ids 18 and 19, which schedule immediate complication updates.
     */
    public DeferredAction3(ComplicationController complicationController, ComponentName componentName, int i) {
        this.taskId = i;
        this.target = complicationController;
        this.argument = componentName;
    }

    /**
     * Used by the default branch to switch the active watch face.
     */
    public DeferredAction3(ComplicationController complicationController, WatchFaceFavoriteId watchFaceFavoriteId, int i) {
        this.taskId = i;
        this.argument = complicationController;
        this.target = watchFaceFavoriteId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 19:
                ComplicationController complicationController = (ComplicationController) this.target;
                ComponentName componentName = (ComponentName) this.argument;
                ComplicationManager complicationManager = complicationController.store;
                LogUtil.debugLoggableFormat("ComplicationController", "scheduleImmediateUpdateForAllActive %s", componentName);
                // A null component updates every active config that has a provider. A non-null
                // component goes ahead only when no watch face is active or when it equals the
                // active face's component. For example, component X with active face Y returns
                // here and schedules nothing.
                if (componentName != null) {
                    WatchFaceFavoriteId watchFaceFavoriteId = complicationManager.activeWatchFaceId;
                    if (watchFaceFavoriteId != null && !componentName.equals(watchFaceFavoriteId.watchFaceComponent)) {
                        return;
                    }
                }
                // Only configs that have a provider are scheduled.
                for (ComplicationConfig config : (Collection<ComplicationConfig>) complicationManager.activeConfigs.values()) {
                    if (config.getProvider() != null) {
                        complicationManager.configRegistry.scheduleImmediateUpdate(config);
                    }
                }
                return;
            case 18:
                ComplicationController complicationController2 = (ComplicationController) this.target;
                ComponentName componentName2 = (ComponentName) this.argument;
                ComplicationManager complicationManager2 = complicationController2.store;
                // Unlike case 19, a null component schedules nothing here. Otherwise only configs
                // whose provider equals the component are updated, and the log line is written
                // once for each matching config.
                if (componentName2 != null) {
                    for (ComplicationConfig complicationConfig : (Collection<ComplicationConfig>) complicationManager2.activeConfigs.values()) {
                        ComponentName provider = complicationConfig.getProvider();
                        if (componentName2.equals(provider)) {
                            LogUtil.debugFormat("ComplicationController", "scheduleImmediateUpdateForAllFromProvider %s", componentName2);
                            complicationManager2.configRegistry.scheduleImmediateUpdate(complicationConfig);
                        }
                    }
                }
                return;
            case 4:
                TileCarouselController tileCarouselController = (TileCarouselController) this.target;
                // Hands the move request to the carousel's secondary repository, exactly as case 3
                // does.
                tileCarouselController.secondaryRepository.setTileBounds((TileMoveRequest) this.argument);
                return;
            case 3:
                TileCarouselController tileCarouselController2 = (TileCarouselController) this.target;
                tileCarouselController2.secondaryRepository.setTileBounds((TileMoveRequest) this.argument);
                return;
            // Drops the view group's elevation and then starts the carousel's transition.
            case 5:
                ((ViewGroup) this.argument).setElevation(0.0f);
                ((TileCarouselController) this.target).transition.start();
                return;
            case 2:
                ((ViewGroup) this.argument).setElevation(0.0f);
                // Resets the carousel to its collapsed state. The adapter observer is detached,
                // the leading page is disabled, page 1 is selected at scale 1, the carousel is
                // collapsed and scrolled to 0, and then the root is hidden.
                TileCarouselController tileCarouselController3 = (TileCarouselController) this.target;
                tileCarouselController3.getAdapter().unregisterDataSetObserver(tileCarouselController3.adapterObserver);
                tileCarouselController3.getAdapter().setLeadingEnabled(false);
                tileCarouselController3.pager.setCurrentItem(1);
                tileCarouselController3.applyScale(1.0f, false);
                tileCarouselController3.setExpanded(false);
                tileCarouselController3.scrollToFraction(0.0f);
                tileCarouselController3.root.setVisibility(View.GONE);
                return;
            case 1:
                DebugSysUiReceiver debugSysUiReceiver = (DebugSysUiReceiver) this.target;
                // Posts an event that carries a no-op listener and a callback holding this
                // receiver and its PendingResult.
                debugSysUiReceiver.debugController.host.postEventWithListener(new NoOpTileListener(), new ShowWatchfaceCallback(debugSysUiReceiver, (BroadcastReceiver.PendingResult) this.argument));
                return;
            case 0:
                StemButtonsKeyHandler stemButtonsKeyHandler = (StemButtonsKeyHandler) this.target;
                // The flag is cleared first so that a stem 1 release arriving after the timeout
                // starts a new double-tap wait, instead of being read as the second tap.
                stemButtonsKeyHandler.awaitingDoubleTap = false;
                stemButtonsKeyHandler.handleSinglePress((KeyEvent) this.argument);
                return;
            case 17:
                // Passes the capability's current node set to the controller.
                LogUtil.debug("ConnStatusController", "onCapabilityChanged");
                Set nodes = ((CapabilityInfo) this.target).getNodes();
                ((ConnStatusController) this.argument).updateCapableNodes(nodes);
                return;
            case 14:
                ((View) this.argument).setVisibility(View.GONE);
                ((Runnable) this.target).run();
                return;
            case 12:
                ((ViewGroupOverlay) this.target).remove((View) this.argument);
                return;
            // Fades the view to alpha 0. When the animation ends, a new instance with id 12
            // removes the same view from the overlay, so the view stays attached for the whole
            // fade.
            case 11:
                ((View) this.argument).animate().alpha(0.0f).withEndAction(new DeferredAction3((ViewGroupOverlay) this.target, (View) this.argument, 12));
                return;
            default:
                // Acts only when the requested face differs from the active one by Objects.equals.
                // A repeat of the same id, or null against null, does nothing.
                ComplicationController complicationController3 = (ComplicationController) this.argument;
                ComplicationManager complicationManager3 = complicationController3.store;
                LogUtil.debugLoggableFormat("ComplicationController", "setActiveWatchFace %s", this.target);
                if (!Objects.equals(complicationManager3.activeWatchFaceId, this.target)) {
                    // Each config that has a provider goes to registerConfig before activeConfigs
                    // is cleared below. Iterating before the clear is the only point where the old
                    // configs can still be seen.
                    for (ComplicationConfig config2 : (Collection<ComplicationConfig>) complicationManager3.activeConfigs.values()) {
                        if (config2.getProvider() != null) {
                            complicationManager3.registerConfig(config2);
                        }
                    }
                    complicationManager3.activeWatchFaceId = (WatchFaceFavoriteId) this.target;
                    complicationManager3.activeConfigs.clear();
                    // unsentData is cleared while holding the manager's lock.
                    synchronized (complicationManager3.lock) {
                        complicationManager3.unsentData.clear();
                    }
                    DataRequester dataRequester = complicationManager3.configRegistry;
                    for (ProviderConnectionManager providerConnectionManager : (Collection<ProviderConnectionManager>) dataRequester.providers.values()) {
                        // The callback keys are copied while holding the connection's lock.
                        // completeRequest is then called for each key after the lock is released,
                        // so it walks a fixed snapshot rather than the live collection.
                        ArrayList arrayList = new ArrayList();
                        synchronized (providerConnectionManager.lock) {
                            for (int i = 0; i < providerConnectionManager.callbacks.size(); i++) {
                                arrayList.add(Integer.valueOf(providerConnectionManager.callbacks.keyAt(i)));
                            }
                        }
                        int size = arrayList.size();
                        for (int i2 = 0; i2 < size; i2++) {
                            providerConnectionManager.completeRequest((Integer) arrayList.get(i2));
                        }
                    }
                    // Once every pending request is completed, the update times and provider
                    // connections are dropped.
                    dataRequester.nextUpdateTimes.clear();
                    dataRequester.providers.clear();
                    return;
                }
                return;
        }
    }
}
