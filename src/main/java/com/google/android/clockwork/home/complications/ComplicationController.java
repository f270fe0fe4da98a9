/*
 * Tracks which complication configs are live for the active watch face and pushes their data to
 * it. updateComplicationConfig checks the provider and type and writes the config to the store.
 * When the slot is already in activeConfigs for the active face, it deactivates the old provider,
 * sends placeholder data and activates the new one through the DataRequester. Deliveries that
 * fail, or that happen while no data sender is set, are kept per slot in unsentData and retried by
 * sendUnsentComplicationData.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.preference.PreferenceIconHelper;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.home.dataproviders.DataRequester;
import com.google.android.gsf.GservicesValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.base.Preconditions;

/** Manages Complications for the watch face. */
final class ComplicationController implements Dumpable {

    public final ComplicationStore store;
    public final DataRequester requester;
    public final ComplicationPackageChecker packageChecker;
    private final ComplicationController$DataValidator dataValidator;
    public final ComplicationController$FieldSupplier fieldSupplier;

    public final GservicesValue checkPermissionsGkey;

    public final List safeProvidersList;

    /**
     * Only data addressed to this watch face is delivered; sendComplicationData ignores other
     * faces, and updateComplicationConfig only swaps live slots of this face.
     */
    public ComponentName activeWatchFace;

    // The set of active complication configs for the active watch face.
    public final ArrayList activeConfigs;

    // Guarded by dataSenderLock.
    public ComplicationManager$ComplicationDataSender dataSender;
    // Guarded by dataSenderLock.
    public final SparseArray unsentData = new SparseArray();

    /**
     * This class touches dataSender and unsentData only while holding this lock, including the
     * whole retry loop, so each send and its bookkeeping happen as one step.
     */
    public final Object dataSenderLock = new Object();

    // Guarded by inRetailModeLock.
    public boolean inRetailMode;
    public final Object inRetailModeLock = new Object();

    /**
     * activeConfigs starts empty, so updateComplicationConfig will not activate or send for any
     * slot until entries are added to it.
     */
    public ComplicationController(
            DataRequester requester,
            ComplicationStore store,
            ComplicationPackageChecker packageChecker,
            ComplicationController$FieldSupplier fieldSupplier,
            ComplicationController$DataValidator dataValidator,
            SystemProviderMapping systemProviderMapping,
            GservicesValue checkPermissionsGkey) {
        this.requester = requester;
        this.store = store;
        this.packageChecker = packageChecker;
        this.fieldSupplier = fieldSupplier;
        this.dataValidator = dataValidator;
        this.checkPermissionsGkey = checkPermissionsGkey;

        // System providers that are treated as safe.
        Preconditions.checkNotNull(systemProviderMapping);
        // Builds the list from eleven system provider ids through the static
        // getSystemProviderComponent; the passed mapping instance is only null-checked.
        safeProvidersList = Arrays.asList(SystemProviderMapping.getSystemProviderComponent(1), SystemProviderMapping.getSystemProviderComponent(3), SystemProviderMapping.getSystemProviderComponent(2), SystemProviderMapping.getSystemProviderComponent(5), SystemProviderMapping.getSystemProviderComponent(4), SystemProviderMapping.getSystemProviderComponent(6), SystemProviderMapping.getSystemProviderComponent(7), SystemProviderMapping.getSystemProviderComponent(8), SystemProviderMapping.getSystemProviderComponent(13), SystemProviderMapping.getSystemProviderComponent(16), SystemProviderMapping.getSystemProviderComponent(15));
        activeConfigs = new ArrayList();
    }

    /**
     * Reads the flag under inRetailModeLock so that a value written under the same lock by another
     * thread is seen.
     */
    public final boolean isInRetailMode() {
        synchronized (this.inRetailModeLock) {
            return this.inRetailMode;
        }
    }

