/*
 * Keeps the wearable "license" DataItem in step with the local license bytes. publish writes the
 * bytes as an asset and then records metadata (platform build, compression flag, Home version) in
 * the PreferenceStore. unpublishIfModified compares freshly built metadata with the stored copy.
 * When they differ, it compares the published asset with the local bytes byte by byte and either
 * deletes the item or records the new metadata. With the first-party licenses flag set, it deletes
 * the item instead. Both entry points do nothing while the Bluetooth mode is unknown, and
 * createLicensePublisher wires all dependencies from a Context.
 */
package com.google.android.clockwork.home.license;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.clockwork.api.home.license.LicenseDataItemMetadata;
import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.packagemanager.SelfVersionProvider;
import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.settings.utils.DefaultBluetoothModeManager;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.common.flogger.GoogleLogger;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;

import com.google.common.base.Preconditions;

import com.google.android.gms.wearable.Wearable;

/**
 * Responsible for updating the license DataItem.
 *
 * <p>The published DataItem is deleted when first party licenses are enabled or when its license
 * data differs from the local copy.
 */
@TargetApi(Build.VERSION_CODES.N)
public final class LicensePublisher {
    public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

    public final CwEventLogger cwLogger;
    public final PreferenceStore sharedPrefs;
    private final SelfVersionProvider versionProvider;
    public final LicenseDataProvider licenseDataProvider;
    public final LicenseDataApiWrapper dataApiWrapper;
    private final BluetoothModeManager bluetoothModeManager;

    /**
     * Read once from FeatureFlags in createLicensePublisher, so a flag change only takes effect in
     * a newly created publisher.
     */
    private final boolean isFirstPartyLicensesEnabled;

    private LicensePublisher(
            CwEventLogger cwLogger,
            PreferenceStore sharedPrefs,
            SelfVersionProvider versionProvider,
            LicenseDataProvider licenseDataProvider,
            LicenseDataApiWrapper dataApiWrapper,
            BluetoothModeManager bluetoothModeManager,
            boolean isFirstPartyLicensesEnabled) {
        this.cwLogger = (CwEventLogger) Preconditions.checkNotNull(cwLogger);
        this.sharedPrefs = (PreferenceStore) Preconditions.checkNotNull(sharedPrefs);
        this.versionProvider =
                (SelfVersionProvider) Preconditions.checkNotNull(versionProvider);
        this.licenseDataProvider =
                (LicenseDataProvider) Preconditions.checkNotNull(licenseDataProvider);
        this.dataApiWrapper =
                (LicenseDataApiWrapper) Preconditions.checkNotNull(dataApiWrapper);
        this.bluetoothModeManager =
                (BluetoothModeManager) Preconditions.checkNotNull(bluetoothModeManager);
        this.isFirstPartyLicensesEnabled = isFirstPartyLicensesEnabled;
    }

