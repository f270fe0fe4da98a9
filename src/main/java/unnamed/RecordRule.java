/*
 * Rule with a fixed priority; subclasses decide whether alerting and silent rows match.
 */
package unnamed;

public abstract class RecordRule {
  public final int priority;

  public RecordRule(int priority) {
    this.priority = priority;
  }

  public abstract boolean matchesAlerting(ChildRow metadata);

  public abstract boolean matchesSilent(ChildRow metadata);
}
