/*
 * Tracks the active watch face and the complication config of each of its slots, turns config
 * changes into provider activation and deactivation through DataRequester, and delivers
 * complication data to the watch face. sendComplicationData drops data meant for any face other
 * than the active one and parks failed sends per slot in unsentData, which
 * sendUnsentComplicationData retries. setActiveWatchFace picks the face; a switch deactivates the
 * old providers and clears configs, parked data and requester state. Only unsentData is guarded by
 * dataSenderLock.
 */
package com.google.android.clockwork.wcs.complications;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.wearable.complications.ComplicationData;
import android.util.SparseArray;

import com.google.android.clockwork.common.dataproviders.BasePackageChecker;
import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.wcs.dataproviders.DataRequester;
import com.google.android.gsf.GservicesValue;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Provider;

public class ComplicationController implements Dumpable {
    /**
     * System provider ids resolved to components in the constructor; an id the mapping cannot
     * resolve is skipped.
     */
    private static final ImmutableSet SAFE_SYSTEM_PROVIDERS;
    public WatchFaceId activeWatchFaceId;
    /**
     * Keyed by slot id and holding at most one pending item per slot; guarded by dataSenderLock.
     */
    public final SparseArray unsentData = new SparseArray();
    public final Object dataSenderLock = new Object();
    /**
     * Configs of the active face keyed by watch face slot id; emptied when the active face
     * changes.
     */
    public final Map activeConfigsBySlotId = new HashMap();
    public final Context context;
    public final DataRequester requester;
    public final ComplicationStore store;
    public final ComplicationPackageChecker packageChecker;
    public final GservicesValue checkPermissionsGkey;
    private final Provider inRetailMode;
    public ComplicationDataSender sysUiDataSender;
    /**
     * Components of the resolved safe system providers in the id set's iteration order; it can
     * hold fewer entries than the set.
     */
    public final List safeProvidersList;

    static {
        SAFE_SYSTEM_PROVIDERS = ImmutableSet.of(6, 16, 13, 2, 8, 15, 4, 3, 7, 1, 5);
    }

    protected ComplicationController(Context context, DataRequester dataRequester, ComplicationStore complicationStore, ComplicationPackageChecker complicationPackageChecker, SystemProviderMapping systemProviderMapping, GservicesValue gservicesValue, Provider provider) {
        this.context = context;
        this.requester = dataRequester;
        this.store = complicationStore;
        this.packageChecker = complicationPackageChecker;
        this.checkPermissionsGkey = gservicesValue;
        this.inRetailMode = provider;
        // Fails fast with NullPointerException before the loop dereferences the mapping for each
        // id.
        Preconditions.checkNotNull(systemProviderMapping);
        this.safeProvidersList = new ArrayList();
        Iterator it = SAFE_SYSTEM_PROVIDERS.iterator();
        while (it.hasNext()) {
            Optional systemProviderComponent = systemProviderMapping.getSystemProviderComponent(((Integer) it.next()).intValue());
            if (systemProviderComponent.isPresent()) {
                this.safeProvidersList.add((ComponentName) systemProviderComponent.get());
            }
        }
    }

    public final void sendComplicationData(WatchFaceId id, int complicationId, ComponentName providerComponent, ComplicationData data) {
        // Data for a face other than the active one is dropped, not parked; with no active face
        // the shown SupportLibWatchFaceId equals returns false for null, so data is dropped then
        // too.
        if (!id.equals(activeWatchFaceId)) {
            return;
        }
        // The send runs outside the lock; only the bookkeeping below is locked.
        boolean dataSent = sendComplicationDataToWatchFace(id, complicationId, providerComponent, data);
        synchronized (dataSenderLock) {
            if (dataSent) {
                LogUtil.logD("ComplicationController", "Sending succeeded slotId=%d data=%s", Integer.valueOf(complicationId), data);
                // A success clears any older parked item for the slot, so stale data is not resent
                // by a later retry.
                unsentData.delete(complicationId);
            } else {
                LogUtil.logD("ComplicationController", "Sending failed; adding to unsent slotId=%d data=%s", Integer.valueOf(complicationId), data);
                // put overwrites: if slot 3 already held pending data A and a send of B fails,
                // only B is retried.
                unsentData.put(complicationId, new ComplicationController$UnsentData(data, providerComponent));
            }
        }
    }

    protected boolean sendComplicationDataToWatchFace(WatchFaceId id, int complicationId, ComponentName providerComponent, ComplicationData data) {
        throw null;
    }

    public final void sendEmptyDataOfType(int type, WatchFaceId id, int complicationId, ComponentName providerComponent) {
        sendComplicationData(id, complicationId, providerComponent, new ComplicationData.Builder(type).build());
    }

    public final void sendUnsentComplicationData() {
        synchronized (dataSenderLock) {
            // Walks backwards so removeAt(i) shifts only entries already visited; with three
            // entries, removing index 2 leaves indices 0 and 1 in place.
            for (int i = unsentData.size() - 1; i >= 0; i--) {
                int keyAt = unsentData.keyAt(i);
                ComplicationData complicationData = ((ComplicationController$UnsentData) unsentData.valueAt(i)).data;
                ComponentName componentName = ((ComplicationController$UnsentData) unsentData.valueAt(i)).provider;
                // Retries target the current active face; since a face switch clears unsentData,
                // parked items belong to it. Items that fail again stay for the next call.
                if (sendComplicationDataToWatchFace(activeWatchFaceId, keyAt, componentName, complicationData)) {
                    unsentData.removeAt(i);
                    LogUtil.logD("ComplicationController", "Sending succeeded; removing from unsent slotId=%d data=%s", Integer.valueOf(keyAt), complicationData);
                }
            }
        }
    }

