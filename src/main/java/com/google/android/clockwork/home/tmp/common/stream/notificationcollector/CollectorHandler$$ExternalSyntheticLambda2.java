/*
 * A Runnable that captures a CollectorHandler, two writers and an argument array, and when run
 * writes a dump. It prints a "Handler:" heading, then the instrumented handler's state indented
 * one level beneath it, then the listener's own collector-state dump with the raw arguments.
 */
package com.google.android.clockwork.home.tmp.common.stream.notificationcollector;

import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

public final class CollectorHandler$$ExternalSyntheticLambda2
    implements Runnable {
  public final CollectorHandler handler;
  public final IndentingPrintWriter indentingWriter;
  public final PrintWriter writer;
  public final String[] args;

  public CollectorHandler$$ExternalSyntheticLambda2(CollectorHandler handler, IndentingPrintWriter indentingPrintWriter, PrintWriter printWriter, String[] strArr) {
    this.handler = handler;
    this.indentingWriter = indentingPrintWriter;
    this.writer = printWriter;
    this.args = strArr;
  }

  public final void run() {
    CollectorHandler collectorHandler = this.handler;
    IndentingPrintWriter indentingPrintWriter = this.indentingWriter;
    PrintWriter printWriter = this.writer;
    String[] strArr = this.args;
    indentingPrintWriter.println("Handler:");
    // The indent is raised only for the handler dump and is restored before the listener writes.
    // The listener gets the plain PrintWriter, not the indenting one.
    indentingPrintWriter.increaseIndent();
    collectorHandler.handlerWrapper.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(indentingPrintWriter, TimeUnit.MILLISECONDS);
    indentingPrintWriter.decreaseIndent();
    collectorHandler.listener.handleDumpCollectorState(printWriter, strArr);
  }
}
