/*
 * Logging policy driven by a Gservices flag read at every call: each evaluation grants (1) while
 * the flag is true and denies (2) otherwise. Because the flag is never cached, a flag change takes
 * effect on the next evaluation. Persistence is always allowed.
 */
package unnamed;

import com.google.android.gsf.GservicesValue;

import com.google.common.base.Preconditions;

/** Logging policy for GKeys. */
public final class GKeysLoggingPolicy extends AbstractLoggingPolicy implements StateDumpable {
  private final GservicesValue gKeyFlag;

  public GKeysLoggingPolicy(GservicesValue gKeyFlag) {
    Preconditions.checkNotNull(gKeyFlag);
    this.gKeyFlag = gKeyFlag;
  }

  @Override
  public int evaluateTimer(ConsentTarget timer) {
    return isLoggingEnabled() ? 
      1  : 2;
  }

  @Override
  public int evaluateComponent(CwSettingsOrBuilder packet) {
    return isLoggingEnabled() ? 
      1  : 2;
  }

  @Override
  public int evaluateDefault() {
    return isLoggingEnabled() ? 
      1  : 2;
  }

  @Override
  public boolean allowsPersistence() {
    return true;
  }

  private boolean isLoggingEnabled() {
    // Unboxes the flag value. A null value would throw NullPointerException here, and a
    // non-Boolean value would throw ClassCastException.
    return (boolean) gKeyFlag.get();
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean minimizeOutput) {
    printer.println("GKeysLoggingPolicy");
    // The finally block restores the indent even if reading the flag throws during the dump.
    printer.increaseIndent();
    try {
      printer.printf("logging enabled gkey: %s\n", gKeyFlag.get());
    } finally {
      printer.decreaseIndent();
    }
  }
}
