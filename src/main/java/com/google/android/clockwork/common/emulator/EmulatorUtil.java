package com.google.android.clockwork.common.emulator;

import android.os.Build;

/** Tells whether the code runs on an emulator rather than on a watch. */
public final class EmulatorUtil {
  private EmulatorUtil() {}

  /** True on the emulator's virtual hardware (goldfish, ranchu, cuttlefish). */
  public static boolean inEmulator() {
    return Build.HARDWARE.contains("goldfish")
        || Build.HARDWARE.contains("ranchu")
        || Build.HARDWARE.contains("cutf_cvm");
  }
}
