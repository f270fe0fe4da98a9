/*
 * Puts a SilentFeedbackExceptionHandler in front of the process's current default
 * uncaught-exception handler, which is passed to it. The existing handler is read before the new
 * one is set, so the chain keeps it.
 */
package com.google.android.clockwork.home.localedition.process;

import android.content.Context;

import com.google.android.clockwork.common.process.AbstractProcessProvider;
import com.google.android.clockwork.common.localedition.feedback.SilentFeedbackExceptionHandler;

/** Installs a silent-feedback exception handler that wraps the existing default handler. */
public final class SilentFeedbackProvider extends AbstractProcessProvider {
  @Override
  public final void initialize() {
    Context context = getContext();
    Thread.UncaughtExceptionHandler existingExceptionHandler =
        Thread.getDefaultUncaughtExceptionHandler();
    SilentFeedbackExceptionHandler silentFeedbackHandler =
        new SilentFeedbackExceptionHandler(
            context, existingExceptionHandler);
    Thread.setDefaultUncaughtExceptionHandler(silentFeedbackHandler);
  }
}
