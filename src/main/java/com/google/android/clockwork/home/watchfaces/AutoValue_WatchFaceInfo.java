/*
 * Concrete, immutable WatchFaceInfo that keeps each property in its own final field and returns it
 * from the matching final getter. It also passes the component, title, preview id, intent and
 * retail flag up to the base constructor, so the base class's public fields hold the same values
 * as those getters. The seven-argument constructor defaults the preview id to 0 and the retail
 * flag to false. The base class's Parcelable creator uses the nine-argument form.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;

public final class AutoValue_WatchFaceInfo extends WatchFaceInfo {

  private final ComponentName componentName;
  private final Intent intent;
  private final String title;
  private final int priority;
  private final boolean enabled;
  private final String subtitle;
  private final boolean featured;
  private final int previewResId;
  private final boolean availableInRetailMode;

  public AutoValue_WatchFaceInfo(
      ComponentName componentName,
      Intent intent,
      String title,
      int priority,
      boolean enabled,
      String subtitle,
      boolean featured) {
    this(componentName, intent, title, priority, enabled, subtitle, featured, 0, false);
  }

  public AutoValue_WatchFaceInfo(
      ComponentName componentName,
      Intent intent,
      String title,
      int priority,
      boolean enabled,
      String subtitle,
      boolean featured,
      int previewResId,
      boolean availableInRetailMode) {
    // The base takes its arguments in a different order (component, title, preview id, intent,
    // retail flag), and the intent lands in the base's wearConfigurationIntent field.
    super(componentName, title, previewResId, intent, availableInRetailMode);
    this.previewResId = previewResId;
    this.availableInRetailMode = availableInRetailMode;
    this.componentName = componentName;
    this.intent = intent;
    this.title = title;
    this.priority = priority;
    this.enabled = enabled;
    this.subtitle = subtitle;
    this.featured = featured;
  }

  @Override
  public final int getPriority() {
    return priority;
  }

  @Override
  public final ComponentName getComponentName() {
    return componentName;
  }

  @Override
  public final Intent getIntent() {
    return intent;
  }

  @Override
  public final String getSubtitle() {
    return subtitle;
  }

  @Override
  public final String getTitle() {
    return title;
  }

  @Override
  public final boolean isEnabled() {
    return enabled;
  }

  @Override
  public final boolean isFeatured() {
    return featured;
  }

  @Override
  public final int getPreviewResId() {
    return previewResId;
  }

  @Override
  public final boolean isAvailableInRetailMode() {
    return availableInRetailMode;
  }
}