    /**
     * Deletes the published item or refreshes the stored metadata without ever publishing. Data
     * API failures are counted and logged here rather than thrown.
     */
    public void unpublishIfModified() {
        if (!bluetoothModeKnown()) {
            logger
                    .at(Level.INFO)
                    .log("Skipped publishing licenses on unpaired device");
            return;
        }

        // When the first party licenses flag is enabled, the legacy flow is bypassed and the
        // published license data item is always removed.
        // When the flag is disabled, we keep the existing behavior intact.
        if (isFirstPartyLicensesEnabled) {
            try {
                unpublish();
            } catch (LicenseDataApiWrapper.DataApiException e) {
                cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
                logger.at(Level.SEVERE).withCause(e).log("Cannot unpublish license data");
            }
            return;
        }

        // Unchanged metadata skips all Data API calls. When nothing is stored, or the stored value
        // cannot be read, this counts as changed.
        if (metadataChanged()) {
            try {
                DataApi.DataItemResult dataItemResult = dataApiWrapper.getPublishedDataItem();
                LicenseDataApiWrapper.throwIfUnsuccessful(
                        dataItemResult.mStatus, "failed to retrieve data item");

                DataItem dataItem = dataItemResult.getDataItem();
                // Without a published item there is nothing to delete, and the metadata is
                // deliberately left unstored, so later calls repeat this check.
                if (dataItem == null) {
                    return;
                }

                try {
                    byte[] licenseBytes = licenseDataProvider.getLicenseBytes();
                    if (licenseBytes == null) {
                        // Returning here still runs the finally block, which increments READ, but
                        // it skips the READ_SUCCESS counter below.
                        return;
                    }

                    // differentFromExistingLicenseBytes fetches the published item a second time
                    // and reads its "license" asset.
                    boolean unpublish = differentFromExistingLicenseBytes(licenseBytes);
                    if (unpublish) {
                        unpublish();
                    } else {
                        // Bytes that match mean the published copy is still current, so the new
                        // metadata is stored. Later calls then skip the comparison until the
                        // build, version or compression flag changes.
                        sharedPrefs.storeValue(createMetadata());
                    }
                } finally {
                    cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ);
                }
                cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_SUCCESS);
            } catch (LicenseDataApiWrapper.DataApiException e) {
                cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
                logger.at(Level.SEVERE).withCause(e).log("Cannot update license data");
            }
        }
    }

    /**
     * Returns false only when the published asset has exactly the same bytes as licenseBytes. A
     * missing item, a missing asset or a read error all give true.
     */
    public boolean differentFromExistingLicenseBytes(byte[] licenseBytes)
            throws LicenseDataApiWrapper.DataApiException {
        // Open the license asset of the published data item, if there is one.
        DataApi.DataItemResult dataItemResult = dataApiWrapper.getPublishedDataItem();
        LicenseDataApiWrapper.throwIfUnsuccessful(
                dataItemResult.mStatus, "failed to retrieve data item");
        DataItem dataItem = dataItemResult.getDataItem();
        InputStream inputStream = null;
        if (dataItem != null) {
            Asset asset = DataMapItem.fromDataItem(dataItem).getDataMap().getAsset("license");
            if (asset != null) {
                DataApi.GetFdForAssetResult fdResult =
                        (DataApi.GetFdForAssetResult)
                                WearableHost.await(Wearable.DataApi.getFdForAsset(dataApiWrapper.client, asset));
                LicenseDataApiWrapper.throwIfUnsuccessful(fdResult.mStatus, "failed to store asset");
                inputStream = fdResult.getInputStream();
            }
        }
        if (inputStream != null) {
            try {
                // The stream is compared chunk by chunk against licenseBytes at a running offset.
                // For 1500 local bytes, reads of 1024 and then 476 bytes bring the offset to 1500.
                // End of stream then gives offset == length, so the method returns false.
                byte[] buffer = new byte[1024];
                int offset = 0;
                for (; ; ) {
                    int readSize = inputStream.read(buffer);
                    if (readSize < 0) {
                        // At end of stream a shorter asset leaves the offset below the length,
                        // which gives true.
                        return offset != licenseBytes.length;
                    }

                    // This check returns before the inner loop could index past licenseBytes. For
                    // example, a second read of 576 bytes after 1024 exceeds 1500 and returns
                    // true.
                    if (offset + readSize > licenseBytes.length) {
                        return true;
                    }

                    for (int i = 0; i < readSize; i++) {
                        if (licenseBytes[offset + i] != buffer[i]) {
                            return true;
                        }
                    }

                    offset += readSize;
                }
            } catch (IOException e) {
                // A read failure falls through to the final return true, so the caller treats the
                // item as different and deletes it.
                logger.at(Level.WARNING).withCause(e).log("Failed to read license data");
            } finally {
                try {
                    // The finally block closes the stream on every exit, including the returns
                    // inside the loop.
                    inputStream.close();
                } catch (IOException e) {
                    logger.at(Level.WARNING).withCause(e).log("Failed to close input stream");
                }
            }
        }
        return true;
    }

    /** Checks if the metadata is changed or it doesn't exist. */
    public boolean metadataChanged() {
        // Stored as Object, so the comparison below relies on proto equality with the freshly
        // built message.
        Object previousMetadata = sharedPrefs.getStoredValue();
        LicenseDataItemMetadata currentMetadata = createMetadata();
        return !Objects.equals(currentMetadata, previousMetadata);
    }

    /** Builds the metadata for the current platform build and Home version. */
    public LicenseDataItemMetadata createMetadata() {
        // The builder is obtained from the default instance. Each field write below calls
        // copyOnWrite first so that it changes the builder's own instance, and sets that field's
        // bit in bitField0_.
        GeneratedMessageLite.Builder builder =
                (GeneratedMessageLite.Builder)
                        LicenseDataItemMetadata.DEFAULT_INSTANCE
                                .dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                        GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
        String platformBuildId = Build.VERSION.INCREMENTAL;
        builder.copyOnWrite();
        LicenseDataItemMetadata metadata = (LicenseDataItemMetadata) builder.instance;
        // A null incremental build id throws here instead of building a message without a build
        // id.
        if (platformBuildId == null) {
            throw new NullPointerException();
        }
        metadata.bitField0_ |= 1;
        metadata.platformBuildId_ = platformBuildId;
        // The compression flag is part of the metadata, so changing it alone makes metadataChanged
        // report true.
        boolean compressed = licenseDataProvider.shouldCompressLicenseData();
        builder.copyOnWrite();
        metadata = (LicenseDataItemMetadata) builder.instance;
        metadata.bitField0_ |= 4;
        metadata.compressed_ = compressed;
        String versionName = versionProvider.getVersionName();
        // A null version name leaves the field unset, so the result differs from metadata built
        // with a name.
        if (versionName != null) {
            builder.copyOnWrite();
            metadata = (LicenseDataItemMetadata) builder.instance;
            metadata.bitField0_ |= 2;
            metadata.homeVersionName_ = versionName;
        }
        return (LicenseDataItemMetadata) builder.build();
    }

    /** A Bluetooth mode of 0 means it is unknown, e.g. on an unpaired device. */
    public boolean bluetoothModeKnown() {
        // Both publish and unpublishIfModified stop here first, so an unpaired device never
        // touches the Data API.
        return bluetoothModeManager.getBluetoothMode() != 0;
    }

    /**
     * Publishes the license bytes as the "license" asset of the license data item. Unless force is
     * set, nothing is written while the stored metadata is unchanged. A Data API failure is only
     * counted and logged.
     */
    public void publish(boolean force) {
        if (!bluetoothModeKnown()) {
            logger.at(Level.INFO).log("Skipped publishing licenses on unpaired device");
            return;
        }
        // force bypasses only the metadata check. The Bluetooth check above and the null-bytes
        // check below still apply.
        if (!force && !metadataChanged()) {
            return;
        }
        byte[] licenseBytes = licenseDataProvider.getLicenseBytes();
        if (licenseBytes == null) {
            return;
        }
        try {
            // The asset key "license" must match the key that differentFromExistingLicenseBytes
            // reads.
            PutDataMapRequest request = PutDataMapRequest.createWithUri(dataApiWrapper.getDataItemUri());
            request.getDataMap().putAsset("license", Asset.createFromBytes(licenseBytes));
            LicenseDataApiWrapper.throwIfUnsuccessful(
                    ((DataApi.DataItemResult)
                                    WearableHost.await(
                                            Wearable.DataApi.putDataItem(
                                                    dataApiWrapper.client, request.asPutDataRequest())))
                            .mStatus,
                    "failed to put data item");
            // Metadata is stored only after a successful put. A failed put leaves metadataChanged
            // true, so the next unforced publish tries again.
            sharedPrefs.storeValue(createMetadata());
        } catch (LicenseDataApiWrapper.DataApiException e) {
            cwLogger.incrementCounter(Counter.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
            logger.at(Level.SEVERE).withCause(e).log("Cannot publish license data");
        }
    }

    /**
     * The stored metadata is cleared before the delete. If the delete then fails, the next check
     * still sees changed metadata and does the work again.
     */
    private void unpublish() throws LicenseDataApiWrapper.DataApiException {
        // Clear the stored metadata.
        sharedPrefs.storeValue(null);

        Uri dataItemUri = dataApiWrapper.getDataItemUri();
        LicenseDataApiWrapper.throwIfUnsuccessful(
                ((DataApi.DeleteDataItemsResult)
                                WearableHost.await(
                                        Wearable.DataApi.deleteDataItems(dataApiWrapper.client, dataItemUri, 0)))
                        .mStatus,
                "failed to delete data item");
    }

    /**
     * One BluetoothModeManager instance is shared by the data provider and the publisher. The Home
     * provider is always added, and the first-party provider only when the flag is set. The HTML
     * cache is License.html in the app cache directory, and the metadata lives under key
     * "metadata" in the License preferences.
     */
    public static final LicensePublisher createLicensePublisher(Context context) {
        CwEventLogger cwLogger = CwEventLogger.getInstance(context);
        BluetoothModeManager bmManager =
                (BluetoothModeManager) DefaultBluetoothModeManager.INSTANCE.get(context);

        List additionalProviders = new ArrayList<>();
        additionalProviders.add(new HomeLicenseDataProvider(context.getResources()));
        boolean isFirstPartyLicensesEnabled =
                FeatureFlags.INSTANCE.get(context).isFirstPartyLicensesEnabled();
        if (isFirstPartyLicensesEnabled) {
            additionalProviders.add(
                    new FirstPartyAppLicenseDataProvider(
                            context.getPackageManager(), GKeys.FIRST_PARTY_LICENSES_PACKAGES, cwLogger));
        }
        LicenseDataProvider licenseDataProvider =
                new LicenseDataProvider(
                        cwLogger,
                        new NoticeFileProvider(
                                new LicenseHtmlLoader(
                                        cwLogger,
                                        new File(context.getCacheDir(), "License.html"),
                                        new LicenseHtmlGeneratorFromXml())),
                        bmManager,
                        additionalProviders);
        return new LicensePublisher(
                cwLogger,
                new LicenseMetadataSharedPrefs(
                        CwPrefs.wrap(context, "com.google.android.clockwork.home.license.License"),
                        "metadata"),
                SelfVersionProvider.create(context),
                licenseDataProvider,
                new LicenseDataApiWrapper(WearableHost.getSharedClient()),
                bmManager,
                isFirstPartyLicensesEnabled);
    }

    /**
     * The supplier's lambda builds a LicensePublisher$Factory around the given context, and the
     * supplier is registered under the name "LicensePublisher".
     */
    public static final LazyContextSupplier FACTORY =
            new LazyContextSupplier(
                    (context) ->
                            new LicensePublisher$Factory(context),
                    "LicensePublisher");
}
