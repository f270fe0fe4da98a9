package unnamed;

/**
 * The debug event logs a Metric may carry to be attached to its record. Callers only test it for
 * presence and compare it; a metric built without one holds null and sends no debug logs.
 */
public final class DebugLogs {
}
