/*
 * Gathers facts about the device into a SimpleDataMap, serializes it and writes it as one data
 * item on the local node under the home info path. The facts are this app's and the GMS core
 * package's version code and name, screen shape, build details, Wi-Fi support, SIM operator and
 * SKU. A failed package lookup logs and stores 0 or an empty string, so a missing package does not
 * stop the write. A failed write is logged, not rethrown, and the counter at the end is
 * incremented either way.
 */
package com.google.android.clockwork.home.startup;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.home.application.config.HomeConfig;
import com.google.android.clockwork.settings.Constants;
import com.google.android.clockwork.wcs.util.metric.clearcut.DefaultWcsLogger;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import android.os.SystemProperties;
import com.google.android.wearable.app.R;
import com.google.common.base.Preconditions;

import java.io.IOException;

public final class WriteHomeInfoRunnable extends AbstractCwRunnable {
  private final HomeConfig homeConfig;
  private final DataApiWriter dataApiWriter;
  private final DefaultWcsLogger wcsLogger;

  public WriteHomeInfoRunnable(HomeConfig homeConfig, DataApiWriter dataApiWriter,
      DefaultWcsLogger wcsLogger) {
    super("WriteHomeInfoRunnable");
    this.homeConfig = homeConfig;
    this.dataApiWriter = dataApiWriter;
    // Only wcsLogger is null-checked; homeConfig and dataApiWriter are used as given.
    Preconditions.checkNotNull(wcsLogger);
    this.wcsLogger = wcsLogger;
  }

  @Override
  public final void run() {
    SimpleDataMap dataMap = new SimpleDataMap();
    Context context = homeConfig.context;
    PackageManager packageManager = context.getPackageManager();

    int homeVersionCode;
    try {
      // Flags of 0 ask for basic package info only; code and name are fetched in separate lookups
      // with separate fallbacks.
      homeVersionCode =
          packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.logE("HomeConfig", "Home package version code not found.");
      homeVersionCode = 0;
    }
    dataMap.putInt("HOME_VERSION_CODE", homeVersionCode);

    String homeVersionName;
    try {
      homeVersionName =
          packageManager.getPackageInfo(context.getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.logE("HomeConfig", "Home package version name not found.");
      homeVersionName = "";
    }
    dataMap.put("HOME_VERSION_NAME", homeVersionName);

    int gmsCoreVersionCode;
    try {
      gmsCoreVersionCode =
          packageManager.getPackageInfo("com.google.android.gms", 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.logE("HomeConfig", "GMS package version code not found.");
      gmsCoreVersionCode = 0;
    }
    dataMap.putInt("GMS_CORE_VERSION_CODE", gmsCoreVersionCode);

    String gmsCoreVersionName;
    try {
      gmsCoreVersionName =
          packageManager.getPackageInfo("com.google.android.gms", 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      LogUtil.logE("HomeConfig", "GMS package version name not found.");
      gmsCoreVersionName = "";
    }
    dataMap.put("GMS_CORE_VERSION_NAME", gmsCoreVersionName);

    // Roundness is read from the current resource configuration, not from a build property.
    dataMap.put("IS_CIRCULAR",
        context.getResources().getConfiguration().isScreenRound());
    dataMap.put("BUILD_TYPE", Build.TYPE);
    dataMap.put("BUILD_FINGERPRINT", Build.FINGERPRINT);
    dataMap.putInt("COMPANION_MINIMUM_VERSION_CODE",
        context.getResources().getInteger(R.integer.companion_minimum_version_code));
    dataMap.put("HAS_WIFI",
        packageManager.hasSystemFeature("android.hardware.wifi"));
    dataMap.putInt("WEAR_ANDROID_SDK_VERSION", Build.VERSION.SDK_INT);
    dataMap.put("SUPPORTED_ABIS", Build.SUPPORTED_ABIS);

    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    String simNumber = telephonyManager.getSimOperator();

    // getSimOperator gives the MCC followed by the MNC; when it is empty the subscriber ID is used
    // instead and is stored without padding.
    if (!TextUtils.isEmpty(simNumber)) {
      // Pad a two-digit MNC to three digits.
      if (simNumber.length() == 5) {
        // For example "31026" splits into "310" and "26" and becomes "310026"; six-digit values
        // skip this branch unchanged.
        String mcc = simNumber.substring(/* beginIndex= */ 0, /* endIndex= */ 3);
        String mnc = simNumber.substring(/* beginIndex= */ 3);
        simNumber = new StringBuilder(mcc.length() + 1 + mnc.length())
            .append(mcc)
            .append("0")
            .append(mnc)
            .toString();
      }
    } else {
      try {
        // Without the needed permission getSubscriberId throws SecurityException, and an empty
        // string is stored.
        simNumber = telephonyManager.getSubscriberId();
      } catch (SecurityException e) {
        simNumber = "";
      }
    }
    dataMap.put("SIM_MCCMNC", simNumber);
    // SystemProperties.get returns the null default when the property is unset or empty.
    dataMap.put("WATCH_SKU", SystemProperties.get("ro.oem.sku", null));

    // Build number and serial are added only on Android R and later; older builds omit both keys.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      dataMap.put("BUILD_NUMBER", Build.DISPLAY);
      dataMap.put("SERIAL_NUMBER", Build.getSerial());
    }

    try {
      dataApiWriter.putDataItemForLocalNode(
          Constants.HOME_INFO_DATA_PATH, dataMap.toByteArray(), DataApiWriter.NO_ASSETS);
    } catch (IOException e) {
      String msg = "Failed to put Home version: ";
      // String.valueOf turns a null message into "null"; a message such as "timeout" is logged as
      // "Failed to put Home version: timeout".
      String errorMessage = String.valueOf(e.getMessage());
      LogUtil.logE("WriteHomeInfoRunnable",
          errorMessage.length() != 0 ? msg.concat(errorMessage) : msg);
    }
    // The counter records that the write was attempted, whether or not it succeeded.
    wcsLogger.incrementCounter(HomeCounter.WEAR_HOME_START_INTENT_SERVICE_WRITE_HOME_INFO);
  }
}
