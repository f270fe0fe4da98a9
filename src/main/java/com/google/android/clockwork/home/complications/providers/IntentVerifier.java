/*
 * Wraps a package manager, which the constructor requires to be non-null, throwing
 * NullPointerException otherwise.
 */
package com.google.android.clockwork.home.complications.providers;

import android.content.pm.PackageManager;

import com.google.common.base.Preconditions;

public final class IntentVerifier {
  public final PackageManager packageManager;

  public IntentVerifier(PackageManager packageManager) {
    this.packageManager = (PackageManager) Preconditions.checkNotNull(packageManager);
  }
}
