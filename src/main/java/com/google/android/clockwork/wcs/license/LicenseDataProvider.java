/*
 * Holds what is used to produce license data: a logger, a notice file source, a list of per-app
 * providers and the Bluetooth mode, which decides whether the data is compressed.
 */
package com.google.android.clockwork.wcs.license;

import com.google.android.clockwork.settings.utils.BluetoothModeManager;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

public final class LicenseDataProvider {
  public final DefaultWcsLogger wcsLogger;
  public final NoticeFileProvider noticeFileProvider;
  private final BluetoothModeManager bluetoothModeManager;
  public final ImmutableList<AppLicenseDataProvider> appLicenseDataProviders;

  public LicenseDataProvider(DefaultWcsLogger wcsLogger,
      NoticeFileProvider noticeFileProvider, BluetoothModeManager bluetoothModeManager,
      List<AppLicenseDataProvider> appLicenseDataProviders) {
    this.wcsLogger = (DefaultWcsLogger) Preconditions.checkNotNull(wcsLogger);
    this.noticeFileProvider = noticeFileProvider;
    this.bluetoothModeManager = bluetoothModeManager;
    // Copied into an immutable list, so later changes to the caller's list have no effect here; a
    // null element makes the copy throw.
    this.appLicenseDataProviders = ImmutableList.copyOf(appLicenseDataProviders);
  }

  public final boolean shouldCompressLicenseData() {
    return bluetoothModeManager.getBluetoothModeStrict() != 1;
  }
}
