/*
 * Adds the dynamic ringer writer's state to dump output. The writer is held as a Dagger Lazy, so
 * it is resolved on the first dump and each dump delegates to it.
 */
package com.google.android.clockwork.wcs.service.notification;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.wcs.dynamicringer.DynamicRingerWriter;

import dagger.Lazy;

public final class NotificationDumpables implements Dumpable {
  private final Lazy dynamicRingerWriter;
  public NotificationDumpables(Lazy dynamicRingerWriter) {
    this.dynamicRingerWriter = dynamicRingerWriter;
  }
  /**
   * The raw Lazy is cast to DynamicRingerWriter, and the verbose flag is passed through unchanged.
   */
  public final void dumpState(IndentingPrintWriter indentingPrintWriter, boolean verbose) {
    ((DynamicRingerWriter)this.dynamicRingerWriter.get()).dumpState(indentingPrintWriter, verbose);
  }
}
