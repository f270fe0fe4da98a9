/*
 * Logging policy that answers every evaluation with deny (2) and forbids persistence.
 * LoggingPolicyBuilder returns it when deny is forced without granted consent.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Policy which always returns deny. */
final class AlwaysDenyLoggingPolicy extends AbstractLoggingPolicy implements StateDumpable {

  public AlwaysDenyLoggingPolicy() {}

  @Override
  public int evaluateTimer(ConsentTarget timer) {
    // The argument is still null-checked, so a null timer throws even though the result never
    // depends on it.
    Preconditions.checkNotNull(timer);
    return 2;
  }

  @Override
  public int evaluateComponent(CwSettingsOrBuilder packet) {
    Preconditions.checkNotNull(packet);
    return 2;
  }

  @Override
  public int evaluateDefault() {
    return 2;
  }

  @Override
  public boolean allowsPersistence() {
    return false;
  }

  @Override
  public void dumpState(IndentingPrinter printer, boolean minimizeOutput) {
    printer.println("AlwaysDenyLoggingPolicy");
  }
}
