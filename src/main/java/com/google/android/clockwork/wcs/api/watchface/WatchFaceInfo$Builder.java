/*
 * Collects the seven watch face properties through chained setters and passes them all to the
 * AutoValue_WatchFaceInfo constructor in build. Each setter returns this, so calls can be chained.
 * The copying constructor lets a caller change a few fields of an existing info.
 */
package com.google.android.clockwork.wcs.api.watchface;

import android.content.ComponentName;
import android.content.Intent;

/** Builder for {@link WatchFaceInfo}; every property is optional and starts unset (null, 0, false). */
public final class WatchFaceInfo$Builder {
  private ComponentName componentName;
  private Intent intent;
  private String name;
  private int rank;
  private boolean isDefault;
  private String editorName;
  private boolean isVisible;

  public WatchFaceInfo$Builder() {}

  /** Starts from the values of an existing info. */
  public WatchFaceInfo$Builder(WatchFaceInfo source) {
    this.componentName = source.getComponentName();
    this.intent = source.getIntent();
    this.name = source.getName();
    this.rank = source.getRank();
    this.isDefault = source.isDefault();
    this.editorName = source.getEditorName();
    this.isVisible = source.isVisible();
  }

  public final WatchFaceInfo$Builder setComponentName(ComponentName componentName) {
    this.componentName = componentName;
    return this;
  }

  public final WatchFaceInfo$Builder setIntent(Intent intent) {
    this.intent = intent;
    return this;
  }

  public final WatchFaceInfo$Builder setName(String name) {
    this.name = name;
    return this;
  }

  public final WatchFaceInfo$Builder setRank(int rank) {
    this.rank = rank;
    return this;
  }

  public final WatchFaceInfo$Builder setDefault(boolean isDefault) {
    this.isDefault = isDefault;
    return this;
  }

  public final WatchFaceInfo$Builder setEditorName(String editorName) {
    this.editorName = editorName;
    return this;
  }

  public final WatchFaceInfo$Builder setVisible(boolean isVisible) {
    this.isVisible = isVisible;
    return this;
  }

  /**
   * Can be called more than once; each call passes the current values, in the constructor's
   * argument order, to a new AutoValue_WatchFaceInfo, and this builder does no null checks of its
   * own.
   */
  public final WatchFaceInfo build() {
    return new AutoValue_WatchFaceInfo(componentName, intent, name, rank, isDefault, editorName,
        isVisible);
  }
}
