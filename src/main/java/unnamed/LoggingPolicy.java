package unnamed;

/**
 * Policy deciding whether events may be logged. Evaluations return 1 to grant, 2 to deny and 3
 * when undetermined.
 */
public interface LoggingPolicy {

  /** Registers a listener to this logging policy. */
  void addListener(Action listener);

  /** Removes a previously registered listener. */
  void removeListener(Action listener);

  /**
   * Whether the policy is currently in effect. A conjunction is active only while all its parts
   * are.
   */
  boolean isActive();

  /** Evaluates the logging policy for a settings packet. */
  int evaluateComponent(CwSettingsOrBuilder packet);

  /** Evaluates the logging policy for a specific consent target. */
  int evaluateTimer(ConsentTarget timer);

  /** Evaluates the logging policy without additional information. */
  int evaluateDefault();

  /** Returns whether the logging policy allows persistence. */
  boolean allowsPersistence();
}
