/*
 * Answers provider info queries for a watch face's complications. The caller's UID must own the
 * watch face's package. The complication configs for the requested ids are then fetched from the
 * complication manager, blocking until they arrive. Each config with a provider is turned into
 * provider info through the package checker. A refused or failed lookup returns null instead of an
 * array.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.util.Log;
import android.util.SparseArray;

import java.util.concurrent.ExecutionException;

import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceUnderEditingResolver;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.common.base.Preconditions;

/**
 * Controller for processing incoming requests from ProviderInfoService.
 */
public final class ProviderInfoServiceController {
    final ComplicationManager complicationManager;
    final ComplicationPackageChecker packageChecker;
    final DefaultWatchFaceUnderEditingResolver watchFaceUnderEditingResolver;

    public ProviderInfoServiceController(ComplicationManager complicationManager,
            ComplicationPackageChecker packageChecker,
            DefaultWatchFaceUnderEditingResolver watchFaceUnderEditingResolver) {
        this.complicationManager = (ComplicationManager)
                Preconditions.checkNotNull(complicationManager);
        this.packageChecker = (ComplicationPackageChecker)
                Preconditions.checkNotNull(packageChecker);
        this.watchFaceUnderEditingResolver = watchFaceUnderEditingResolver;
    }

    /**
     * The result is parallel to complicationIds. With ids {3, 7}, slot 0 holds the info for 3 and
     * slot 1 the info for 7, and a slot is null where that complication has no provider.
     */
    public final ComplicationProviderInfo[] getProviderInfos(int creatorUid,
            ComponentName watchFaceComponent, int... complicationIds) {
        ComplicationProviderInfo[] providerInfos;
        // creatorUid is the caller's UID, and the watch face's package must belong to it.
        if (packageChecker.packageHasUid(watchFaceComponent.getPackageName(), creatorUid)) {
            SparseArray<ComplicationConfig> configsMap;
            try {
                // get() blocks the calling thread until the config future completes.
                configsMap = (SparseArray<ComplicationConfig>) complicationManager.getComplicationConfigs(
                        SupportLibWatchFaceId.create(watchFaceComponent), complicationIds).get();
            } catch (ExecutionException e) {
                Log.w("ProviderInfoService", "Could not retrieve complication configs", e);
                return null;
            } catch (InterruptedException e2) {
                Log.w("ProviderInfoService", "Interrupted while retrieving complication configs",
                        e2);
                // Restores the interrupt flag that catching InterruptedException cleared, so code
                // further up the stack can still see it.
                Thread.currentThread().interrupt();
                return null;
            }
            ComplicationProviderInfo[] complicationProviderInfoArr =
                    new ComplicationProviderInfo[complicationIds.length];
            for (int i = 0; i < complicationIds.length; i++) {
                if (configsMap.get(complicationIds[i]).getProvider() == null) {
                    complicationProviderInfoArr[i] = null;
                } else {
                    // The config's provider and its type are both handed to the package checker to
                    // build the info.
                    complicationProviderInfoArr[i] = packageChecker.getProviderInfo(
                            configsMap.get(complicationIds[i]).getProvider(),
                            configsMap.get(complicationIds[i]).getType());
                }
            }
            providerInfos = complicationProviderInfoArr;
        } else {
            Log.w("ProviderInfoService",
                    "ComplicationProviderInfo can only be retrieved for watch faces whose package "
                            + "matches the calling package.");
            providerInfos = null;
        }
        return providerInfos;
    }
}
