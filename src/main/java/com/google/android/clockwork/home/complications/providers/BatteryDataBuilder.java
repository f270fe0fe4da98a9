package com.google.android.clockwork.home.complications.providers;

import android.graphics.drawable.Icon;
import androidx.wear.complications.data.ComplicationText;
import androidx.wear.complications.data.PlainComplicationText;

import com.google.android.wearable.app.R;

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
