/*
 * Immutable holder that keeps the StreamModule passed to its constructor in one public final
 * field.
 */
package com.google.android.clockwork.home.stream;

import com.google.android.clockwork.home.module.stream.StreamModule;

public final class ActivityStarter$NotificationSettingsLaunchListener {
  public final StreamModule module;

  public ActivityStarter$NotificationSettingsLaunchListener(StreamModule module) {
    this.module = module;
  }
}
