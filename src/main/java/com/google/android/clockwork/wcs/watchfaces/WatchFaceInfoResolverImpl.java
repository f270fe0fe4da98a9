/*
 * Turns resolved watch face components into WatchFaceInfo records and filters them for listing.
 * getAllWatchFaces asks the WatchFaceResolver for every component, converts each one through
 * getWatchFaceInfo(ComponentInfo), and drops any that fail conversion or carry the hidden
 * category. In iOS mode it also drops any that appear in the comma-separated
 * IOS_WATCHFACE_BLACKLIST value. Conversion picks a preview resource from meta-data, rejects
 * components without one, and checks androidx faces for a valid editing activity. It then fills in
 * the name, category, retail flag and configuration intent. The screen shape is read once, at
 * construction, and steers preview selection for every later call.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo;
import com.google.android.libraries.wear.wcs.contract.watchfacepicker.WatchFaceInfo$Builder;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds {@link WatchFaceInfo} objects from the watch face components found by a
 * {@link WatchFaceResolver}.
 */
public final class WatchFaceInfoResolverImpl implements WatchFaceInfoResolver {

  private static final String TAG = "WFInfoResolver";

  /**
   * Category sentinels: the hidden value removes a face from getAllWatchFaces, and the empty value
   * is the fallback when no category is declared or the package is not on the OEM list.
   */
  private static final String HIDDEN_CATEGORY = "hidden_category_meta";
  private static final String EMPTY_CATEGORY = "empty_category_meta";

  /**
   * Preview meta-data keys, tried in order: circular, then legacy circular (round screens only),
   * then generic, then legacy generic.
   */
  private static final String WATCH_FACE_META_PREVIEW_CIRCULAR =
      "com.google.android.wearable.watchface.preview_circular";
  private static final String WATCH_FACE_META_PREVIEW_CIRCULAR_LEGACY_NAMESPACE =
      "com.google.android.clockwork.home.preview_circular";
  private static final String WATCH_FACE_META_PREVIEW =
      "com.google.android.wearable.watchface.preview";
  private static final String WATCH_FACE_META_PREVIEW_LEGACY_NAMESPACE =
      "com.google.android.clockwork.home.preview";
  private static final String WATCH_FACE_WEAR_CONFIGURATION_ACTION =
      "com.google.android.wearable.watchface.wearableConfigurationAction";
  private static final String IS_AVAILABLE_IN_RETAIL_MODE =
      "com.google.android.wearable.watchface.retail";
  private static final String IS_DECOMPOSABLE =
      "com.google.android.wearable.watchface.decomposable";
  private static final String WATCH_FACE_META_CATEGORY =
      "com.google.android.wearable.watchface.category";
  /**
   * The category and extra below are attached to the configuration intent built in
   * getWatchFaceInfo.
   */
  private static final String ACTIVITY_CATEGORY_WEARABLE_CONFIGURATION =
      "com.google.android.wearable.watchface.category.WEARABLE_CONFIGURATION";
  private static final String EXTRA_WATCH_FACE_COMPONENT =
      "android.support.wearable.watchface.extra.WATCH_FACE_COMPONENT";

  private final WatchFaceResolver resolver;
  private final FeatureManager featureManager;
  private final CwEventLogger eventLogger;
  /**
   * Captured from the Configuration passed to the constructor, so a later configuration change
   * does not alter preview selection.
   */
  private final boolean isCircular;

  public WatchFaceInfoResolverImpl(
      WatchFaceResolver resolver, FeatureManager featureManager,
      CwEventLogger eventLogger, Configuration config) {
    this.resolver = resolver;
    this.featureManager = featureManager;
    // Only the event logger is null-checked, because the failure paths of getWatchFaceInfo always
    // use it to count problems.
    this.eventLogger = Preconditions.checkNotNull(eventLogger);
    isCircular = config.isScreenRound();
  }

  @Override
  public List<WatchFaceInfo> getAllWatchFaces() {
    List<ComponentInfo> watchFaceComponents = resolver.resolveAllWatchFaces();
    // Sized for the case where every component converts and none is filtered out.
    List<WatchFaceInfo> infoList = new ArrayList<>(watchFaceComponents.size());
    for (ComponentInfo info : watchFaceComponents) {
      WatchFaceInfo watchFaceInfo = getWatchFaceInfo(info);
      if (watchFaceInfo != null) {
        if (!HIDDEN_CATEGORY.equals(watchFaceInfo.getCategory())) {
          // Compared in flattenToString form, so blacklist entries must be full package/class
          // names.
          ComponentName component = watchFaceInfo.getComponent();
          // In iOS mode, skip watch faces listed in the iOS blacklist.
          if (featureManager.iosMode
              && FeatureManager.arrayContainsValue(
                  TextUtils.split(
                      (String) GKeys.IOS_WATCHFACE_BLACKLIST.retrieve(),
                      ","),
                  component.flattenToString())) {
            continue;
          }
          infoList.add(watchFaceInfo);
        }
      }
    }
    return infoList;
  }

  @Override
  public Bundle getBundle(WatchFaceInfo watchFaceInfo) {
    // Returns the component's raw meta-data. The result is null when the component no longer
    // resolves, or when it has no meta-data.
    ComponentInfo resolvedInfo = resolver.resolveWatchface(watchFaceInfo.getComponent());
    if (resolvedInfo == null) {
      return null;
    }
    return resolvedInfo.metaData;
  }

