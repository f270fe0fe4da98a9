/*
 * Declares the system lookups that WatchFaceInfoResolverImpl builds on: listing and resolving
 * watch face components, finding a package's control service, checking editing activities and
 * configuration intents, and loading labels and preview drawables.
 */
package com.google.android.clockwork.wcs.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

/** Responsible for locating watch faces in the system. */
public interface WatchFaceResolver {
  List<ComponentInfo> resolveAllWatchFaces();

  /**
   * Callers treat a null result as a component that could not be resolved.
   */
  ComponentInfo resolveWatchface(ComponentName watchFaceComponent);

  Drawable getPreviewImage(ComponentName watchFaceComponent, int previewResId);

  /**
   * A non-null result marks the package as androidx-based for callers.
   */
  ComponentInfo resolveWatchFaceControlService(String packageName);

  boolean hasValidAndroidxEditingActivity(ComponentName component, String configurationAction);

  boolean isConfigurationIntentHandledOnDevice(Intent configurationIntent);

  CharSequence loadLabel(ComponentInfo componentInfo);
}
