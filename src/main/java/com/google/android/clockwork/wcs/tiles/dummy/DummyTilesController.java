/*
 * Implements Dumpable with an empty dumpState, so dumping this controller writes nothing to the
 * writer.
 */
package com.google.android.clockwork.wcs.tiles.dummy;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

public final class DummyTilesController implements Dumpable {
  @Override
  public final void dumpState(IndentingPrintWriter writer, boolean argsContainCritical) {}
}
