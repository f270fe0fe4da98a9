/*
 * Builds the complication data for a launcher shortcut complication. When a target component is
 * set and its info resolves, the icon comes from that app's resources, and tapping launches the
 * app through the pending intent builder. Otherwise the config icon and label are shown, and
 * tapping opens a chooser that configures this provider for the given complication id and type.
 * Only types 7 and 4 get content. Any other type gets a bare type-10 result and a warning log.
 */
package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.ComplicationText;
import android.support.wearable.preference.PreferenceIconHelper;
import android.util.Log;

final class LauncherDataBuilder {

  private final ComponentName activityComponent;
  private final Icon configIcon;
  private final String configLabel;
  private final LauncherDataBuilder$LauncherInfoRetriever launcherInfoRetriever;
  private final PendingIntentBuilder pendingIntentBuilder;
  private final ComponentName providerServiceComponent;

  private final String referrerName;

  LauncherDataBuilder(
      PendingIntentBuilder pendingIntentBuilder,
      ComponentName activityComponent,
      LauncherDataBuilder$LauncherInfoRetriever launcherInfoRetriever,
      String referrerName,
      ComponentName providerServiceComponent,
      Icon configIcon,
      String configLabel) {
    this.pendingIntentBuilder = pendingIntentBuilder;
    this.activityComponent = activityComponent;
    this.launcherInfoRetriever = launcherInfoRetriever;
    this.referrerName = referrerName;
    this.providerServiceComponent = providerServiceComponent;
    this.configIcon = configIcon;
    this.configLabel = configLabel;
  }

  final ComplicationData buildComplicationData(int complicationId, int type) {
    Bundle extras;
    LauncherDataBuilder$AppLauncherInfo appLauncherInfo = null;
    // Starts from the config icon and is replaced only when the app's info is found. An unset or
    // uninstalled app therefore keeps the config icon.
    Icon imageIcon = configIcon;
    if (activityComponent != null) {
      appLauncherInfo = launcherInfoRetriever.getInfo(activityComponent);
      if (appLauncherInfo != null) {
        String activityPackage = activityComponent.getPackageName();
        // The resource id belongs to the target app, so the Icon must name the target's package
        // rather than this one.
        imageIcon = Icon.createWithResource(activityPackage, appLauncherInfo.iconRes);
      }
    }

    ComponentName activity = activityComponent;

    PendingIntent pendingIntent;
    // Falls back to the chooser when no component is set or its info could not be read.
    if ((appLauncherInfo == null) || (activity == null)) {
      // No launchable app configured: tapping opens the app chooser
      extras = new Bundle();
      // These extras tell the chooser which complication slot and type to configure, and which
      // provider component owns it.
      extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_ID", complicationId);
      extras.putInt("android.support.wearable.complications.EXTRA_CONFIG_COMPLICATION_TYPE", type);
      extras.putParcelable(
          "android.support.wearable.complications.EXTRA_CONFIG_PROVIDER_COMPONENT",
          providerServiceComponent);
      extras.putBoolean("extra_request_update", true);
      pendingIntent =
          pendingIntentBuilder.buildPendingIntent(
              "com.google.android.clockwork.home.complications.providers.ACTION_CHOOSE_LAUNCHER_APP",
              providerServiceComponent.getPackageName(),
              "android.support.wearable.complications.category.PROVIDER_CONFIG",
              extras);
    } else {
      extras = new Bundle();
      // The launched activity gets the referrer name and an empty-string entry under the shortcut
      // key.
      extras.putString("android.intent.extra.REFERRER_NAME", referrerName);
      extras.putCharSequence(
          "com.google.android.clockwork.home.complications.shortcut_complication", "");
      pendingIntent = pendingIntentBuilder.buildLauncherPendingIntent(activity, extras);
    }

    // Types 7 and 4 share the same icon, image style and tap action; type 4 also shows the label
    // as long text. Example: with no app chosen and type 4, both long text and description read
    // configLabel, and tapping opens the chooser.
    switch (type) {
      default:
        {
          // For unexpected types, the pending intent built above is not used.
          ComplicationData complicationData =
              new PreferenceIconHelper(10)
                  .build();
          if (Log.isLoggable("LauncherDataBuilder", Log.WARN)) {
            Log.w("LauncherDataBuilder", new StringBuilder(40).append("Unexpected complication type ").append(type).toString());
          }
          return complicationData;
        }
      case 7:
        return new PreferenceIconHelper(7).setContentDescription(getAppLabel(appLauncherInfo)).setImageStyle(2).setSmallImage(imageIcon).setTapAction(pendingIntent).build();
      case 4:
        return new PreferenceIconHelper(4).setLongText(getAppLabel(appLauncherInfo)).setContentDescription(getAppLabel(appLauncherInfo)).setImageStyle(2).setSmallImage(imageIcon).setTapAction(pendingIntent).build();
    }
  }

  private final ComplicationText getAppLabel(LauncherDataBuilder$AppLauncherInfo appLauncherInfo) {
    // A null info means no app resolved, so the configured label is shown instead.
    return ComplicationText.plainText(appLauncherInfo == null ? configLabel : appLauncherInfo.appLabel);
  }
}
