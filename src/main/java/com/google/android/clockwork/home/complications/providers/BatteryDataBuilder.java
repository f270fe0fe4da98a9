package com.google.android.clockwork.home.complications.providers;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.Icon;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.PlainComplicationText;

import com.google.android.wearable.app.R;
import unnamed.ContextHolder;

/** Builds battery ComplicationData. */
public final class BatteryDataBuilder {
  public final PendingIntentBuilder pendingIntentBuilder;
  public final IntentVerifier intentVerifier;
  public final ResourceSupplier resourceSupplier;

  BatteryDataBuilder(
      PendingIntentBuilder pendingIntentBuilder,
      IntentVerifier intentVerifier,
      ResourceSupplier resourceSupplier) {
    this.pendingIntentBuilder = pendingIntentBuilder;
    this.intentVerifier = intentVerifier;
    this.resourceSupplier = resourceSupplier;
  }

  /** The phone battery complication's version: it reads icons and resources from this context. */
  public ContextHolder contextHolder;

  public BatteryDataBuilder(ContextHolder contextHolder) {
    this(null, null, null);
    this.contextHolder = contextHolder;
  }

  /**
   * Icon for a battery level in percent (phone battery version). -1 (disconnected) and -2
   * (unknown) show the battery without a level. Same steps as getIconForBatteryFraction.
   */
  public final Icon batteryIcon(int level, boolean burnProtect) {
    int resId;
    if (level < 0) {
      resId = R.drawable.quantum_gm_ic_battery_std_vd_theme_24;
    } else if (level < 30) {
      resId = !burnProtect ? R.drawable.ic_battery_30_vector : R.drawable.ic_battery_30_burn_protect_vector;
    } else if (level < 50) {
      resId = !burnProtect ? R.drawable.ic_battery_50_vector : R.drawable.ic_battery_50_burn_protect_vector;
    } else if (level < 90) {
      resId = !burnProtect ? R.drawable.ic_battery_90_vector : R.drawable.ic_battery_90_burn_protect_vector;
    } else {
      resId = !burnProtect ? R.drawable.ic_battery_full_vector : R.drawable.ic_battery_full_burn_protect_vector;
    }
    return Icon.createWithResource(contextHolder.context, resId);
  }

  /**
   * Tap action of the phone battery complication: none while a level is known; when the phone
   * is disconnected, the Bluetooth settings, where it can be connected again.
   */
  public final PendingIntent createTapAction(boolean hasLevel) {
    if (hasLevel) {
      return null;
    }
    Intent intent = new Intent("android.settings.BLUETOOTH_SETTINGS");
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return PendingIntent.getActivity(contextHolder.context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  /**
   * Returns the icon for the battery fraction, using the burn-protect variant when burnProtect is
   * set. The input is expected to be 0-1.
   */
  Icon getIconForBatteryFraction(float normalizedBatteryFraction, boolean burnProtect) {
    Icon icon;
    if (normalizedBatteryFraction < 0.3f) {
      icon =
          !burnProtect
              ? resourceSupplier.getIcon(R.drawable.ic_battery_30_vector)
              : resourceSupplier.getIcon(R.drawable.ic_battery_30_burn_protect_vector);
    } else if (normalizedBatteryFraction < 0.5f) {
      icon =
          !burnProtect
              ? resourceSupplier.getIcon(R.drawable.ic_battery_50_vector)
              : resourceSupplier.getIcon(R.drawable.ic_battery_50_burn_protect_vector);
    } else if (normalizedBatteryFraction < 0.9f) {
      icon =
          !burnProtect
              ? resourceSupplier.getIcon(R.drawable.ic_battery_90_vector)
              : resourceSupplier.getIcon(R.drawable.ic_battery_90_burn_protect_vector);
    } else {
      icon = resourceSupplier.getFullBatteryIcon(burnProtect);
    }
    return icon;
  }

  /**
   * battery_description is used as a String.format pattern with batteryPercentageString as its
   * only argument, so a literal percent sign in that resource must be written as %%.
   */
  ComplicationText createTextDescription(String batteryPercentageString) {
    String baseText =
        resourceSupplier.service.getResources().getString(R.string.battery_description);
    return new PlainComplicationText.Builder(String.format(baseText, batteryPercentageString)).build();
  }

  /** Internal helper to extract icons from resources. */
  static final class ResourceSupplier {
    /**
     * Also read directly by createTextDescription to reach the service's resources.
     */
    public final BatteryProviderService service;

    ResourceSupplier(BatteryProviderService service) {
      this.service = service;
    }

    /*
     * Returns the burn-protect icon for a full battery if burnProtect is set, otherwise the regular
     * one.
     */
    public final Icon getFullBatteryIcon(boolean burnProtect) {
      return !burnProtect
          ? getIcon(R.drawable.ic_battery_full_vector)
          : getIcon(R.drawable.ic_battery_full_burn_protect_vector);
    }

    /**
     * The icon is bound to the service's package, so resID must be a resource of that package.
     */
    final Icon getIcon(int resID) {
      return Icon.createWithResource(service, resID);
    }
  }
}
