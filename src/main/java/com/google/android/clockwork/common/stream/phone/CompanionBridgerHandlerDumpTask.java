/*
 * Writes a diagnostic dump for a CompanionBridgerHandler in three parts: its message handler with
 * milliseconds as the time unit, then the wake lock state, then whatever the listener adds. The
 * indent is raised only around the first two parts, so the listener writes at the caller's indent
 * level.
 */
package com.google.android.clockwork.common.stream.phone;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.util.concurrent.TimeUnit;

// Dumps the handler, wake lock and listener state of a CompanionBridgerHandler.
public final class CompanionBridgerHandlerDumpTask implements Runnable {
  private CompanionBridgerHandler handler;
  private IndentingPrintWriter writer;
  private boolean verbose;

  public CompanionBridgerHandlerDumpTask(
      CompanionBridgerHandler handler, IndentingPrintWriter writer, boolean verbose) {
    this.handler = handler;
    this.writer = writer;
    this.verbose = verbose;
  }

  @Override
  public final void run() {
    final CompanionBridgerHandler handler = this.handler;
    final IndentingPrintWriter writer = this.writer;
    final boolean verbose = this.verbose;

    writer.println("Handler:");
    writer.increaseIndent();
    handler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
    writer.decreaseIndent();

    writer.println("Wake lock:");
    writer.increaseIndent();
    // Always passes true; the verbose field reaches only the listener.
    handler.wakeLock.dumpState(writer, true);
    writer.decreaseIndent();

    // Let the listener dump its own state.
    handler.listener.handleDumpBridgerState(writer, verbose);
  }
}
