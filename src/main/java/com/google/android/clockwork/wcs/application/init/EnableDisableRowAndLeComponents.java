/*
 * Enables or disables this device's activities, services and providers that declare a shared
 * action and carry boolean meta-data marking them as Row-specific or LE-specific.
 * enableOrDisableComponents does nothing without permission to change component state; otherwise
 * it queries all three kinds and passes each one's flags to enableDisableLeOrRow. That method
 * compares the flags with the device's local-edition status and writes the new state only when the
 * current setting differs.
 */
package com.google.android.clockwork.wcs.application.init;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import androidx.core.content.ContextCompat;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.settings.utils.FeatureManager;

import dagger.Lazy;

import java.util.List;

/**
 * Enables or disables components based on whether they are
 * row specific or le specific.
 */
public final class EnableDisableRowAndLeComponents {

  private final Context context;
  private final PackageManager packageManager;
  private final Lazy<FeatureManager> featureManager;

  public EnableDisableRowAndLeComponents(Context context, Lazy<FeatureManager> featureManager,
          PackageManager packageManager) {
    this.context = context;
    this.packageManager = packageManager;
    this.featureManager = featureManager;
  }

  /**
   * Without the permission the method returns silently, and no component is queried or changed.
   */
  void enableOrDisableComponents() {
    int permissionCheck = ContextCompat.checkSelfPermission(
            context, "android.permission.CHANGE_COMPONENT_ENABLED_STATE");
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
      return;
    }
    Intent intent = new Intent("com.google.android.clockwork.ACTION_ENABLE_DISABLE_ROW_OR_LE");
    // GET_DISABLED_COMPONENTS lets components disabled on an earlier run be found and enabled
    // again, and GET_META_DATA is needed or metaData would be null and every component skipped.
    List<ResolveInfo> services = packageManager.queryIntentServices(
        intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_META_DATA);
    List<ResolveInfo> activitys = packageManager.queryIntentActivities(
        intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_META_DATA);
    List<ResolveInfo> providers = packageManager.queryIntentContentProviders(
        intent, PackageManager.GET_DISABLED_COMPONENTS | PackageManager.GET_META_DATA);
    // Components with no meta-data are skipped without a warning, while a missing flag key reads
    // as false through getBoolean.
    for (ResolveInfo resolveInfo : activitys) {
      ActivityInfo activityInfo = resolveInfo.activityInfo;
      if (activityInfo.metaData != null) {
        boolean isRowSpecific = activityInfo.metaData
            .getBoolean("com.google.android.clockwork.ROW_SPECIFIC");
        boolean isLeSpecific = activityInfo.metaData
            .getBoolean("com.google.android.clockwork.LE_SPECIFIC");
        enableDisableLeOrRow(
            isRowSpecific, isLeSpecific, activityInfo.name, activityInfo.packageName);
      }
    }
    for (ResolveInfo resolveInfo : services) {
      ServiceInfo serviceInfo = resolveInfo.serviceInfo;
      if (serviceInfo.metaData != null) {
        boolean isRowSpecific = serviceInfo.metaData
            .getBoolean("com.google.android.clockwork.ROW_SPECIFIC");
        boolean isLeSpecific = serviceInfo.metaData
            .getBoolean("com.google.android.clockwork.LE_SPECIFIC");
        enableDisableLeOrRow(
            isRowSpecific, isLeSpecific, serviceInfo.name, serviceInfo.packageName);
      }
    }
    for (ResolveInfo resolveInfo : providers) {
      ProviderInfo providerInfo = resolveInfo.providerInfo;
      if (providerInfo.metaData != null) {
        boolean isRowSpecific = providerInfo.metaData
            .getBoolean("com.google.android.clockwork.ROW_SPECIFIC");
        boolean isLeSpecific = providerInfo.metaData
            .getBoolean("com.google.android.clockwork.LE_SPECIFIC");
        enableDisableLeOrRow(
            isRowSpecific, isLeSpecific, providerInfo.name, providerInfo.packageName);
      }
    }
  }

  /**
   * Only components with exactly one flag set are changed; both false or both true only logs a
   * warning.
   */
  private void enableDisableLeOrRow(boolean isRowSpecific, boolean isLeSpecific,
    String componentName, String packageName) {
    if (!isRowSpecific && !isLeSpecific) {
      LogUtil.logW("EnableDisableRowLe", "No meta-data mentioned specific for Row or Le. "
          + "Either mention the meta-data or remove the "
          + "com.google.android.clockwork.ACTION_ENABLE_DISABLE_ROW_OR_LE "
          + "action for the component.");
      return;
    }
    if (isRowSpecific && isLeSpecific) {
      LogUtil.logW("EnableDisableRowLe", "No need of adding the intent and meta-data, "
          + "since the component needs to be enabled for both Row and Le.");
      return;
    }
    // Read only once a component has exactly one flag set; a Row-specific component has
    // isLeSpecific false.
    boolean isLeEdition = featureManager.get().isLocalEditionDevice();
    ComponentName component = new ComponentName(packageName, componentName);
    // On an LE device, an LE-specific component gives true == true and is enabled, while a
    // Row-specific one gives true == false and is disabled; on a non-LE device, a Row-specific
    // component gives false == false and is enabled.
    if (isLeEdition == isLeSpecific) {
      // Skips the write when the explicit setting already matches; a component in
      // COMPONENT_ENABLED_STATE_DEFAULT does not match, so it still gets an explicit write.
      boolean isAlreadyEnabled =
          isCorrectState(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
      if (isAlreadyEnabled) {
        return;
      }
      // DONT_KILL_APP keeps the owning package's process running while the component state
      // changes.
      packageManager.setComponentEnabledSetting(
          component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      return;
    }
    boolean isAlreadyDisabled =
        isCorrectState(component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    if (isAlreadyDisabled) {
      return;
    }
    packageManager.setComponentEnabledSetting(
        component, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
  }

  /**
   * Compares the explicit setting returned by getComponentEnabledSetting, not the manifest
   * default, with the requested state.
   */
  private boolean isCorrectState(ComponentName component, int state) {
    int enableState = packageManager.getComponentEnabledSetting(component);
    return enableState == state;
  }
}
