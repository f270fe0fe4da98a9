/*
 * Wraps closing one Predictor in a named AbstractCwRunnable, so the close can run as a separate
 * task.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.common.concurrent.AbstractCwRunnable;
import com.google.android.clockwork.home.smartreply.Predictor;

/**
 * Closes a {@link Predictor}.
 */
final class PredictorCloseTask extends AbstractCwRunnable {
  private final Predictor predictor;

  PredictorCloseTask(String name, Predictor predictor) {
    super(name);
    this.predictor = predictor;
  }

  @Override
  public final void run() {
    this.predictor.close();
  }
}
