/*
 * Prints the state of named Dumpable objects to a PrintWriter, filtered and shaped by parsed dump
 * arguments. Both public entry points parse the arguments, test each name against the filters, and
 * pass matches to one shared routine that writes a header, the indented state and a blank line.
 * Any Throwable is caught and written to the same writer with its stack trace, so a failing dump
 * never escapes to the caller.
 */
package com.google.android.clockwork.common.io;

import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Dumpables {
  public static void dumpDumpables(Map dumpables, PrintWriter writer, String[] args) {
    try {
      Dumpables$ParsedArgs parsedArgs = Dumpables$ParsedArgs.parse(args);
      // Values are weak references, so dumpables already garbage-collected come back null and are
      // skipped; a throw from one dumpable ends the loop for all later entries.
      for (Map.Entry entry : (Set<Map.Entry>) dumpables.entrySet()) {
        Dumpable dumpable = (Dumpable) ((WeakReference) entry.getValue()).get();
        String name = (String) entry.getKey();
        if (dumpable != null && matchesNameFilters(parsedArgs.nameFilters, name)) {
          dumpSingleDumpable(writer, parsedArgs.verbose, name, dumpable);
        }
      }
    } catch (Throwable e) {
      // String.valueOf turns a null message into "null", so only an empty message leaves the bare
      // prefix.
      String valueOf = String.valueOf(e.getMessage());
      writer.println(
          valueOf.length() != 0 ? "caught exception while dumping: ".concat(valueOf) : new String("caught exception while dumping: "));
      e.printStackTrace(writer);
    }
  }

  public static void dumpDumpable(PrintWriter writer, String[] args, String dumpableName, Dumpable dumpable) {
    try {
      Dumpables$ParsedArgs parsedArgs = Dumpables$ParsedArgs.parse(args);
      if (matchesNameFilters(parsedArgs.nameFilters, dumpableName)) {
        dumpSingleDumpable(writer, parsedArgs.verbose, dumpableName, dumpable);
      }
    } catch (Throwable e) {
      String valueOf = String.valueOf(e.getMessage());
      writer.println(
          valueOf.length() != 0 ? "caught exception while dumping: ".concat(valueOf) : new String("caught exception while dumping: "));
      e.printStackTrace(writer);
    }
  }

  private static void dumpSingleDumpable(PrintWriter writer, boolean verbose, String name, Dumpable dumpable) {
    // Nests the dumpable's own output two spaces under the header line and name.
    IndentingPrintWriter indentingPrintWriter = new IndentingPrintWriter(writer, "  ");
    indentingPrintWriter.println("#####################################");
    indentingPrintWriter.println(name);
    dumpable.dumpState(indentingPrintWriter, verbose);
    indentingPrintWriter.print("\n");
    // Flushes the wrapped writer so each dumpable's output is pushed out before the next one
    // starts.
    indentingPrintWriter.writer.flush();
  }

  private static boolean matchesNameFilters(Set nameFilters, String name) {
    // No filters means every name matches.
    if (nameFilters.isEmpty()) {
      return true;
    }
    // Matching is a case-insensitive substring test: filter "wifi" matches "WifiMediator", and any
    // one matching filter is enough.
    String lowerCase = name.toLowerCase(Locale.US);
    for (Object str : nameFilters) {
      if (lowerCase.contains((String) str)) {
        return true;
      }
    }
    return false;
  }
}
