/*
 * Holds lazily supplied call and Fast Pair peripheral controllers and writes a diagnostic dump of
 * them through the Dumpable interface. The dump is one indented block: a fixed false for each
 * controller's API availability, then the current enabled state of the
 * CompanionPeripheralManagement feature flag.
 */
package com.google.android.clockwork.wcs.peripheral;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.wcs.companioncall.CompanionCallControllerCompat;
import com.google.android.clockwork.wcs.fastpair.FastPairPeripheralControllerCompat;

import dagger.Lazy;

import googledata.experiments.mobile.wear.features.CompanionPeripheralManagement;

/** Manages peripherals on the watch. */
public final class PeripheralManager implements Dumpable {
  private final Lazy<FastPairPeripheralControllerCompat> fastPairController;
  public final Lazy<CompanionCallControllerCompat> callController;

  public PeripheralManager(
      Lazy<CompanionCallControllerCompat> callController,
      Lazy<FastPairPeripheralControllerCompat> fastPairController) {
    this.fastPairController = fastPairController;
    this.callController = callController;
  }

  @Override
  public final void dumpState(IndentingPrintWriter ipw, boolean verbose) {
    // Every line printed between increaseIndent and the matching decreaseIndent sits one level
    // deeper, so the pair must stay balanced for dumpers that share the writer afterwards.
    ipw.println("PeripheralManager");
    ipw.increaseIndent();

    // Calling get() makes the Dagger Lazy create and cache its controller if that has not happened
    // yet.
    CompanionCallControllerCompat companionCallController = callController.get();
    ipw.printPairLn("callController isApiAvailable", Boolean.FALSE);

    FastPairPeripheralControllerCompat fastPairPeripheralController = fastPairController.get();
    ipw.printPairLn("fastPairController isApiAvailable", Boolean.FALSE);

    ipw.printPairLn(
        "CompanionPeripheralManagement feature enabled",
        CompanionPeripheralManagement.INSTANCE.get().enabled());

    ipw.decreaseIndent();
  }
}
