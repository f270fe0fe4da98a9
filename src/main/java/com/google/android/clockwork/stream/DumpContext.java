/*
 * Carries the verbosity flag and Context used while dumping stream items, and caches the
 * application label for each package, so that repeated items from one package query the
 * PackageManager only once.
 */
package com.google.android.clockwork.stream;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;
import java.util.Map;

public final class DumpContext {

  public final boolean verbose;
  public final Map<String, String> mAppNameMap = new HashMap<>();
  public final Context mContext;

  public DumpContext(Context context, boolean verbose) {
    mContext = context;
    this.verbose = verbose;
  }

  public String getAppNameForPackage(String sourcePackage) {
    String appName = mAppNameMap.get(sourcePackage);

    // A miss is stored below even when the lookup fails, so a package that is not installed keeps
    // returning "app not found" without being queried again.
    if (appName == null) {
      appName = "app not found";
      try {
        PackageManager packageManager = mContext.getPackageManager();
        ApplicationInfo info = packageManager.getApplicationInfo(sourcePackage, 0);
        CharSequence name = packageManager.getApplicationLabel(info);
        if (name == null) {
          appName = "no name found";
        } else {
          appName = name.toString();
        }
      } catch (PackageManager.NameNotFoundException e) {
        // Package name not found.
      }
      mAppNameMap.put(sourcePackage, appName);
    }

    return appName;
  }
}
