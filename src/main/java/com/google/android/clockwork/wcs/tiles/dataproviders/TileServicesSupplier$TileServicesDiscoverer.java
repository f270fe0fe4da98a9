/*
 * Settles the assistant package once, in the constructor, through a fallback chain. It tries the
 * Gservices key for the device edition, then the ro.jovi.package system property, then a built-in
 * package chosen by edition. It also keeps the placeholder tile component from the config
 * provider. getProviderList asks PackageManager for the services that handle a given intent
 * action.
 */
package com.google.android.clockwork.wcs.tiles.dataproviders;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.List;

// Looks up tile services and resolves the assistant package.
public final class TileServicesSupplier$TileServicesDiscoverer {
    private final PackageManager packageManager;
    public final String assistantPackage;
    public final ComponentName placeholderComponentName;

    public TileServicesSupplier$TileServicesDiscoverer(
            WcsTileConfigProvider config,
            PackageManager packageManager,
            FeatureManager featureManager) {
        this.packageManager = packageManager;
        final String feature;
        // Local edition devices read the LE key; all others read the ROW key.
        if (featureManager.isLocalEditionDevice()) {
            feature = (String) GKeys.TILES_JOVI_PACKAGE_LE.get();
        } else {
            feature = (String) GKeys.TILES_JOVI_PACKAGE_ROW.get();
        }
        String assistantPackage = feature;
        // An empty or null Gservices value moves on to the system property.
        if (TextUtils.isEmpty(assistantPackage)) {
            assistantPackage = FeatureManager.getProperty("ro.jovi.package");
        }
        if (TextUtils.isEmpty(assistantPackage)) {
            // The last fallback, so assistantPackage is never empty after this step.
            assistantPackage = (featureManager.isLocalEditionDevice())
                    ? "com.mobvoi.ticwear.sidewearvoicesearch"
                    : "com.google.android.wearable.app";
        }
        this.assistantPackage = assistantPackage;
        this.placeholderComponentName = config.getPlaceholderTileComponentName();
    }

    public final List getProviderList(String action) {
        Intent intent = new Intent(action);
        // Asks for the resolved intent filter and the meta-data so callers can read flags such as
        // the ones isJoviTileService checks.
        return packageManager.queryIntentServices(intent,
                PackageManager.GET_RESOLVED_FILTER | PackageManager.GET_META_DATA);
    }
}
