/*
 * Serves watch-face binder calls that ask which complication provider fills each slot, and that
 * request preview data for a provider. getProviderInfos first checks that the caller's uid owns
 * the watch face package. It then resolves a watch-face id, blocks on the complication configs for
 * that id, and turns each config into provider info. requestPreviewComplicationData is
 * asynchronous and answers through the callback binder when the preview future completes.
 */
package com.google.android.clockwork.home.complications;

import android.content.ComponentName;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationProviderInfo;
import android.support.wearable.complications.IProviderInfoService;
import android.util.SparseArray;

import com.google.android.clockwork.common.concurrent.AbstractCwFutureListener;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.complication.ComplicationPackageChecker;
import com.google.android.clockwork.wcs.complications.SupportLibWatchFaceId;
import com.google.android.clockwork.wcs.complications.WatchFaceId;
import com.google.android.clockwork.wcs.complications.androidx.AndroidxWatchFaceId;
import com.google.android.clockwork.wcs.watchfaces.editing.DefaultWatchFaceUnderEditingResolver;
import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import unnamed.PreviewComplicationDataCallbackProxy;

public final class ProviderInfoServiceApiStub extends IProviderInfoService.Stub {
    private final ProviderInfoServiceController controller;

    public ProviderInfoServiceApiStub(ProviderInfoServiceController controller) {
        this.controller = controller;
    }

    /**
     * Returns null on any failure: caller not owning the package, an unresolvable watch face, or a
     * failed or interrupted config fetch. Otherwise the array matches requestedIds index for
     * index.
     */
    public final ComplicationProviderInfo[] getProviderInfos(ComponentName watchFaceComponent, int[] requestedIds) {
        SparseArray<ComplicationConfig> result;
        ProviderInfoServiceController controller = this.controller;
        // Binder.getCallingUid is only meaningful on the binder thread handling this call, so the
        // check runs before any other work.
        if (!controller.packageChecker.packageHasUid(watchFaceComponent.getPackageName(), Binder.getCallingUid())) {
            LogUtil.logW("ProviderInfoService", "ComplicationProviderInfo can only be retrieved for watch faces whose package matches the calling package.");
            return null;
        }
        DefaultWatchFaceUnderEditingResolver resolver = controller.watchFaceUnderEditingResolver;
        WatchFaceInfo watchFaceInfo = resolver.watchFaceInfoResolver.getWatchFaceInfo(watchFaceComponent);
        WatchFaceId watchFaceId;
        // Resolution has three outcomes. An unknown component gives null. SDK version 0 gives a
        // component-only id. Otherwise an id exists only if the current editing favorite is this
        // same component, and it is then paired with that favorite's id.
        if (watchFaceInfo == null) {
            String componentString = String.valueOf(watchFaceComponent);
            LogUtil.logW("WFUnderEditingResolver", new StringBuilder(componentString.length() + 16).append(componentString).append(" does not exist.").toString());
            watchFaceId = null;
        } else if (watchFaceInfo.getWatchFaceSdkVersion() == 0) {
            // Watch faces without a watch face SDK version are identified by component only.
            watchFaceId = SupportLibWatchFaceId.create(watchFaceComponent);
        } else {
            // Other watch faces can only be resolved while they are being edited.
            WatchFaceFavoriteInfo editingFavorite = resolver.watchFaceEditingSessionManager.getEditingWatchFaceFavorite();
            if (editingFavorite == null) {
                LogUtil.logW("WFUnderEditingResolver", "No active editing session.");
                watchFaceId = null;
            } else if (!editingFavorite.watchFaceComponent().equals(watchFaceComponent)) {
                String requestedString = String.valueOf(watchFaceComponent);
                String editingString = String.valueOf(editingFavorite.watchFaceComponent());
                LogUtil.logW("WFUnderEditingResolver", new StringBuilder(requestedString.length() + 63 + editingString.length()).append("Watch face requested is ").append(requestedString).append(" but the current editing watch face is ").append(editingString).toString());
                watchFaceId = null;
            } else {
                watchFaceId = AndroidxWatchFaceId.create(watchFaceComponent, editingFavorite.id());
            }
        }
        // Each null branch above has already logged its specific reason, and this adds a single
        // summary line before giving up.
        if (watchFaceId == null) {
            String valueOf = String.valueOf(watchFaceComponent);
            LogUtil.logW("ProviderInfoService", new StringBuilder(valueOf.length() + 18).append("Could not resolve ").append(valueOf).toString());
            return null;
        }
        try {
            // get() blocks the binder thread until the manager's future completes; failures inside
            // the future arrive as ExecutionException.
            result = (SparseArray) controller.complicationManager.getComplicationConfigs(watchFaceId, requestedIds).get();
        } catch (ExecutionException e) {
            LogUtil.logW("ProviderInfoService", e, "Could not retrieve complication configs");
            return null;
        } catch (InterruptedException e2) {
            LogUtil.logW("ProviderInfoService", e2, "Interrupted while retrieving complication configs");
            // Restores the interrupt flag that catching InterruptedException cleared, so code
            // further up can still see it.
            Thread.currentThread().interrupt();
            return null;
        }
        // Output slot i corresponds to requestedIds[i]; for example, ids {3, 7} yield an array of
        // two with slot 1 describing slot id 7.
        ComplicationProviderInfo[] providerInfos = new ComplicationProviderInfo[requestedIds.length];
        for (int index = 0; index < requestedIds.length; index++) {
            ComponentName provider = result.get(requestedIds[index]).getProvider();
            ComplicationPackageChecker packageChecker = controller.packageChecker;
            // A config with no provider leaves a null entry rather than shortening the array,
            // which keeps indices aligned with requestedIds.
            if (provider == null) {
                providerInfos[index] = null;
            } else {
                // The config's type is passed with the provider so the info reflects the data type
                // configured for that slot.
                providerInfos[index] = packageChecker.getProviderInfo(provider, result.get(requestedIds[index]).getType());
            }
        }
        return providerInfos;
    }

    /**
     * Returns false only on releases before Android R, without reading the callback binder;
     * otherwise it returns true at once and delivers the result later.
     */
    public final boolean requestPreviewComplicationData(ComponentName complicationProvider, int type, IBinder callbackBinder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return false;
        }
        PreviewComplicationDataCallbackProxy callback = new PreviewComplicationDataCallbackProxy(callbackBinder);
        ProviderInfoServiceController controller = this.controller;
        ListenableFuture data = controller.complicationManager.getPreviewComplicationData(complicationProvider, type);
        data.addListener(new AbstractCwFutureListener("getPreviewData", data) {
            public final void onFailure(Throwable error) {
                String shortString = complicationProvider.flattenToShortString();
                LogUtil.logW("ProviderInfoService", error, new StringBuilder(String.valueOf(shortString).length() + 35).append("Could not fetch preview data for ").append(shortString).toString());
                try {
                    // Failure still calls the callback, with null, so the caller gets an answer
                    // either way.
                    callback.onPreviewDataReceived(null);
                } catch (RemoteException e) {
                    LogUtil.logW("ProviderInfoService", e, "Could not call updateComplicationData api");
                }
            }

            public final void onSuccess(Object data) {
                try {
                    callback.onPreviewDataReceived((ComplicationData) data);
                } catch (RemoteException e) {
                    LogUtil.logW("ProviderInfoService", e, "Could not call updateComplicationData api");
                }
            }
        }, MoreExecutors.directExecutor());
        return true;
    }
}