  @Override
  public WatchFaceInfo getWatchFaceInfo(ComponentName watchFaceComponent) {
    ComponentInfo componentInfo = resolver.resolveWatchface(watchFaceComponent);
    if (componentInfo == null) {
      // Logs the short flattened name and counts the miss, then returns null so callers skip this
      // face.
      LogUtil.logW(
          TAG,
          "could not resolve watch face from package manager: " + watchFaceComponent.flattenToShortString());
      eventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_RESOLVER_NO_COMPONENT_INFO);
      return null;
    }
    return getWatchFaceInfo(componentInfo);
  }

  public WatchFaceInfo getWatchFaceInfo(ComponentInfo componentInfo) {
    String packageName = componentInfo.applicationInfo.packageName;
    ComponentName component = new ComponentName(packageName, componentInfo.name);
    // Zero means no preview, because Bundle.getInt falls back to 0 for an absent key.
    int previewResId = 0;

    Bundle metaData = componentInfo.metaData;
    if (metaData != null) {
      // Example: on a round screen with only the generic preview key set, both circular lookups
      // yield 0, so the generic value is used. A square screen never reads the circular keys.
      if (isCircular) {
        previewResId =
            metaData.getInt(WATCH_FACE_META_PREVIEW_CIRCULAR, 0);
        if (previewResId == 0) {
          previewResId =
            metaData.getInt(WATCH_FACE_META_PREVIEW_CIRCULAR_LEGACY_NAMESPACE, 0);
        }
      }
      if (previewResId == 0) {
        previewResId = metaData.getInt(WATCH_FACE_META_PREVIEW, 0);
        if (previewResId == 0) {
          previewResId = metaData.getInt(WATCH_FACE_META_PREVIEW_LEGACY_NAMESPACE, 0);
        }
      }
    }
    // Also reached when the meta-data is null, so the code below may dereference metaData safely.
    if (previewResId == 0) {
      String componentName = component.flattenToShortString();
      LogUtil.logW(TAG,
          "invalid watch face " + componentName + ", you must add a "
              + WATCH_FACE_META_PREVIEW + " metadata tag.");
      eventLogger.incrementCounter(Counter.WEAR_HOME_WATCH_FACE_RESOLVER_NO_PREVIEW);
      return null;
    }

    // A watch face control service in the same package marks the face as androidx-based. This
    // drives both the editing check and the SDK version set at the end.
    ComponentInfo wfControlService = resolver.resolveWatchFaceControlService(packageName);
    boolean isAndroidx = wfControlService != null;
    String configurationAction =
        metaData.getString(WATCH_FACE_WEAR_CONFIGURATION_ACTION);

    // Only androidx faces that declare a configuration action are validated. A failing face is
    // dropped entirely rather than listed without an editor.
    if (wfControlService != null
        && configurationAction != null
        && !resolver.hasValidAndroidxEditingActivity(component, configurationAction)) {
      String componentName = String.valueOf(component);
      LogUtil.logE(
          TAG,
          new StringBuilder(componentName.length() + 75)
              .append("WatchFace ")
              .append(componentName)
              .append(
                  " do not have a valid editing activity. Skipping this WatchFace...")
              .toString());
      return null;
    }

    WatchFaceInfo$Builder builder = WatchFaceInfo.newBuilder();
    builder.setComponent(component);
    builder.setPreviewResId(previewResId);
    builder.setName(resolver.loadLabel(componentInfo).toString());
    builder.setIsAvailableInRetailMode(metaData.getBoolean(IS_AVAILABLE_IN_RETAIL_MODE, false));

    // A hidden category is honoured for any package. Only packages on the OEM list keep their
    // declared category and decomposable flag. All others are forced to the empty category and
    // leave the decomposable flag unset.
    String category = getWatchFaceCategory(metaData);
    if (HIDDEN_CATEGORY.equals(category)) {
      builder.setCategory(category);
    } else if (FeatureManager.arrayContainsValue(
        TextUtils.split(
            (String) GKeys.OEM_WHITELISTED_WATCHFACE_PACKAGES.retrieve(),
            ","),
        packageName)) {
      builder.setCategory(getWatchFaceCategory(metaData));
      builder.setDecomposable(metaData.getBoolean(IS_DECOMPOSABLE, false));
    } else {
      builder.setCategory(EMPTY_CATEGORY);
    }

    // The intent is stored only when some activity on the device handles it. Otherwise the field
    // is set to null, and faces without an action never set it at all.
    if (configurationAction != null) {
      // Check to see if there is a handler for the self config intent.
      Intent configurationIntent =
          new Intent(configurationAction)
              .addCategory(ACTIVITY_CATEGORY_WEARABLE_CONFIGURATION)
              .setPackage(component.getPackageName())
              .putExtra(EXTRA_WATCH_FACE_COMPONENT, component)
              .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      builder.setWearConfigurationIntent(
          resolver.isConfigurationIntentHandledOnDevice(configurationIntent)
              ? configurationIntent : null);
    }
    // Example: a package with a control service gets version 1, and one without gets 0.
    builder.setWatchFaceSdkVersion(isAndroidx ? 1 : 0);

    return builder.createWatchFaceInfo();
  }

  private static String getWatchFaceCategory(Bundle metaData) {
    // Missing category meta-data yields the empty-category sentinel, never null.
    return metaData.getString(WATCH_FACE_META_CATEGORY, EMPTY_CATEGORY);
  }

  @Override
  public Drawable getPreviewImage(WatchFaceInfo info) {
    // Loads the drawable from the watch face's package, using the resource id chosen during
    // conversion.
    return resolver.getPreviewImage(info.getComponent(), info.getPreviewResId());
  }
}
