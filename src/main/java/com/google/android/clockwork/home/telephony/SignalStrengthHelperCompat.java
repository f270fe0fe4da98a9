package com.google.android.clockwork.home.telephony;

import android.telephony.SignalStrength;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.system.telephony.SignalStrengthHelper;

/**
 * A helper class for {@link SignalStrength}, which falls back to default values when the
 * ClockworkSystemLib library is older than version 2.
 */
public final class SignalStrengthHelperCompat {

  /**
   * Calls the equivalent static method from {@link SignalStrengthHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getCdmaLevel(SignalStrength signalStrength) {
    // On libraries older than version 2 every level is 0 whatever the signal. A 0 therefore does
    // not by itself mean the signal is weak.
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return SignalStrengthHelper.getCdmaLevel(signalStrength);
  }

  /**
   * Calls the equivalent static method from {@link SignalStrengthHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getEvdoLevel(SignalStrength signalStrength) {
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return SignalStrengthHelper.getEvdoLevel(signalStrength);
  }

  /**
   * Calls the equivalent static method from {@link SignalStrengthHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getGsmLevel(SignalStrength signalStrength) {
    // Keep the guard ahead of the helper call, as in the other level getters.
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return SignalStrengthHelper.getGsmLevel(signalStrength);
  }

  /**
   * Calls the equivalent static method from {@link SignalStrengthHelper}, or returns 0 when
   * ClockworkSystemLib is older than version 2.
   */
  public static int getLteLevel(SignalStrength signalStrength) {
    if (ClockworkSystemLib.version() < 2) {
      return 0;
    }
    return SignalStrengthHelper.getLteLevel(signalStrength);
  }
}
