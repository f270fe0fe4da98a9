/*
 * Handles data a provider sends back for one complication id, forwarding it only after a chain of
 * checks. A watch face must be active, a config with a provider must exist for the id, and the
 * sending uid must own the provider's package. After the update is marked finished, non-null data
 * must match the configured type or TYPE_NO_DATA (10) and pass validation. Outside retail mode, a
 * provider from another package that is not in supportedTypes needs SAFE_WATCH_FACES metadata
 * listing the watch face; otherwise watch faces lacking both receive permissions get placeholder
 * data. Any RuntimeException is logged, not thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.drawable.Icon;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;

import java.util.Arrays;
import java.util.List;

public final class ProviderUpdateResponseTask implements Runnable {
    public final ProviderUpdateHandler controller;
    public final int slotId;
    public final ComplicationData data;
    /**
     * Uid of the sender; it is checked against the provider's package before anything is sent.
     */
    public final int uid;

    public ProviderUpdateResponseTask(ProviderUpdateHandler handler, int i, ComplicationData complicationData, int i2) {
        this.controller = handler;
        this.slotId = i;
        this.data = complicationData;
        this.uid = i2;
    }

    @Override
    public final void run() {
        ProviderUpdateHandler handler = this.controller;
        int i = this.slotId;
        ComplicationData complicationData = this.data;
        int i2 = this.uid;
        try {
            ComplicationManager complicationManager = handler.controller.store;
            LogUtil.debugLoggableFormat("ComplicationController", "processProviderUpdateResponse %d %s", i, complicationData);
            // With no active watch face the data is dropped without a log, and updateFinished is
            // not called.
            if (complicationManager.activeWatchFaceId != null) {
                ComplicationConfig configById = complicationManager.getConfigById(i);
                if (configById == null) {
                    LogUtil.debugLoggable("ComplicationController", "Not sending complication data because no config found.");
                    return;
                }
                if (configById.getProvider() == null) {
                    LogUtil.debugLoggable("ComplicationController", "Not sending complication data because no provider configured.");
                    return;
                }
                // Drops data whose sender uid does not own the configured provider's package.
                if (!complicationManager.providerRetriever.isUidOwner(configById.getProvider().getPackageName(), i2)) {
                    LogUtil.debugLoggable("ComplicationController", "Not sending complication data because Uid did not match the provider.");
                    return;
                }
                // The update is reported finished before the type and validation checks, so
                // rejected data counts as an update too. Null data is reported but never sent.
                complicationManager.configRegistry.updateFinished(configById);
                if (complicationData != null) {
                    if (complicationData.getType() != configById.getType() && complicationData.getType() != 10) {
                        LogUtil.info("ComplicationController", "Not sending complication data because provided type was not the configured type or TYPE_NO_DATA.");
                        return;
                    }
                    if (!WearUtils2.isComplicationDataValid(complicationData)) {
                        LogUtil.warn("ComplicationController", "Not sending complication data because it failed validation.");
                        return;
                    }
                    ComponentName provider = configById.getProvider();
                    if (!complicationManager.isRetailMode()) {
                        // The watch face that will receive the data; its package drives the checks
                        // below.
                        ComponentName componentName = complicationManager.activeWatchFaceId.watchFaceComponent;
                        // A provider in the watch face's own package, or one in supportedTypes,
                        // skips the allowlist and permission checks.
                        if (!provider.getPackageName().equals(componentName.getPackageName()) && !complicationManager.supportedTypes.contains(provider)) {
                            PackageHelper packageHelper = complicationManager.providerRetriever;
                            // A provider may list watch faces that are trusted to receive its data.
                            checkSafeWatchFaces: {
                                ServiceInfo serviceInfo;
                                try {
                                    // 128 is PackageManager.GET_META_DATA, without which metaData
                                    // would not be filled.
                                    serviceInfo = packageHelper.packageManager.getServiceInfo(provider, 128);
                                } catch (PackageManager.NameNotFoundException e) {
                                    LogUtil.warnWithThrowable("PackageChecker", e, "Could not find provider ".concat(String.valueOf(provider.flattenToShortString())));
                                    // A provider that cannot be found skips the allowlist and goes
                                    // on to the permission check.
                                    break checkSafeWatchFaces;
                                }
                                String string = serviceInfo.metaData == null ? null : serviceInfo.metaData.getString("android.support.wearable.complications.SAFE_WATCH_FACES");
                                if (string != null) {
                                    // Splits on commas and drops the whitespace around them, so "
                                    // a.b , c.d/.E " gives [a.b, c.d/.E]. An entry matches either
                                    // the watch face's package or its flattened component name.
                                    List<String> safeWatchFaces = Arrays.asList(string.trim().split("\\s*,\\s*"));
                                    if (safeWatchFaces.contains(componentName.getPackageName()) || safeWatchFaces.contains(componentName.flattenToString())) {
                                        // Listed watch faces get the real data whatever their
                                        // permissions.
                                        complicationManager.sendOrQueueData(complicationManager.activeWatchFaceId, configById.getWatchFaceSlotId(), configById.getProvider(), complicationData);
                                        return;
                                    }
                                }
                            }
                            // Watch faces without permission get placeholder data instead.
                            if (!complicationManager.providerRetriever.hasPermission(componentName.getPackageName(), "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA_PRIVILEGED")
                                    && !complicationManager.providerRetriever.hasPermission(componentName.getPackageName(), "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA")) {
                                // The type 9 placeholder with short text "--" and an icon replaces
                                // the provider's data for this send only.
                                ComplicationData.Builder setType = new ComplicationData.Builder(9);
                                setType.setShortText(ComplicationText.plainText("--"));
                                setType.setIcon(Icon.createWithResource(complicationManager.context, 2131231360));
                                complicationData = setType.build();
                            }
                        }
                    }
                    // Reached in retail mode too, and for same-package or supportedTypes
                    // providers, with the data unchanged.
                    complicationManager.sendOrQueueData(complicationManager.activeWatchFaceId, configById.getWatchFaceSlotId(), configById.getProvider(), complicationData);
                    return;
                }
            }
            return;
        } catch (RuntimeException e6) {
            // Logs the id with the error, and the exception does not propagate out of run.
            LogUtil.errorWithThrowable("ComplicationManager", e6, MessageFormatter.concat(i, "Failed processing provider update response for "));
            return;
        }
    }
}
