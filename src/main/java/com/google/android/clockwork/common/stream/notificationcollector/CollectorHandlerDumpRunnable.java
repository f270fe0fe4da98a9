/*
 * Writes a diagnostic dump in two parts. First comes the instrumented handler's state under an
 * indented Handler: heading, with TimeUnit.MILLISECONDS as the unit. Then the collector state is
 * written through the Listener to the plain print writer, along with the dump arguments.
 */
package com.google.android.clockwork.common.stream.notificationcollector;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/** Runnable to dump the handler. */
public final class CollectorHandlerDumpRunnable implements Runnable {

  private final CollectorHandler handler;
  private final IndentingPrintWriter writer;
  private final String[] args;
  private final FileDescriptor descriptor;
  private final PrintWriter printWriter;

  public CollectorHandlerDumpRunnable(
      CollectorHandler handler,
      IndentingPrintWriter writer,
      FileDescriptor descriptor,
      PrintWriter printWriter,
      String[] args
  ) {
    this.handler = handler;
    this.writer = writer;
    this.descriptor = descriptor;
    this.printWriter = printWriter;
    this.args = args;
  }

  @Override
  public void run() {
    writer.println("Handler:");
    // Indentation is raised only around the handler dump and restored before the collector state,
    // which goes to printWriter rather than the indenting writer.
    writer.increaseIndent();
    handler.handlerWrapper.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer, TimeUnit.MILLISECONDS);
    writer.decreaseIndent();
    handler.listener.handleDumpCollectorState(printWriter, args);
  }
}
