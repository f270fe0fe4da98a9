/*
 * Publishes and withdraws device license metadata for a paired watch. createLicenseData builds a
 * WifiApInfo message from three inputs: the OS incremental build string, the license source's
 * secure flag and, when known, the app's own version name. unpublish clears the stored metadata
 * and deletes the license data item through the Wearable Data API. It skips both steps when
 * pairingChecker reports Bluetooth mode 0.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.net.Uri;
import android.os.Build;

import java.util.regex.Pattern;
import com.google.common.base.Preconditions;

public final class LicensePublisher {
  public static final SingletonProvider logger =
      new SingletonProvider(InstanceFactory2.licensePublisher, "LicensePublisher");
  private final BluetoothModeProvider pairingChecker;
  public final TileWrapper wearClient;
  private final HomeHelper deviceInfoSource;
  public final LicenseDataSource licenseSource;
  public final TileWrapper dataClient;
  public final PreferenceAccessor metadataStore;
  public final SyncManager accountInfo;

  public final WifiApInfo createLicenseData() {
    WifiApInfo defaultInstance = WifiApInfo.DEFAULT_INSTANCE;
    WifiApInfoBuilder builder = new WifiApInfoBuilder();

    String incremental = Build.VERSION.INCREMENTAL;
    // A clear sign bit means the builder's instance is not mutable yet, so it is copied before the
    // first field write. The same check comes before every later write.
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWriteInternal();
    }
    WifiApInfo instance = (WifiApInfo) builder.instance;
    // getClass works as a null check here, throwing NullPointerException before the field is set.
    incremental.getClass();
    // Each field sets its own presence bit in count_: 1 for ssid_, 4 for isSecure_ and 2 for
    // bssid_. Bit 2 stays clear when the version name is null.
    instance.count_ |= 1;
    instance.ssid_ = incremental;

    boolean booleanValue = licenseSource.isSecure();
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWriteInternal();
    }
    WifiApInfo instance2 = (WifiApInfo) builder.instance;
    instance2.count_ |= 4;
    instance2.isSecure_ = booleanValue;

    String ownVersionName = deviceInfoSource.getOwnVersionName();
    if (ownVersionName != null) {
      if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        builder.copyOnWriteInternal();
      }
      WifiApInfo instance3 = (WifiApInfo) builder.instance;
      instance3.count_ |= 2;
      instance3.bssid_ = ownVersionName;
    }

    return (WifiApInfo) builder.build();
  }

  /**
   * Runs only on paired devices. Local metadata is cleared before the remote delete, so it stays
   * cleared even if that delete fails. An ApiException is counted and logged; other exceptions
   * propagate.
   */
  public final void unpublish() {
    if (isPaired()) {
      try {
        this.metadataStore.set(null);
        TileWrapper client = this.dataClient;
        Uri licenseUri = client.getLicenseUri();
        PendingResult deleteDataItem =
            Wearable.DataApi.deleteDataItems((GoogleApiClient) client.wrapped, licenseUri, 0);
        Pattern pattern = WearableHost.SLASH_PATTERN;
        StatusResult2 result = (StatusResult2) WearableHost.await(deleteDataItem);
        TileWrapper.checkStatus(result.status, "failed to delete data item");
      } catch (Exception e) {
        // The data API wrapper rethrows its ApiException unchecked, so it is caught as Exception;
        // anything else goes on up.
        if (!(e instanceof ApiException)) {
          throw e;
        }
        // The failure is recorded as a WEAR_HOME_LICENSE_READ_DATA_API_FAIL event through
        // wearClient before it is logged.
        wearClient.addItem(IconEvent.WEAR_HOME_LICENSE_READ_DATA_API_FAIL);
        LogUtil.errorWithThrowable("LicensePublisher", e, "Cannot unpublish license data");
      }
    } else {
      LogUtil.info("LicensePublisher", "Skipped publishing licenses on unpaired device");
    }
  }

  public LicensePublisher(
      SyncManager accountInfo,
      TileWrapper wearClient,
      PreferenceAccessor metadataStore,
      HomeHelper deviceInfoSource,
      LicenseDataSource licenseSource,
      TileWrapper dataClient,
      BluetoothModeProvider pairingChecker) {
    this.accountInfo = accountInfo;
    // Only wearClient is null-checked; the other collaborators are stored as given.
    Preconditions.checkNotNull(wearClient);
    this.wearClient = wearClient;
    this.metadataStore = metadataStore;
    this.deviceInfoSource = deviceInfoSource;
    this.licenseSource = licenseSource;
    this.dataClient = dataClient;
    this.pairingChecker = pairingChecker;
  }

  public final boolean isPaired() {
    // Any Bluetooth mode other than 0 counts as paired.
    return pairingChecker.getBluetoothMode() != 0;
  }
}
