/*
 * Holds the context, package manager and feature manager passed to its constructor as public final
 * fields. No lookup happens in the code here, and the constructor does not check the arguments for
 * null.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.clockwork.settings.utils.FeatureManager;

/** Returns the currently-installed user-facing launcher app, if any. */
public final class LauncherAppGetter {

  public final Context context;
  public final PackageManager packageManager;
  public final FeatureManager featureManager;

  public LauncherAppGetter(
      Context context, PackageManager packageManager, FeatureManager featureManager) {
    this.context = context;
    this.packageManager = packageManager;
    this.featureManager = featureManager;
  }
}
