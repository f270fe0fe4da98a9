/*
 * Describes an installed activity for the launcher, backed by shared icon and splash colour caches
 * and a base intent. Icons and splash colours are read from the caches by component, and an icon
 * cache miss is filled through the icon cache's resource provider. Launching logs a streamlet
 * visit event with the package and class names. It then starts a fresh explicit intent built from
 * the base intent's action and categories.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Preconditions;

/** Launcher icon info for applications that are installed. */
final class LauncherInfoInstalled extends LauncherInfo {
  private final ComponentName componentName;
  private final Intent intent;
  private final HomeVisitsLogger homeVisitsLogger;
  private final LauncherIconCache launcherIconCache;
  private final SplashColorCache splashColorCache;

  LauncherInfoInstalled(
      LauncherIconCache launcherIconCache,
      SplashColorCache splashColorCache,
      ComponentName componentName,
      String label,
      HomeVisitsLogger homeVisitsLogger,
      Intent intent) {
    // Class and package names come from the component, so hasSameTarget and equals compare on it.
    super(label, componentName.getClassName(), componentName.getPackageName());
    this.componentName = componentName;
    this.intent = intent;
    this.homeVisitsLogger =
        (HomeVisitsLogger) Preconditions.checkNotNull(homeVisitsLogger);
    this.launcherIconCache =
        (LauncherIconCache) Preconditions.checkNotNull(launcherIconCache);
    this.splashColorCache =
        (SplashColorCache) Preconditions.checkNotNull(splashColorCache);
  }

  @Override
  public final void getIcon(LauncherInfo$IconReadyCallback callback) {
    LauncherIconCache launcherIconCache = this.launcherIconCache;
    ComponentName componentName = this.componentName;
    String flattenToString = componentName.flattenToString();
    // The icon cache is keyed by the flattened component string, while the splash cache below is
    // keyed by the ComponentName itself.
    Drawable icon = (Drawable) launcherIconCache.cache.get(flattenToString);
    if (icon != null) {
      callback.onIconReady(icon);
    } else {
      // On a miss the callback is not invoked here. It is handed, together with the cache and the
      // key, to the object passed to the provider.
      launcherIconCache.resourceIconProvider.getIcon(
          componentName,
          new LauncherIconCache$$Lambda$0(launcherIconCache, flattenToString, callback));
    }
  }

  @Override
  public final int getSplashColor() {
    SplashColorCache splashColorCache = this.splashColorCache;
    ComponentName componentName = this.componentName;
    Integer num = (Integer) splashColorCache.cache.get(componentName);
    if (num != null) {
      return num.intValue();
    }
    // Zero when no colour is cached, matching the base class default.
    return 0;
  }

  @Override
  public final boolean launch(Context context) {
    // Without a base intent there is no action to launch with, so the method logs and returns
    // false before any visit is logged.
    if (this.intent == null) {
      String valueOf = String.valueOf(this.componentName);
      Log.e(
          "LauncherInfo",
          new StringBuilder(String.valueOf(valueOf).length() + 50)
              .append("Could not launch component: base intent was null. ")
              .append(valueOf)
              .toString());
      return false;
    }
    String launcherPackageName = getLauncherPackageName();
    String launcherClassName = getLauncherClassName();
    if (Log.isLoggable("LauncherInfo", Log.DEBUG)) {
      Log.d(
          "LauncherInfo",
          new StringBuilder(
                  String.valueOf(launcherPackageName).length()
                      + 9
                      + String.valueOf(launcherClassName).length())
              .append("launch: ")
              .append(launcherPackageName)
              .append("/")
              .append(launcherClassName)
              .toString());
    }
    HomeVisitsLogger homeVisitsLogger = this.homeVisitsLogger;
    GeneratedMessageLite.Builder builder =
        ((Cw$CwStreamletLog$Builder)
                Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod(
                    GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
            .setUserActionEvent("launch_app");
    // copyOnWrite must come before writing builder.instance, so the builder does not modify a
    // shared message instance.
    builder.copyOnWrite();
    Cw$CwStreamletLog streamletLog = (Cw$CwStreamletLog) builder.instance;
    if (launcherPackageName == null) {
      throw new NullPointerException();
    }
    // Each field write sets its presence bit in bitField0_ alongside the value.
    streamletLog.bitField0_ |= 8192;
    streamletLog.launchedPackageName_ = launcherPackageName;
    builder.copyOnWrite();
    Cw$CwStreamletLog streamletLog2 = (Cw$CwStreamletLog) builder.instance;
    if (launcherClassName == null) {
      throw new NullPointerException();
    }
    streamletLog2.bitField0_ |= 16384;
    streamletLog2.launchedActivityName_ = launcherClassName;
    // Logged before the start attempt, so a start that fails is still recorded as a launch.
    homeVisitsLogger.logStreamletVisitEvent(builder);
    Intent launchIntent =
        new Intent(this.intent.getAction())
            .setClassName(launcherPackageName, launcherClassName)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    // getCategories returns null when the base intent has no categories, hence the check.
    if (this.intent.getCategories() != null) {
      for (String category : this.intent.getCategories()) {
        launchIntent.addCategory(category);
      }
    }
    return AppIntentUtil.startActivityFromUserAction(context, launchIntent, "LauncherInfo");
  }
}
