package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;

import java.util.List;
import com.google.common.collect.ImmutableList;

/**
 * Centralizes watch face related operations: a wrapper on top of the package manager for
 * watchfaces.
 */
public interface WatchFaceManager {
  /** Returns a list of all installed, enabled watchfaces. */
  List<ComponentInfo> getAllWatchFaces();

  /** Returns the {@link ComponentInfo} of the given watch face */
  ComponentInfo getWatchFaceInfo(final ComponentName componentName);

  /** Returns the label of the component, which is used to identify it with the user. */
  CharSequence getLabel(final ComponentInfo componentInfo);

  /** Returns true if the given component is an installed, enabled watch face. */
  boolean isWatchFace(final ComponentName component);

  /** Returns a list of installed watchfaces for a package. */
  ImmutableList getWatchFacesForPackage(final String packageName);

  /**
   * Returns true if a valid watch face editor is installed for the given component. Otherwise
   * logs the error and returns false.
   */
  boolean isValidEditor(final ComponentName componentName, final String wearableConfigurationAction);

  /** Returns a watch face, if any, picked from the watch faces of a given package. */
  ComponentInfo getFirstWatchFace(final String packageName);

  /** Returns true if an installed activity can resolve the given Intent. */
  boolean canResolveIntent(final Intent intent);

  /** Returns watch face control service info, if any, in a given package. */
  ComponentInfo getControlService(final String packageName);
}
