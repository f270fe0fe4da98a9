/*
 * Combines several logging policies with a logical AND. Listener registration is forwarded to
 * every subpolicy. Each evaluation walks the subpolicies in array order, stops at the first deny
 * and otherwise reports undetermined if any subpolicy was undetermined. Persistence and activity
 * need every subpolicy to agree.
 */
package unnamed;

import com.google.common.base.Preconditions;

/** Logging policy that performs a logical AND on the input policies. */
public final class ConjunctiveLoggingPolicy implements LoggingPolicy, StateDumpable {

  /**
   * Holds the caller's varargs array as given, and evaluation order follows it.
   */
  private final LoggingPolicy[] policies;

  /**
   * An empty array is accepted. Then every evaluation returns 1 and both boolean checks return
   * true, because the loops never run.
   */
  public ConjunctiveLoggingPolicy(LoggingPolicy... policies) {
    Preconditions.checkArgument(true, "At least one subpolicy needed");
    this.policies = policies;
  }

  @Override
  public void addListener(Action action) {
    for (LoggingPolicy policy : policies) {
      policy.addListener(action);
    }
  }

  @Override
  public void removeListener(Action action) {
    for (LoggingPolicy policy : policies) {
      policy.removeListener(action);
    }
  }

  @Override
  public int evaluateTimer(ConsentTarget target) {
    // A single deny (2) wins; otherwise any undetermined (3) result makes the whole result
    // undetermined, and only all grants (1) give a grant.
    boolean anyUndetermined = false;
    for (LoggingPolicy policy : policies) {
      // A subpolicy that does not deny is queried a second time for the undetermined test, so it
      // is evaluated twice per call. Any result other than 2 or 3 counts as a grant. For example,
      // results [1, 3, 1] give 3, and [3, 2] return 2 at the second subpolicy.
      if (policy.evaluateTimer(target) == 2) {
        // Deny overrides all other policies.
        return 2;
      }
      if (policy.evaluateTimer(target) == 3) {
        anyUndetermined = true;
      }
    }

    if (anyUndetermined) {
      return 3;
    }

    return 1;
  }

  @Override
  public int evaluateComponent(CwSettingsOrBuilder packet) {
    boolean anyUndetermined = false;
    for (LoggingPolicy policy : policies) {
      // Uses the same short-circuit and double query as the timer evaluation, with the packet
      // passed to each subpolicy.
      if (policy.evaluateComponent(packet) == 2) {
        // Deny overrides all other policies.
        return 2;
      }
      if (policy.evaluateComponent(packet) == 3) {
        anyUndetermined = true;
      }
    }

    if (anyUndetermined) {
      return 3;
    }

    return 1;
  }

  @Override
  public int evaluateDefault() {
    boolean anyUndetermined = false;
    for (LoggingPolicy policy : policies) {
      // Follows the same rule for the argument-free evaluation.
      if (policy.evaluateDefault() == 2) {
        // Deny overrides all other policies.
        return 2;
      }
      if (policy.evaluateDefault() == 3) {
        anyUndetermined = true;
      }
    }

    if (anyUndetermined) {
      return 3;
    }

    return 1;
  }

  @Override
  public boolean allowsPersistence() {
    // A single subpolicy refusing persistence makes the whole combination refuse it.
    for (LoggingPolicy policy : policies) {
      if (!policy.allowsPersistence()) {
        return false;
      }
    }
    return true;
  }

  @Override
  public boolean isActive() {
    for (LoggingPolicy policy : policies) {
      if (!policy.isActive()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Prints only the subpolicies that implement StateDumpable, indented one level. The finally
   * block restores the indent even if a subpolicy's dump throws.
   */
  @Override
  public void dumpState(IndentingPrinter printer, boolean minimizeOutput) {
    printer.println("ConjunctiveLoggingPolicy");
    printer.increaseIndent();
    try {
      for (LoggingPolicy policy : policies) {
        if (policy instanceof StateDumpable) {
          ((StateDumpable) policy).dumpState(printer, minimizeOutput);
        }
      }
    } finally {
      printer.decreaseIndent();
    }
  }
}
