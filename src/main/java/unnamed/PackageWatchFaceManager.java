/*
 * Answers watch face questions by querying Android's PackageManager, where watch faces are
 * services matching the watch face intent. Most lookups narrow that intent by package or component
 * and pass it through one shared query. That query returns services with meta-data, sorted by
 * display label and filtered to those whose effective enabled state is on, so lists and single
 * results here follow that order and filter. Single-result lookups return null unless exactly one
 * service matches. isValidEditor checks activities declared for the editor action instead.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

/** An implementation of {@link WatchFaceManager} that works with Android's {@link PackageManager}. */
public final class PackageWatchFaceManager implements WatchFaceManager {
  public static final SingletonProvider INSTANCE =
      new SingletonProvider(PackageManagerFactory.instance, "WFPackageManager");

  private final PackageManager packageManager;
  /**
   * Orders query results alphabetically by loaded label, which decides the list order and which
   * service getFirstWatchFace returns.
   */
  private final Comparator<ResolveInfo> serviceComparator;

  public PackageWatchFaceManager(final PackageManager packageManager) {
    this.packageManager = packageManager;
    this.serviceComparator = new ResolveInfo.DisplayNameComparator(packageManager);
  }

  @Override
  public ComponentInfo getControlService(final String packageName) {
    final Intent intent =
        new Intent("com.google.android.wearable.action.WATCH_FACE_CONTROL")
            .setPackage(packageName);
    final List<ComponentInfo> result = queryWatchFaceServices(intent);
    // No match and several control services both yield null, so callers cannot tell the two apart.
    return result.size() == 1 ? result.get(0) : null;
  }

  @Override
  public ComponentInfo getWatchFaceInfo(final ComponentName component) {
    final Intent intent = new Intent(WatchFaceIntents.watchFaceIntent).setComponent(component);
    final List<ComponentInfo> result = queryWatchFaceServices(intent);
    // An explicit component should match once; 0 means it is not installed or not enabled, and the
    // count is logged either way.
    if (result.size() != 1) {
      LogUtil.warn(
          "WFPackageManager",
          "Failed to uniquely resolve watch face " + component + " Found: " + result.size());
      return null;
    }
    return result.get(0);
  }

  /**
   * Three checks run in order, each logging and returning false on failure: the declared action
   * must be the editor action, the package must have exactly one activity for it, and that
   * activity must use the standard launch mode.
   */
  @Override
  public boolean isValidEditor(final ComponentName componentName, final String action) {
    // Ensure that the <meta-data> in AndroidManifest.xml is set correctly.
    if (!"androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR".equals(action)) {
      LogUtil.error(
          "WFPackageManager",
          MessageFormatter.concatAroundFirst(
              action,
              "WatchFace has invalid wearableConfigurationAction metadata value. Found ",
              ", expected androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR"));
      return false;
    }

    // Ensure that there's only one editor activity in the .apk.
    final Intent intent =
        new Intent("androidx.wear.watchface.editor.action.WATCH_FACE_EDITOR")
            .setPackage(componentName.getPackageName());
    final List<ResolveInfo> result =
        packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
    if (result.size() != 1) {
      LogUtil.error(
          "WFPackageManager",
          "WatchFace "
              + componentName.toString()
              + " should have only one editor activity, found "
              + result.size());
      return false;
    }

    // Ensure this editor activity uses the standard launch mode.
    final ActivityInfo activityInfo = result.get(0).activityInfo;
    if (activityInfo.launchMode != ActivityInfo.LAUNCH_MULTIPLE) {
      LogUtil.error(
          "WFPackageManager",
          "WatchFace editor activity "
              + activityInfo.name
              + " must have standard launchMode");
      return false;
    }

    return true;
  }

  @Override
  public ComponentInfo getFirstWatchFace(final String packageName) {
    // Null when the package has no enabled watch face; otherwise the first one in label order.
    return (ComponentInfo) Iterables.getFirst(getWatchFacesForPackage(packageName), null);
  }

  @Override
  public ImmutableList getWatchFacesForPackage(final String packageName) {
    final Intent intent = new Intent(WatchFaceIntents.watchFaceIntent);
    intent.setPackage(packageName);
    return ImmutableList.copyOf(queryWatchFaceServices(intent));
  }

  @Override
  public CharSequence getLabel(final ComponentInfo componentInfo) {
    return componentInfo.loadLabel(packageManager);
  }

  @Override
  public List<ComponentInfo> getAllWatchFaces() {
    return queryWatchFaceServices(WatchFaceIntents.watchFaceIntent);
  }

  @Override
  public boolean canResolveIntent(final Intent intent) {
    // Flags 0 accepts any resolving activity, unlike the MATCH_DEFAULT_ONLY query used for the
    // editor check.
    final List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
    return !list.isEmpty();
  }

  @Override
  public boolean isWatchFace(final ComponentName componentName) {
    // Ensure that the componentName is an available watch face
    final Intent watchFaceIntent =
        new Intent(WatchFaceIntents.watchFaceIntent).setComponent(componentName);
    final List<ComponentInfo> result = queryWatchFaceServices(watchFaceIntent);
    return !result.isEmpty();
  }

  /**
   * GET_META_DATA fills each service's meta-data bundle, which callers such as the package update
   * read for configuration keys.
   */
  private List<ComponentInfo> queryWatchFaceServices(final Intent intent) {
    // Disabled components are included here; their enabled state is checked below.
    final List<ResolveInfo> queryResult =
        packageManager.queryIntentServices(
            intent, PackageManager.GET_META_DATA | PackageManager.MATCH_DISABLED_COMPONENTS);

    // Sorts the PackageManager's list in place before filtering, so the output keeps label order.
    Collections.sort(queryResult, serviceComparator);

    // Create a sub-list.
    final List<ComponentInfo> result = new ArrayList<>(queryResult.size());
    for (final ResolveInfo info : queryResult) {
      final ComponentInfo componentInfo = info.serviceInfo;

      // Check if service is enabled. This seems unnecessary, but there is a difference between
      //   * the value returned by PackageManager.getComponentEnabledSetting()
      //   * serviceInfo.isEnabled()
      final ComponentName component =
          new ComponentName(componentInfo.packageName, componentInfo.name);
      final boolean enabled;
      // An explicit enabled or disabled setting overrides the manifest value; any other state,
      // such as the default, keeps the manifest flag. Example: manifest enabled=false with setting
      // ENABLED gives true.
      switch (packageManager.getComponentEnabledSetting(component)) {
        case PackageManager.COMPONENT_ENABLED_STATE_ENABLED:
          enabled = true;
          break;
        case PackageManager.COMPONENT_ENABLED_STATE_DISABLED:
          enabled = false;
          break;
        default:
          enabled = componentInfo.enabled;
          break;
      }
      // The resolved flag is written back into the ComponentInfo handed to callers; isEnabled()
      // also requires the owning application to be enabled, so an explicitly enabled component in
      // a disabled application is still dropped.
      componentInfo.enabled = enabled;
      if (componentInfo.isEnabled()) {
        result.add(info.serviceInfo);
      }
    }

    return result;
  }
}
