/*
 * Builds LicensePublisher instances with their full dependency graph and uses them to describe and
 * remove the license data item in the Wear Data API. FACTORY gives, per context, a factory whose
 * create call wires license data providers, the notice file loader, namespaced preferences and the
 * Data API wrapper around one BluetoothModeManager. createMetadata reads the platform build id,
 * the compression choice from LicenseDataProvider and the app's own version name into a
 * LicenseDataItemMetadata message. unpublishIfModified acts only when the Bluetooth mode is known,
 * then stores null as the metadata value and deletes the data item, counting and logging Data API
 * failures.
 */
package com.google.android.clockwork.wcs.license;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.google.android.clockwork.api.home.license.LicenseDataItemMetadata;
import com.google.android.clockwork.api.home.license.LicenseDataItemMetadata$Builder;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.packagemanager.SelfVersionProvider;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.common.prefs.HomePrefs;
import com.google.android.clockwork.home.license.LicenseHtmlGeneratorFromXml;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.internal.DataApiImpl;
import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Manages the license data item and its metadata in the Data API. */
public final class LicensePublisher {

    private static final String TAG = "LicensePublisher";
    /**
     * Supplies the factory lazily per context, labelled with TAG; each create call builds a fresh
     * object graph, taking every context-derived dependency from the application context.
     */
    public static final LazyContextSupplier FACTORY =
            new LazyContextSupplier(
                    (Context context) -> {
                        return new LicensePublisher$Factory() {
                            @Override
                            public LicensePublisher create(DefaultWcsLogger wcsLogger) {
                                Context appContext = context.getApplicationContext();
                                // The same BluetoothModeManager instance goes to
                                // LicenseDataProvider and to the publisher, so both consult one
                                // mode source.
                                BluetoothModeManager bluetoothModeManager =
                                        (BluetoothModeManager)
                                                DefaultBluetoothModeManager.INSTANCE.get(appContext);

                                // Assemble data sources.
                                List dataSources = new ArrayList<>();
                                dataSources.add(new HomeLicenseDataProvider(appContext.getResources()));
                                dataSources.add(
                                        new FirstPartyAppLicenseDataProvider(
                                                appContext.getPackageManager(),
                                                GKeys.FIRST_PARTY_LICENSES_PACKAGES,
                                                wcsLogger));

                                // Notice HTML is loaded through a License.html file in the app
                                // cache directory together with a LicenseHtmlGeneratorFromXml.
                                LicenseDataProvider licenseDataProvider =
                                        new LicenseDataProvider(
                                                wcsLogger,
                                                new NoticeFileProvider(
                                                        new LicenseHtmlLoader(
                                                                wcsLogger,
                                                                new File(
                                                                        appContext.getCacheDir(),
                                                                        "License.html"),
                                                                new LicenseHtmlGeneratorFromXml())),
                                                bluetoothModeManager,
                                                dataSources);

                                // Metadata preferences live in a HomePrefs namespace keyed by the
                                // license class name, and Data API calls use the shared
                                // WearableHost client.
                                return new LicensePublisher(
                                        CwEventLogger.getInstance(appContext),
                                        wcsLogger,
                                        new LicenseMetadataSharedPrefs(
                                                HomePrefs.getNamespacedPrefs(
                                                        appContext,
                                                        "com.google.android.clockwork.home.license.License")),
                                        SelfVersionProvider.create(appContext),
                                        licenseDataProvider,
                                        new LicenseDataApiWrapper(WearableHost.getSharedClient()),
                                        bluetoothModeManager);
                            }
                        };
                    },
                    TAG);

    public final CwEventLogger cwLogger;
    public final DefaultWcsLogger wcsLogger;
    public final LicenseMetadataSharedPrefs sharedPrefs;
    private final SelfVersionProvider versionProvider;

    public final LicenseDataProvider licenseDataProvider;
    public final LicenseDataApiWrapper dataApiWrapper;

    private final BluetoothModeManager bluetoothModeManager;

