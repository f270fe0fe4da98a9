/*
 * Package-change listener with two stages that run one after the other. First, the watch-face
 * favorites repository drops a fully removed package or marks a replaced one as updated. Then the
 * package-status requester handles complications. Every removal, including one with replacing set,
 * asks all complications of one system provider component to update. Only a full removal also
 * queues an update on the complication manager for complications backed by the removed package.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.ComponentName;

import androidx.wear.complications.ProviderUpdateRequester;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.wearable.content.OnPackageChangeListener;
import com.google.android.clockwork.wcs.complications.ComplicationManager;
import com.google.android.clockwork.wcs.complications.UpdateForProviderPackageRunnable;
import com.google.android.clockwork.wcs.complications.providers.PackageStatusUpdateRequester;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;

public final class LongLivedProcessInitializer$$ExternalSyntheticLambda3 implements OnPackageChangeListener {
    public final LongLivedProcessInitializer f$0;

    public LongLivedProcessInitializer$$ExternalSyntheticLambda3(LongLivedProcessInitializer longLivedProcessInitializer) {
        this.f$0 = longLivedProcessInitializer;
    }

    @Override
    public final void onPackageChange(String action, String packageName, boolean replacing) {
        LongLivedProcessInitializer longLivedProcessInitializer = this.f$0;
        if ("android.intent.action.PACKAGE_REMOVED".equals(action) && !replacing) {
            ((WatchFaceFavoritesRepository) longLivedProcessInitializer.watchFaceFavoritesRepository.get()).onPackageRemoved(packageName);
        } else if ("android.intent.action.PACKAGE_REPLACED".equals(action)) {
            ((WatchFaceFavoritesRepository) longLivedProcessInitializer.watchFaceFavoritesRepository.get()).onPackageUpdated(packageName);
        }
        PackageStatusUpdateRequester packageStatusUpdateRequester = (PackageStatusUpdateRequester) longLivedProcessInitializer.packageStatusUpdateRequester.get();
        // The favorites branch does not return, so removals reach this second stage as well.
        if ("android.intent.action.PACKAGE_REMOVED".equals(action)) {
            if (!replacing) {
                ComplicationManager complicationManager = packageStatusUpdateRequester.complicationManager;
                String valueOf = String.valueOf(packageName);
                LogUtil.logDOrNotUser("ComplicationManager", valueOf.length() != 0 ? "Updating complications in response to package removal: ".concat(valueOf) : new String("Updating complications in response to package removal: "));
                // The update is wrapped under a name and handed to the complication manager's
                // execute method, so this listener does not wait for it to finish.
                complicationManager.execute(new WrappedCwRunnable("#onPackageRemoved", new UpdateForProviderPackageRunnable(complicationManager, packageName)));
            }
            // This request is also made for removals with replacing set. The component comes from
            // getSystemProviderComponent, is unwrapped with get and is cast before the requester
            // is built.
            new ProviderUpdateRequester(packageStatusUpdateRequester.appContext, (ComponentName) packageStatusUpdateRequester.systemProviderMapping.getSystemProviderComponent(6).get()).requestUpdateAll();
        }
    }
}