    protected boolean setComplicationConfig(WatchFaceId watchFaceId, int slotId, ComponentName complicationProviderComponent, int dataType, boolean defaultSystemProvider) {
        throw null;
    }

    public final void setActiveWatchFace(WatchFaceId id) {
        LogUtil.logD("ComplicationController", "setActiveWatchFace %s", id);
        // Setting the same face again changes nothing, keeping providers active and parked data
        // intact; Objects.equals handles null on either side.
        if (!Objects.equals(activeWatchFaceId, id)) {
            // Old providers are deactivated while their configs are still in the map; slots
            // without a provider have nothing to cancel.
            for (ComplicationConfig complicationConfig : (Collection<ComplicationConfig>) activeConfigsBySlotId.values()) {
                if (complicationConfig.getProvider() != null) {
                    deactivateComplication(complicationConfig);
                }
            }
            activeWatchFaceId = id;
            activeConfigsBySlotId.clear();
            synchronized (dataSenderLock) {
                unsentData.clear();
            }
            this.requester.cleanUp();
        }
    }

    protected ComplicationConfig getOrCreateComplicationConfig(WatchFaceId watchFaceId, int slotId) {
        throw null;
    }

    /**
     * Validates a new provider and type for a slot, stores them, and applies them live only when
     * the slot is already tracked for the active face. A null provider is allowed only with type 2
     * or 1, the types the message names as TYPE_EMPTY and TYPE_NOT_CONFIGURED.
     */
    final void updateComplicationConfig(WatchFaceId watchFaceId, int slotId, ComponentName complicationProviderComponent, int dataType, boolean defaultSystemProvider) {
        LogUtil.logD("ComplicationController", "updateComplicationConfig %s %d %s %d %b", watchFaceId, slotId, complicationProviderComponent, dataType, defaultSystemProvider);
        if (complicationProviderComponent == null) {
            if (dataType != 2 && dataType != 1) {
                throw new IllegalArgumentException("Type must be TYPE_EMPTY or TYPE_NOT_CONFIGURED if provider is null.");
            }
        } else {
            BasePackageChecker basePackageChecker = this.packageChecker;
            try {
                // getServiceInfo throws NameNotFoundException for a component that is not
                // installed, so only the exception matters here; the update is then skipped with a
                // warning.
                basePackageChecker.packageManager.getServiceInfo(complicationProviderComponent, 0);
            } catch (PackageManager.NameNotFoundException e) {
                LogUtil.logW("ComplicationController", "Cannot update complication config as provider " + complicationProviderComponent + " does not exist");
                return;
            }
            // The provider must list the requested type among its supported types, otherwise the
            // update is skipped.
            if (!this.packageChecker.getSupportedTypes(complicationProviderComponent).contains(dataType)) {
                LogUtil.logW("ComplicationController", "Cannot update complication config as Either provider " + complicationProviderComponent + " is null OR does not support type " + dataType);
                return;
            }
        }
        // If storing the config fails, nothing is applied to the live face.
        if (!setComplicationConfig(watchFaceId, slotId, complicationProviderComponent, dataType, defaultSystemProvider)) {
            return;
        }
        ComplicationConfig previousConfig;
        // A config for another face, or for a slot not yet in activeConfigsBySlotId, is only
        // stored and not applied live.
        if (watchFaceId.equals(activeWatchFaceId)) {
            previousConfig = (ComplicationConfig) activeConfigsBySlotId.get(slotId);
        } else {
            previousConfig = null;
        }
        LogUtil.logD("ComplicationController", "updateComplicationConfig previousConfig = %s", previousConfig);
        if (previousConfig != null) {
            // The old provider is deactivated before the new one is activated, so its scheduled
            // updates are cancelled first.
            ComplicationConfig newConfig = getOrCreateComplicationConfig(watchFaceId, slotId);
            if (previousConfig.getProvider() != null) {
                deactivateComplication(previousConfig);
            }
            if (newConfig.getProvider() != null) {
                // Show "no data" until the new provider sends its first update.
                sendEmptyDataOfType(10, watchFaceId, slotId, newConfig.getProvider());
                activateComplication(newConfig);
            } else {
                // Without a provider the slot shows empty data of the config's own type, for
                // example type 1 for a not-configured slot.
                sendEmptyDataOfType(newConfig.getType(), watchFaceId, slotId, null);
            }
            activeConfigsBySlotId.put(slotId, newConfig);
        }
    }

    public final void activateComplication(ComplicationConfig config) {
        // The provider gets the activation notice before its immediate update is scheduled.
        this.requester.sendActivationNotice(config);
        this.requester.scheduleImmediateUpdateWithForegroundImportance(config);
    }

    public final void deactivateComplication(ComplicationConfig config) {
        // Scheduled updates are cancelled before the deactivation notice, the reverse of
        // activateComplication's order.
        this.requester.cancelScheduledUpdates(config);
        this.requester.sendDeactivationNotice(config);
    }

    @Override // com.google.android.clockwork.common.io.Dumpable
    public void dumpState(IndentingPrintWriter indentingPrintWriter, boolean z) {
        throw null;
    }

    public final boolean isInRetailMode() {
        // Asks the provider on every call instead of caching the value.
        return ((Boolean) inRetailMode.get()).booleanValue();
    }

    /**
     * Scans the active face's configs by config id, which is separate from the slot id used as the
     * map key; returns null when none matches.
     */
    public final ComplicationConfig getConfigForComplicationId(int complicationId) {
        for (ComplicationConfig complicationConfig : (Collection<ComplicationConfig>) this.activeConfigsBySlotId.values()) {
            if (complicationConfig.getId() == complicationId) {
                return complicationConfig;
            }
        }
        return null;
    }

}