    /**
     * Refuses with a warning when a non-null provider's service is missing, cannot be looked up or
     * does not list the type; a null provider is allowed only with type 1 or 2 and otherwise
     * throws. Providers are swapped and data sent only if the store reports a change and the slot
     * is live for the active face.
     */
    public final void updateComplicationConfig(ComponentName watchFace, int watchFaceComplicationId, ComponentName provider, int type, boolean active) {
        if (Log.isLoggable("ComplicationController", Log.DEBUG)) {
            String watchFaceString = String.valueOf(watchFace);
            String providerString = String.valueOf(provider);
            Log.d("ComplicationController", new StringBuilder(watchFaceString.length() + 44 + providerString.length()).append("updateComplicationConfig ").append(watchFaceString).append(" ").append(watchFaceComplicationId).append(" ").append(providerString).append(" ").append(active).toString());
        }
        if (provider != null) {
            if (!this.packageChecker.doesServiceExist(provider)) {
                String providerString = String.valueOf(provider);
                Log.w("ComplicationController", new StringBuilder(providerString.length() + 60).append("Cannot update complication config as provider ").append(providerString).append(" is not exists").toString());
                return;
            }
            // getSupportedTypes gives null only when the service cannot be found, and an empty
            // list when no types are declared, which then fails the contains check below.
            List supportedTypes = this.packageChecker.getSupportedTypes(provider);
            if (supportedTypes == null) {
                String providerString = String.valueOf(provider);
                Log.w("ComplicationController", new StringBuilder(providerString.length() + 57).append("Cannot update complication config as provider ").append(providerString).append(" not found.").toString());
                return;
            }
            // type is boxed to Integer for the lookup; for example metadata "SHORT_TEXT, ICON"
            // gives [3, 6], so type 3 passes and type 5 is refused.
            if (!supportedTypes.contains(type)) {
                String providerString = String.valueOf(provider);
                Log.w("ComplicationController", new StringBuilder(providerString.length() + 80).append("Cannot update complication config as provider ").append(providerString).append(" does not support type ").append(type).toString());
                return;
            }
        } else if (type != 2 && type != 1) {
            throw new IllegalArgumentException("Type must be TYPE_EMPTY or TYPE_NOT_CONFIGURED if provider is null.");
        }
        if (this.store.setComplicationConfig(watchFace, watchFaceComplicationId, provider, type, active)) {
            // The old config is looked up only for the active watch face; for any other face, or a
            // slot not in activeConfigs, the store write is the only effect.
            ComplicationConfig previousConfig = watchFace.equals(activeWatchFace) ? this.getConfigForWatchFaceComplicationId(watchFaceComplicationId) : null;
            if (Log.isLoggable("ComplicationController", Log.DEBUG)) {
                String previousConfigString = String.valueOf(previousConfig);
                Log.d("ComplicationController", new StringBuilder(previousConfigString.length() + 42).append("updateComplicationConfig previousConfig = ").append(previousConfigString).toString());
            }
            if (previousConfig != null) {
                ComplicationConfig config = this.store.getComplicationConfig(watchFace, watchFaceComplicationId);
                // The old provider is deactivated only if there was one; a slot that had no
                // provider has nothing to cancel.
                if (previousConfig.provider != null) {
                    this.deactivateComplication(previousConfig);
                }
                // The new config is read back from the store. With no provider, the face gets
                // empty data of the stored type; otherwise it first gets type 10 data, and then
                // the provider is activated, which schedules an immediate update.
                if (config.provider == null) {
                    this.sendEmptyDataOfType(config.type, watchFace, watchFaceComplicationId, null);
                } else {
                    // Type 10 is "no data".
                    this.sendEmptyDataOfType(10, watchFace, watchFaceComplicationId, config.provider);
                    this.activateComplication(config);
                }
                // Replaces the old entry with the freshly read config, which is appended at the
                // end of the list.
                this.activeConfigs.remove(previousConfig);
                this.activeConfigs.add(config);
            }
        }
    }

    /**
     * Retries every pending entry against activeWatchFace, whatever face it was queued for.
     * Entries whose send succeeds are dropped and the rest stay for a later call; with no data
     * sender set, nothing happens.
     */
    public final void sendUnsentComplicationData() {
        synchronized (this.dataSenderLock) {
            if (this.dataSender != null) {
                // Walks from the last index down so removeAt(i) only shifts entries already
                // visited; with three entries, removing index 2 leaves indices 0 and 1 in place
                // for the next steps.
                for (int i = this.unsentData.size() - 1; i >= 0; --i) {
                    int watchFaceComplicationId = this.unsentData.keyAt(i);
                    ComplicationData data = ((ComplicationController$UnsentData)this.unsentData.valueAt(i)).data;
                    ComponentName componentName = ((ComplicationController$UnsentData)this.unsentData.valueAt(i)).provider;
                    if (!this.dataSender.sendComplicationDataToWatchFace(this.activeWatchFace, watchFaceComplicationId, componentName, data)) continue;
                    this.unsentData.removeAt(i);
                    if (!Log.isLoggable("ComplicationController", Log.DEBUG)) continue;
                    String dataString = String.valueOf(data);
                    Log.d("ComplicationController", new StringBuilder(dataString.length() + 63).append("Sending succeeded; removing from unsent wfcid=").append(watchFaceComplicationId).append(" data=").append(dataString).toString());
                }
            }
            return;
        }
    }