    /**
     * Only wcsLogger is null-checked here; the other dependencies are stored as given.
     */
    public LicensePublisher(
            CwEventLogger cwLogger,
            DefaultWcsLogger wcsLogger,
            LicenseMetadataSharedPrefs sharedPrefs,
            SelfVersionProvider versionProvider,
            LicenseDataProvider licenseDataProvider,
            LicenseDataApiWrapper dataApiWrapper,
            BluetoothModeManager bluetoothModeManager) {
        this.cwLogger = cwLogger;
        this.wcsLogger = Preconditions.checkNotNull(wcsLogger);
        this.sharedPrefs = sharedPrefs;
        this.versionProvider = versionProvider;
        this.licenseDataProvider = licenseDataProvider;
        this.dataApiWrapper = dataApiWrapper;
        this.bluetoothModeManager = bluetoothModeManager;
    }

    /**
     * Writes fields straight into the protobuf-lite builder's instance and sets their presence
     * bits: 1 for platformBuildId, 2 for homeVersionName, 4 for compressed. With compression on
     * and no version name, the built message has bitField0_ 5 (1|4) and no homeVersionName.
     */
    public final LicenseDataItemMetadata createMetadata() {
        GeneratedMessageLite.Builder metadataBuilder = new LicenseDataItemMetadata$Builder();

        String platformBuildId = Build.VERSION.INCREMENTAL;
        // If build() already handed out the current instance, copy it first so that message is not
        // mutated; each write block repeats this check.
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWriteInternal();
            metadataBuilder.isBuilt = false;
        }
        LicenseDataItemMetadata metadata = (LicenseDataItemMetadata) metadataBuilder.instance;
        // Throws NullPointerException when the build id is null, before any field is written.
        platformBuildId.getClass();
        metadata.bitField0_ |= 1;
        metadata.platformBuildId_ = platformBuildId;

        boolean compressed = licenseDataProvider.shouldCompressLicenseData();
        if (metadataBuilder.isBuilt) {
            metadataBuilder.copyOnWriteInternal();
            metadataBuilder.isBuilt = false;
        }
        metadata = (LicenseDataItemMetadata) metadataBuilder.instance;
        metadata.bitField0_ |= 4;
        metadata.compressed_ = compressed;

        String homeVersionName;
        // The app's own package is looked up with flags 0; a missing package is rethrown as
        // IllegalStateException, so this method declares no checked exception.
        try {
            homeVersionName =
                    versionProvider.packageManager
                            .getPackageInfo(versionProvider.packageName, 0)
                            .versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to get own package info.", e);
        }
        // A null versionName leaves bit 2 clear, so the field is absent rather than empty.
        if (homeVersionName != null) {
            if (metadataBuilder.isBuilt) {
                metadataBuilder.copyOnWriteInternal();
                metadataBuilder.isBuilt = false;
            }
            metadata = (LicenseDataItemMetadata) metadataBuilder.instance;
            metadata.bitField0_ |= 2;
            metadata.homeVersionName_ = homeVersionName;
        }

        return (LicenseDataItemMetadata) metadataBuilder.build();
    }

    public boolean bluetoothModeKnown() {
        // Mode 0 means the Bluetooth mode is unknown.
        return (bluetoothModeManager.getBluetoothMode() != 0);
    }

    /**
     * Once the mode is known, it stores null as the metadata value and then deletes the data item
     * at the wrapper's URI.
     */
    public void unpublishIfModified() {
        // If we can't determine the Bluetooth mode, leave the license data alone.
        if (!bluetoothModeKnown()) {
            LogUtil.logI(TAG, "Skipped publishing licenses on unpaired device");
            return;
        }

        try {
            // Done before the delete, so the stored value is cleared even when the Data API call
            // fails.
            sharedPrefs.storeValue(null);

            Uri dataItemUri = dataApiWrapper.getDataItemUri();
            // Waits for the delete result through WearableHost.await, then throwIfUnsuccessful
            // checks its status with the given message.
            LicenseDataApiWrapper.throwIfUnsuccessful(
                    ((DataApiImpl.DeleteDataItemsResultImpl)
                                    WearableHost.await(
                                            Wearable.DataApi.deleteDataItems(
                                                    dataApiWrapper.client, dataItemUri, 0)))
                            .status,
                    "failed to delete data item");
        } catch (LicenseDataApiWrapper$DataApiException e) {
            // The failure is counted and logged but not rethrown, so callers see no error.
            wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
            LogUtil.logE(TAG, e, "Cannot unpublish license data");
        }
    }
}
