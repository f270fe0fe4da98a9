package com.google.android.clockwork.home.telephony;

import android.telephony.ServiceState;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.system.telephony.ServiceStateHelper;

/**
 * A helper class for {@link ServiceState}, which falls back to default values when the
 * ClockworkSystemLib library is older than version 2.
 */
public final class ServiceStateHelperCompat {

  /**
   * Calls the equivalent static method from {@link ServiceStateHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getRilDataRadioTechnology(ServiceState serviceState) {
    // The version check runs before ServiceStateHelper is touched, so on libraries older than
    // version 2 only the default is returned and the helper is never reached.
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return ServiceStateHelper.getRilDataRadioTechnology(serviceState);
  }

  /**
   * Calls the equivalent static method from {@link ServiceStateHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getRilVoiceRadioTechnology(ServiceState serviceState) {
    // Same guard as above. A 0 here can come from this fallback, not only from the helper.
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return ServiceStateHelper.getRilVoiceRadioTechnology(serviceState);
  }

  /**
   * Calls the equivalent static method from {@link ServiceStateHelper}, or returns false when
   * ClockworkSystemLib is older than version 2.
   */
  public static boolean isGsm(int rat) {
    // On libraries older than version 2 every rat fails isGsm, isCdma and isLte alike, so callers
    // see no radio family matched.
    if (ClockworkSystemLib.version() < 2) {
      return false;
    }
    return ServiceStateHelper.isGsm(rat);
  }

  /**
   * Calls the equivalent static method from {@link ServiceStateHelper}, or returns false when
   * ClockworkSystemLib is older than version 2.
   */
  public static boolean isCdma(int rat) {
    if (ClockworkSystemLib.version() < 2) {
      return false;
    }
    return ServiceStateHelper.isCdma(rat);
  }

  /**
   * Calls the equivalent static method from {@link ServiceStateHelper}, or returns false when
   * ClockworkSystemLib is older than version 2.
   */
  public static boolean isLte(int rat) {
    if (ClockworkSystemLib.version() < 2) {
      return false;
    }
    return ServiceStateHelper.isLte(rat);
  }
}
