// Stand-in for the wearable shared library's WearableActivityController (not served by any registry).
package com.google.android.wearable.compat;

import android.app.Activity;

/**
 * Connects an activity to the system's ambient mode. The ambient service is part of the watch's
 * shared library; without it the activity is never ambient.
 */
public class WearableActivityController {
  private final String tag;
  private final Activity activity;
  private boolean ambientEnabled;
  private boolean autoResumeEnabled = true;

  public WearableActivityController(String tag, Activity activity) {
    this.tag = tag;
    this.activity = activity;
  }

  public void setAmbientEnabled() {
    ambientEnabled = true;
  }

  public boolean isAmbientEnabled() {
    return ambientEnabled;
  }

  public void setAutoResumeEnabled(boolean enabled) {
    autoResumeEnabled = enabled;
  }

  public boolean isAutoResumeEnabled() {
    return autoResumeEnabled;
  }

  public boolean isAmbient() {
    return false;
  }
}