    /**
     * Prints retail mode, the active face and each active config's id and provider, then whether a
     * sender is set and each pending slot's data and provider, taking each lock only around the
     * state it guards.
     */
    @Override
    public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean includePrivate) {
        indentingPrintWriter.println("ComplicationManager");
        indentingPrintWriter.increaseIndent();
        synchronized (this.inRetailModeLock) {
            indentingPrintWriter.printPairLn("inRetailMode", this.isInRetailMode());
        }
        indentingPrintWriter.printPairLn("ActiveWatchFace", this.activeWatchFace);
        indentingPrintWriter.printPairLn("ActiveConfigsCount", this.activeConfigs != null ? this.activeConfigs.size() : 0);
        indentingPrintWriter.increaseIndent();
        if (this.activeConfigs != null) {
            int size = this.activeConfigs.size();
            for (int i = 0; i < size; ++i) {
                ComplicationConfig config = (ComplicationConfig)this.activeConfigs.get(i);
                String providerString = String.valueOf(config.provider);
                indentingPrintWriter.println(new StringBuilder(46 + providerString.length()).append("ActiveComplicationId = ").append(config.complicationId).append(" provider = ").append(providerString).toString());
            }
        }
        indentingPrintWriter.decreaseIndent();
        synchronized (this.dataSenderLock) {
            indentingPrintWriter.printPairLn("DataSenderIsNull", this.dataSender == null);
            indentingPrintWriter.printPair("UnsentDataCount", this.unsentData.size());
            indentingPrintWriter.increaseIndent();
            for (int i = 0; i < this.unsentData.size(); ++i) {
                int watchFaceComplicationId = this.unsentData.keyAt(i);
                ComplicationController$UnsentData unsent = (ComplicationController$UnsentData)this.unsentData.valueAt(i);
                String dataString = String.valueOf(unsent.data);
                String providerString = String.valueOf(unsent.provider);
                indentingPrintWriter.println(new StringBuilder(48 + dataString.length() + providerString.length()).append("ComplicationId = ").append(watchFaceComplicationId).append(" data = ").append(dataString).append(" provider = ").append(providerString).toString());
            }
            indentingPrintWriter.decreaseIndent();
        }
    }

    /**
     * Notifies the provider first, then asks the requester for an immediate update of this config.
     */
    final void activateComplication(ComplicationConfig config) {
        this.requester.sendActivationNotice(config);
        this.requester.scheduleImmediateUpdate(config);
    }

    /**
     * Reverse order of activateComplication: scheduled updates are cancelled before the
     * deactivation notice goes out.
     */
    final void deactivateComplication(ComplicationConfig config) {
        this.requester.cancelScheduledUpdates(config);
        this.requester.sendDeactivationNotice(config);
    }

    /**
     * Drops data for any face other than activeWatchFace, and watchFace must be non-null. On
     * success any pending entry for id is cleared. On failure, including when no sender is set,
     * the data replaces whatever was pending for id, so only the latest data per slot is retried.
     */
    final void sendComplicationData(ComponentName watchFace, int id, ComponentName provider, ComplicationData data) {
        if (watchFace.equals(this.activeWatchFace)) {
            boolean success;
            synchronized (this.dataSenderLock) {
                if (this.dataSender != null) {
                    success = this.dataSender.sendComplicationDataToWatchFace(watchFace, id, provider, data);
                    if (success && Log.isLoggable("ComplicationController", Log.DEBUG)) {
                        String dataString = String.valueOf(data);
                        Log.d("ComplicationController", new StringBuilder(dataString.length() + 41).append("Sending succeeded wfcid=").append(id).append(" data=").append(dataString).toString());
                    }
                } else {
                    success = false;
                }
                if (success) {
                    this.unsentData.delete(id);
                } else {
                    if (Log.isLoggable("ComplicationController", Log.DEBUG)) {
                        String dataString = String.valueOf(data);
                        Log.d("ComplicationController", new StringBuilder(dataString.length() + 56).append("Sending failed; adding to unsent wfcid=").append(id).append(" data=").append(dataString).toString());
                    }
                    this.unsentData.put(id, new ComplicationController$UnsentData(data, provider));
                }
            }
        }
    }

    /**
     * Builds data of the given type with PreferenceIconHelper and hands it to
     * sendComplicationData, so it is queued like any other data if delivery fails.
     */
    final void sendEmptyDataOfType(int type, ComponentName watchFace, int id, ComponentName provider) {
        PreferenceIconHelper builder = new PreferenceIconHelper(type);
        ComplicationData data = builder.build();
        this.sendComplicationData(watchFace, id, provider, data);
    }

    /**
     * Linear search of activeConfigs by complicationId; returns the first match, or null when none
     * matches.
     */
    final ComplicationConfig getConfigForComplicationId(int id) {
        ComplicationConfig result = null;
        ArrayList configs = this.activeConfigs;
        int size = configs.size();
        for (int i = 0; i < size; ++i) {
            ComplicationConfig config = (ComplicationConfig)configs.get(i);
            if (config.complicationId != id) continue;
            result = config;
            break;
        }
        return result;
    }

    /**
     * Same search keyed on watchFaceComplicationId; updateComplicationConfig relies on its null
     * result to skip slots that are not live.
     */
    final ComplicationConfig getConfigForWatchFaceComplicationId(int id) {
        ComplicationConfig result = null;
        ArrayList configs = this.activeConfigs;
        int size = configs.size();
        for (int i = 0; i < size; ++i) {
            ComplicationConfig config = (ComplicationConfig)configs.get(i);
            if (config.watchFaceComplicationId != id) continue;
            result = config;
            break;
        }
        return result;
    }
}
