/*
 * Keeps per-package bridging on/off flags and bridging exception sets in memory and prints them
 * for diagnostics. Both maps are written together under one lock, and the dump reads them under
 * the same lock, so a package's flag and exceptions are seen as a pair.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/** Stores bridge mode for packages in memory. */
public final class InMemoryBridgeModeConfig implements StateDumpable {
  public final Map<String, Boolean> enabledByPackage = new HashMap<>();
  public final Map<String, Set> exceptionsByPackage = new HashMap<>();
  public final Object lock = new Object();

  /** Sets the bridge mode for a package. */
  public final void setPackageBridging(String packageName, boolean enabled,
      Set bridgingExceptions) {
    // Setting a package again replaces both its flag and its exceptions; a null exception set is
    // stored and later skipped when dumping.
    synchronized (lock) {
      enabledByPackage.put(packageName, enabled);
      exceptionsByPackage.put(packageName, bridgingExceptions);
    }
  }

  @Override
  public final void dumpState(IndentingPrinter printer, boolean dumpAll) {
    printer.println("InMemoryBridgeModeConfig");
    printer.increaseIndent();

    synchronized (lock) {
      // Print a line for every package
      for (Map.Entry<String, Boolean> entry : enabledByPackage.entrySet()) {
        String pkg = entry.getKey();
        printer.write(TimerEvent.concatStrings(pkg,
            entry.getValue() ? "enabled" : "disabled", "Bridging ", " for package "));
        Set exceptions = exceptionsByPackage.get(pkg);
        // Exceptions are appended to the package's line only when present and non-empty, and the
        // newline ends the line either way.
        if (exceptions != null && !exceptions.isEmpty()) {
          printer.write(
              TimerEvent.appendObjectString(exceptions, ", exceptions:"));
        }
        printer.newline();
      }
    }

    printer.decreaseIndent();
  }
}
