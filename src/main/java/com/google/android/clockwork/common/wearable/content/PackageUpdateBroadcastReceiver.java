package com.google.android.clockwork.common.wearable.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.common.content.LongLivedBroadcastReceiver;

/**
 * Long-lived receiver of package broadcasts (added, removed, replaced, changed): each one is handed
 * to the listener with its action, the package name and whether the package is being replaced.
 */
public final class PackageUpdateBroadcastReceiver extends BroadcastReceiver
    implements LongLivedBroadcastReceiver {
  private final OnPackageChangeListener listener;

  public PackageUpdateBroadcastReceiver(OnPackageChangeListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    Uri data = intent.getData();
    String action = intent.getAction();
    boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
    // The package name is the scheme-specific part of the data URI ("package:com.example").
    String packageName = data != null ? data.getSchemeSpecificPart() : null;
    if (Log.isLoggable("PackageUpdateBroadcastReceiver", Log.DEBUG)) {
      Log.d("PackageUpdateBroadcastReceiver", String.format(
          "action: %s, packageName: %s, isReplacing: %s", action, packageName, replacing));
    }
    // A broadcast with no package name is logged but not forwarded.
    if (!TextUtils.isEmpty(packageName)) {
      listener.onPackageChange(action, packageName, replacing);
    }
  }

  @Override
  public final BroadcastReceiver getBroadcastReceiver() {
    return this;
  }

  @Override
  public final IntentFilter getIntentFilter() {
    IntentFilter filter = new IntentFilter();
    filter.addAction(Intent.ACTION_PACKAGE_ADDED);
    filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
    filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
    filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
    filter.addDataScheme("package");
    return filter;
  }
}
