/*
 * Shared mutable event time; TrayMotionDispatcher sets it on retract and checks it before opening.
 */
package unnamed;

public final class TouchTimestamp {
    public long timestamp;
}
